/*
 * Concrete DialogBelvoliaSettingBinding for a layout whose root is an RCRelativeLayout. It maps
 * eight ids into slots 1 to 8 of a nine-slot array and casts each slot to its view type, including
 * two BelvoLiaCommonSelectView and a SwitchMaterial, before handing them to the superclass. No
 * data is bound, so the rebind queued at construction only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorsara.cn.R;
import com.dorsara.cn.ui.belvolia.view.BelvoLiaCommonSelectView;
import com.dorsara.cn.widget.RCRelativeLayout;

public class LearnReviewSettingsBindingImpl extends DialogBelvoliaSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this put order; with the root in slot 0 that accounts for the 9 slots
        // requested below.
        sViewsWithIds.put(R.id.settings_main_container, 1);
        sViewsWithIds.put(R.id.sound_effect_container, 2);
        sViewsWithIds.put(R.id.sound_effect_des, 3);
        sViewsWithIds.put(R.id.switch_sound, 4);
        sViewsWithIds.put(R.id.learn_title, 5);
        sViewsWithIds.put(R.id.learn_select_view, 6);
        sViewsWithIds.put(R.id.review_title, 7);
        sViewsWithIds.put(R.id.review_select_view, 8);
    }
    // views
    @NonNull
    private final RCRelativeLayout mboundView0;

    public LearnReviewSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LearnReviewSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass's, not slot order: learn_select_view from slot 6 comes
        // first and settings_main_container from slot 1 fifth. A slot holding a view of another
        // type fails its cast with ClassCastException.
        super(bindingComponent, root, 0
            , (BelvoLiaCommonSelectView) bindings[6]
            , (TextView) bindings[5]
            , (BelvoLiaCommonSelectView) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (SwitchMaterial) bindings[4]
            );
        this.mboundView0 = (RCRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used; requestRebind defers executeBindings instead of running
                // it here.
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
        // localFieldCount is 0, so no observable field is registered and no change can call for a
        // rebind.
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
}
