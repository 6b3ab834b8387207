/*
 * Connects a layout to the parent type's fields: a header section, struct and example text views,
 * a content LinearLayout and a KanaItemBarsView. mapBindings fills six slots, with the root
 * ConstraintLayout at 0 and the five listed ids at 1 to 5. The constructor reorders them to the
 * parent's parameter order. No variables are bound, so the lifecycle only sets one dirty bit in
 * invalidateAll and clears it in executeBindings.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class StructBinding extends KoFcTableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_sec, 1);
        sViewsWithIds.put(R.id.struct, 2);
        sViewsWithIds.put(R.id.example, 3);
        sViewsWithIds.put(R.id.contentView, 4);
        sViewsWithIds.put(R.id.bars, 5);
    }
    /**
     * All bits are set until invalidateAll narrows the value to 0x1. Any nonzero value counts as
     * pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StructBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StructBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Parameter order is slots 5, 4, 3, 1, 2. A change to the parent's constructor must be
        // matched by the slot indexes here, not by the table order.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.KanaItemBarsView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            );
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
}
