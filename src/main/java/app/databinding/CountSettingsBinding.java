/*
 * Gives typed access to a settings panel: an enable row with a switch and title, and a row of five
 * count options. mapBindings builds an 11-slot array from the id table, and the private
 * constructor hands every slot, including the root in slot 0, to the superclass, so this class
 * keeps no view field of its own. The layout has no expressions; the dirty-flag word is the only
 * mutable state, and it is locked on every access.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class CountSettingsBinding extends LayoutAiReviewCountModuleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
    null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ten ids take slots 1 to 10 in the order listed; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.enable_layout, 1);
        sViewsWithIds.put(cn.smssdk.R.id.title, 2);
        sViewsWithIds.put(R.id.switch_btn, 3);
        sViewsWithIds.put(R.id.count_title, 4);
        sViewsWithIds.put(R.id.count_layout, 5);
        sViewsWithIds.put(R.id.c5, 6);
        sViewsWithIds.put(R.id.c10, 7);
        sViewsWithIds.put(R.id.c15, 8);
        sViewsWithIds.put(R.id.c20, 9);
        sViewsWithIds.put(R.id.c30, 10);
    }


    public CountSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludedLayouts, sViewsWithIds));
    }
    private CountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes the superclass's secondLinearLayout field, and the five
        // option views are passed starting with slot 7 and ending with slot 6, matching the
        // superclass's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            );
        // The root is reached through the inherited field, since no local root field exists.
        this.secondLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single full-rebind bit this binding has; requestRebind schedules
                // executeBindings to run later.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the starting all-ones value, counts as pending.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
