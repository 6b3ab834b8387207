/*
 * Wraps a list item with a level name text view and a selection image view, with no variables and
 * no observed data. The views are found once through mapBindings and handed to the superclass.
 * invalidateAll sets the one flag and executeBindings only clears it, so the rebind cycle
 * completes without updating any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LevelItemBinding extends ItemSortBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 come from these ids; slot 0 is the tagged root LinearLayout.
        sViewsWithIds.put(com.dorsara.cn.R.id.level_name, 1);
        sViewsWithIds.put(com.dorsara.cn.R.id.level_select, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LevelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, enough for the root plus the two id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LevelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are requested, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.dorsara.cn.widget.RCImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Any id is reported as accepted; nothing is stored because this binding has no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is bound; clearing the flag only ends the pending state reported by
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
