/*
 * Wraps a five-slot view tree: a root RCRelativeLayout kept here as rootContainer, a
 * ConstraintLayout container and three YSTextview input views. mapBindings fills the array, slots
 * 1 to 4 go to the superclass in slot order, and the root is stored locally. With no bound data,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class ViewInputBinding extends app.databinding.KoMetaSplitView3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1–4 match the superclass argument order below; slot 4 sets the size of 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.view1_input, 2);
        sViewsWithIds.put(R.id.view2_input, 3);
        sViewsWithIds.put(R.id.view3_input, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final com.dorsara.cn.widget.RCRelativeLayout rootContainer;

    public ViewInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 must stay one above the largest slot, since slot 0 is reserved for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in slot order: container, then view1_input, view2_input and view3_input. Any new
        // input view would need a table slot, a larger size and a matching argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            );
        // The cast requires the layout's root to be an RCRelativeLayout; another root type fails
        // here with a ClassCastException.
        this.rootContainer = (com.dorsara.cn.widget.RCRelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0 in place of the all-ones start value and schedules a pass, so construction leaves
     * one pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Clears the flag under the lock; no view is updated.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
