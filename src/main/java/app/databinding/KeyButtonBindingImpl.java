/*
 * Binds a key button layout with a FrameLayout root, an RCRelativeLayout button, a background
 * FrameLayout, an icon and a key label. The tree is mapped into five slots. The superclass
 * receives slots 2, 1, 3 and 4 in that order, and slot 0 is kept as the root. No variables are
 * bound, so rebinding only clears the dirty flags set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public class KeyButtonBindingImpl extends KeyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 4; the icon id comes from a different R class than the other
        // three.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.background_container, 2);
        sViewsWithIds.put(cn.smssdk.R.id.icon, 3);
        sViewsWithIds.put(R.id.key, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public KeyButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private KeyButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The background container (slot 2) is passed before the button (slot 1), matching the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (RCRelativeLayout) bindings[1]
            , (ImageView) bindings[3]
            , (YSTextview) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x1 and schedules a rebind.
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
                // Any nonzero flag value counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id; nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
