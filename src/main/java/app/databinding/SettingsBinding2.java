/*
 * Binds the settings screen's views with no variables or expressions. The public constructor
 * gathers 27 views from the inflated tree, and the private one passes 25 of them to the
 * SettingsBinding parent while keeping the root and a content LinearLayout for itself.
 * executeBindings only clears the dirty flag, so a pending state lasts from invalidateAll until
 * the next binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public class SettingsBinding2 extends SettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout16;
    @NonNull
    private final LinearLayout contentLayout;
    private long dirtyFlags;

    public SettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 27 slots. Indexes 0 and 1 are the root and the content layout, which carry
        // binding tags rather than mapped ids, and indexes 2 to 26 are filled from the ids in the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent constructor's parameter order, so the indexes appear
        // shuffled. Each cast must match the view type at that index, or a ClassCastException is
        // thrown during construction.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[24], (YSTextview) bindings[25], (RelativeLayout) bindings[8], (AppCompatImageView) bindings[9], (YSTextview) bindings[11], (YSTextview) bindings[10], (RelativeLayout) bindings[21], (YSTextview) bindings[22], (RelativeLayout) bindings[18], (RelativeLayout) bindings[12], (SwitchMaterial) bindings[13], (RelativeLayout) bindings[4], (AppCompatImageView) bindings[5], (YSTextview) bindings[6], (YSTextview) bindings[7], (RelativeLayout) bindings[23], (HeaderBar) bindings[2], (RelativeLayout) bindings[3], (YSProgressBar) bindings[26], (RelativeLayout) bindings[17], (RelativeLayout) bindings[19], (RelativeLayout) bindings[14], (SwitchMaterial) bindings[15], (RelativeLayout) bindings[16], (YSTextview) bindings[20]);
        // The value -1 marks every bit dirty until invalidateAll below narrows it to 1.
        this.dirtyFlags = -1;
        this.rootLayout16 = (RelativeLayout) bindings[0];
        this.rootLayout16.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        // Clearing the binding tags on these two views leaves their tag slot free once mapping is
        // done.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // This requests the first pass, which only clears dirtyFlags because there are no
        // expressions.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, yet any id is reported as set and the value is ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id maps to the slot the constructor reads. Adding a view means raising the count
        // passed to mapBindings and extending the parent constructor call to match.
        sparseIntArray.put(R.id.header, 2);
        sViewsWithIds.put(R.id.person_info, 3);
        sViewsWithIds.put(R.id.display, 4);
        sViewsWithIds.put(R.id.display_arrow, 5);
        sViewsWithIds.put(R.id.display_title, 6);
        sViewsWithIds.put(R.id.display_type, 7);
        sViewsWithIds.put(R.id.audio_speed, 8);
        sViewsWithIds.put(R.id.audiospeed_arrow, 9);
        sViewsWithIds.put(R.id.audiospeed_title, 10);
        sViewsWithIds.put(R.id.audiospeed_text, 11);
        sViewsWithIds.put(R.id.dark_mode, 12);
        sViewsWithIds.put(R.id.dark_mode_btn, 13);
        sViewsWithIds.put(R.id.sound_effort, 14);
        sViewsWithIds.put(R.id.switch_btn, 15);
        sViewsWithIds.put(R.id.sync, 16);
        sViewsWithIds.put(R.id.reset, 17);
        sViewsWithIds.put(R.id.close_passport, 18);
        sViewsWithIds.put(R.id.set_widget, 19);
        sViewsWithIds.put(R.id.widget_set_title, 20);
        sViewsWithIds.put(R.id.client_servers, 21);
        sViewsWithIds.put(R.id.client_servers_text, 22);
        sViewsWithIds.put(R.id.feedback, 23);
        sViewsWithIds.put(R.id.about, 24);
        sViewsWithIds.put(R.id.about_text, 25);
        sViewsWithIds.put(R.id.progress, 26);
    }
}
