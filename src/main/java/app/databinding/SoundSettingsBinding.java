/*
 * Binds a screen of six views found by id under a RelativeLayout root, passing them to the
 * superclass and keeping the root in its own field. No variables exist, so setVariable stores
 * nothing and onFieldChange never asks for a rebind. Binding only resets the dirty flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class SoundSettingsBinding extends HskFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six ids fill slots 1 to 6; with the root in slot 0, mapBindings needs 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.sound_effect, 2);
        sViewsWithIds.put(R.id.switch_sound, 3);
        sViewsWithIds.put(R.id.hsk_filter_container_title, 4);
        sViewsWithIds.put(R.id.hsk_filter_container_scroll, 5);
        sViewsWithIds.put(R.id.hsk_filter_container, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public SoundSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SoundSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is set by the superclass: header (slot 1), hsk_filter_container (6), its
        // scroll view (5), its title (4), then sound_effect (2) and the SwitchMaterial
        // switch_sound (3).
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This call must stay after the field assignments. It turns the initializer's all-ones
        // flag into 0x1 and requests a rebind.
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
        // Returning false tells the caller no rebind is needed, since zero local fields were
        // registered with the superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
