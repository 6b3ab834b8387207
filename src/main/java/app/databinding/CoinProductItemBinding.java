/*
 * Binds a card layout that has no variables. The constructor fills eighteen view slots from a
 * static id table, hands them to the base class in a fixed order and asks for a first rebind. The
 * only state is a long dirty flag guarded by this object's lock: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class CoinProductItemBinding extends ProductCardBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, and the values
        // here cover 1 to 17 once each.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.gradient_bg, 2);
        sViewsWithIds.put(R.id.arcview, 14);
        sViewsWithIds.put(R.id.type, 15);
        sViewsWithIds.put(R.id.price, 16);
        sViewsWithIds.put(R.id.origin_price, 17);
        sViewsWithIds.put(R.id.guide1, 3);
        sViewsWithIds.put(R.id.guide2, 4);
        sViewsWithIds.put(R.id.guide3, 5);
        sViewsWithIds.put(R.id.guide4, 6);
        sViewsWithIds.put(R.id.guide5, 7);
        sViewsWithIds.put(R.id.guide6, 8);
        sViewsWithIds.put(R.id.guide7, 9);
        sViewsWithIds.put(R.id.guide8, 10);
        sViewsWithIds.put(R.id.guide9, 11);
        sViewsWithIds.put(R.id.guide10, 12);
        sViewsWithIds.put(R.id.guide11, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CoinProductItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root at 0 plus the 17 ids in the table, so adding a view to
        // the table means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CoinProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in text order of the id names, not in slot order: guide1 (slot 3) is
        // followed by guide10 and guide11 (slots 12, 13), then guide2 (slot 4), and the last three
        // are slots 17, 16 and 15. The 0 says no fields are observed, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.ArcView) bindings[14]
            , (com.dorsara.cn.widget.DorsaRaCardView) bindings[1]
            , (com.dorsara.cn.widget.GradientLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.dorsara.cn.widget.YSTextview) bindings[17]
            , (com.dorsara.cn.widget.YSTextview) bindings[16]
            , (com.dorsara.cn.widget.YSTextview) bindings[15]
            );
        // Slot 0 is the root view; its tag is cleared once the slots are mapped, and setRootTag
        // then ties this binding to root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Returns true for any id and stores nothing; no field here holds a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind: hasPendingBindings turns false and no view
        // changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
