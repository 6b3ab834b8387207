/*
 * Holds typed references to the views of a relative layout: a header bar, a divider, a mastery
 * label, a text panel and a loading bar. It binds no data to them. The constructor fills the views
 * from the id table and schedules one rebind, and that pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class HeaderMasteryBinding extends CharComponentDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 8 in table order. Slot 0 is the root, so the mapped array has nine
        // entries.
        sViewsWithIds.put(R.id.header_bar, 1);
        sViewsWithIds.put(R.id.header_divider, 2);
        sViewsWithIds.put(R.id.mastery_layout, 3);
        sViewsWithIds.put(R.id.mastery_label, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.trans, 6);
        sViewsWithIds.put(R.id.write, 7);
        sViewsWithIds.put(R.id.loading_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HeaderMasteryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HeaderMasteryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields. Views are passed in the superclass's parameter order, not
        // slot order; for example, the loading bar from slot 8 comes third.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (android.view.View) bindings[2]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[8]
            , (com.dorsara.cn.widget.MasteryLabel) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.dorsara.cn.widget.MotherLocaleTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it keeps hasPendingBindings true until
                // executeBindings runs.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flags, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
        flag mapping end*/
}
