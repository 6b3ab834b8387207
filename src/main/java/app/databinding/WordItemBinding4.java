/*
 * Concrete TtDialogBinding whose root is a FrameLayout and whose five other views are found by id
 * and passed to the parent constructor. It holds no variables, so its rebind cycle only sets and
 * clears one dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import cn.smssdk.R;

public class WordItemBinding4 extends TtDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon and text ids come from the imported R class, the other three from
        // com.dorsara.cn.R; slot numbers start at 1 because slot 0 is the root.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.dorsara.cn.R.id.boarder, 2);
        sViewsWithIds.put(com.dorsara.cn.R.id.pron, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(com.dorsara.cn.R.id.trans, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    public WordItemBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WordItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: slot 2 comes first, then 1, 3, 4 and 5.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initializer with 1 and schedules the first rebind.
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
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
