/*
 * Binds a small layout to the fields of VideoControlButtonBinding: an image icon and a
 * SemiSquareButton inside a root FrameLayout. mapBindings fills a three-slot array from the id
 * table, and the constructor passes the slots up with the root at slot 0. Because no variables are
 * declared, the binding keeps only a dirty flag, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class IconContainerBinding extends VideoControlButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_container, 1);
        // This id comes from a different R class than the button's id, but both map into the same
        // array, with the icon at slot 2.
        sViewsWithIds.put(cn.smssdk.R.id.icon, 2);
    }
    private  long mDirtyFlags = -1l;
    public IconContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // container is an inherited field. Its tag is cleared before setRootTag attaches this
        // binding to the root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is nonzero, so hasPendingBindings stays true until executeBindings
                // resets the flag to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No variables exist, so executing only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
