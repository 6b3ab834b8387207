/*
 * Wraps a three-slot drag view tree: a root RelativeLayout and two PowerFlowLayout groups,
 * receive_group and from_group. All three views go to the superclass constructor. Construction
 * maps them, tags root and leaves one pass pending, and passes only clear mDirtyFlags because
 * nothing is bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class ReceiveFromBinding extends app.databinding.DragTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // receive_group takes slot 1 and from_group slot 2, so the array needs 3 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.receive_group, 1);
        sViewsWithIds.put(R.id.from_group, 2);
    }

    public ReceiveFromBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 covers slot 0 for the root plus the two groups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReceiveFromBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is root, from group, receive group, so bindings[2] is passed before
        // bindings[1]; exchanging them would hand each group to the other's parameter.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[2]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[1]
            );
        // rootLayout comes from the superclass; its plain tag is cleared after mapping, and
        // setRootTag then links this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Moves the flag from its all-ones start to bit 0 and asks for a pass.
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
     * Only resets the flag, leaving hasPendingBindings false until the next invalidateAll.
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
