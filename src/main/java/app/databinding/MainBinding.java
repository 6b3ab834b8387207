/*
 * Concrete binding for a layout whose root FrameLayout and one ImageView with id main are handed
 * to WordCollectButtonBinding; it binds no variables and no expressions. The constructor maps the
 * tree, clears the root's tag, tags the root with this binding and marks it dirty. executeBindings
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class MainBinding extends WordCollectButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, found by its tag, and the id main maps to slot 1, so mapBindings is
        // asked for an array of 2.
        sViewsWithIds.put(R.id.main, 1);
    }

    public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }


    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the ImageView before the root FrameLayout, so slot 1 is passed
        // before slot 0.
        super(bindingComponent, root, 0, (ImageView) bindings[1]
                , (FrameLayout) bindings[0]);
        this.container.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. hasPendingBindings reports true until executeBindings resets
            // it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
