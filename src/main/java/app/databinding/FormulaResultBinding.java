/*
 * Binds a formula row whose LinearLayout root holds three formula item views, which mapBindings
 * fills into a four-slot array. The root is kept privately and the items go to the base class in
 * its own parameter order. The dirty-flag methods only track whether a rebind was requested, since
 * no values are bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class FormulaResultBinding extends KoMetaFormulaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three items take slots 1 to 3 in id order, with slot 0 left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first, 1);
        sViewsWithIds.put(R.id.second, 2);
        sViewsWithIds.put(R.id.result, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FormulaResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FormulaResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is not by slot: R.id.result is slot 3 yet passed second, and R.id.second is
        // slot 2 yet passed third. Swapping these would hand the wrong item to each base-class
        // field, and the shared cast type would not catch it.
        super(bindingComponent, root, 0
                , (com.dorsara.cn.widget.language.ko.KoMetaFormulaItem) bindings[1]
                , (com.dorsara.cn.widget.language.ko.KoMetaFormulaItem) bindings[3]
                , (com.dorsara.cn.widget.language.ko.KoMetaFormulaItem) bindings[2]
                );
        // The root is taken from slot 0 because it has no id entry.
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
            // Returns true for every id without storing anything, because the layout declares no
            // variables.
            return true;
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
