/*
 * Wraps a consumption-history view tree of seven slots. Its parts are an empty-state group with an
 * image and title, a header, a RecyclerView and a progress bar. mapBindings fills the array, the
 * root FrameLayout is kept here as rootLayout10, and slots 1 to 6 go to the superclass in its own
 * parameter order. No data is bound, so mDirtyFlags only tracks whether a pass is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class NoConsumeBinding extends app.databinding.CoinConsumeHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The constant names no_cosume_layout and consume_nothing are used exactly as declared;
        // each must match an id in the layout, and slot 6, the largest, sets the array size of 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_cosume_layout, 1);
        sViewsWithIds.put(R.id.consume_nothing, 2);
        sViewsWithIds.put(R.id.buy_nothing_title, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout10;

    public NoConsumeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 equals the root slot plus the six table slots; a seventh id needs this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NoConsumeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass order, not slot order. bindings[3], buy_nothing_title, goes
        // first as a YSTextview, then bindings[2], consume_nothing, as an AppCompatImageView, and
        // the RecyclerView from slot 5 goes last. Swapping two of them would fail at the cast or
        // give the superclass the wrong view.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dorsara.cn.widget.HeaderBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Slot 0 is the root; the superclass constructor has no parameter for it, so it is held
        // here.
        this.rootLayout10 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag mapBindings read; setRootTag then links this binding to the root
        // view.
        this.rootLayout10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0 after the all-ones start value and schedules a pass, so a new binding is pending
     * until executeBindings.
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

    /**
     * No variable is kept; any id returns true.
     */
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
     * Zeroes the flag and does nothing else, since there are no bound expressions.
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
