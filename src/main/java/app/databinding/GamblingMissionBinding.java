/*
 * Binds a mission card with a LinearLayout root, an ongoing-progress view, a finish layout, a box
 * image and a box info text. mapBindings fills five slots: the root stays in mboundView0 and the
 * other four are cast and passed to the base class. The binding has nothing to compute, so the
 * flag methods only record and clear a pending rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class GamblingMissionBinding extends LayoutGamblingMissionStaticCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four ids occupy slots 1 to 4, with the root in slot 0, matching the count 5 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mission_on_going, 1);
        sViewsWithIds.put(R.id.mission_finish_layout, 2);
        sViewsWithIds.put(R.id.box, 3);
        sViewsWithIds.put(R.id.box_info, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set so the card is pending from construction, and the constructor then narrows it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public GamblingMissionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GamblingMissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run from slot 3 down to slot 1, following the base class's parameter
        // order. For example, R.id.box is slot 3, so bindings[3] becomes the first argument as an
        // AppCompatImageView.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.dorsara.cn.widget.YSTextview) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.dorsara.cn.ui.challenge.view.GamblingMissionProgress) bindings[1]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag happens before setRootTag so the binding stored on the root is not
        // overwritten.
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing observable is tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
