/*
 * Concrete DialogBookSettingBinding for a layout with an RCRelativeLayout root and views with ids
 * settings_main_container, all_word, change_book and cancel_btn. Construction maps them into a
 * five-slot array, passes four of them to the superclass and keeps the root in a private container
 * field. invalidateAll sets the dirty flag and requests a rebind, and executeBindings clears it
 * without updating views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;

public class SettingsMainBinding extends DialogBookSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_main_container, 1);
        sViewsWithIds.put(R.id.all_word, 2);
        sViewsWithIds.put(R.id.change_book, 3);
        sViewsWithIds.put(R.id.cancel_btn, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final RCRelativeLayout container;

    public SettingsMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SettingsMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: all_word (2), then cancel_btn (4), change_book
        // (3) and settings_main_container (1).
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (Button) bindings[4]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[1]
        );
        // The root in slot 0 must be an RCRelativeLayout, or this cast throws ClassCastException.
        this.container = (RCRelativeLayout) bindings[0];
        this.container.setTag(null);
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
            // Any nonzero flag counts as pending, including the all-ones starting value.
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
}
