/*
 * Fills the two views of AllLevelViewBinding, a title TextView and a PowerFlowLayout, from a
 * layout rooted in a ConstraintLayout. mapBindings returns a 3-slot array holding the root in slot
 * 0, the title in slot 1 and tag_layout in slot 2. The constructor passes slots 2 and 1 up in that
 * order, keeps the root here, and marks the binding dirty. executeBindings then only clears the
 * flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smssdk.R;

public class TagLayoutBinding extends AllLevelViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // R here is the cn.smssdk class, which is why the tag_layout id must be qualified with the
        // app's own R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.dorsara.cn.R.id.tag_layout, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TagLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TagLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is held in this class. Its tag is cleared, and setRootTag then tags it with
        // this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        // No variables exist, so any id is accepted and nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set marks the binding pending until executeBindings first runs; invalidateAll
     * replaces the value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
