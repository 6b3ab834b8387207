/*
 * Concrete binding that hands the root FrameLayout, a MasteryLabel and a YSTextview title to
 * ReviewFinishWordItemBinding; it has no variables or expressions to evaluate. Construction maps
 * the views by id into a three-slot array, clears the root's tag, registers this binding on the
 * root and schedules a rebind. executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.MasteryLabel;
import com.dorsara.cn.widget.YSTextview;

public class MasteryBinding extends ReviewFinishWordItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mastery_label, 1);
        // The title id comes from another package's R class, not from the one mastery_label uses.
        // It must be the id actually set in the layout, or slot 2 stays null.
        sViewsWithIds.put(cn.smssdk.R.id.title, 2);
    }

    public MasteryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    private MasteryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]
                , (MasteryLabel) bindings[1]
                , (YSTextview) bindings[2]
        );
        // Clears the tag mapBindings used to recognise the root, after mapping has already
        // consumed it.
        this.container.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 1 and calls requestRebind, which schedules
        // executeBindings rather than running it immediately.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
