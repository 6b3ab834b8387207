/*
 * Concrete binding for a ten-view layout with no bound variables: a ConstraintLayout root plus
 * nine views found through an id table. The constructor resolves all ten views, passes nine of
 * them to RewardDetailViewBinding and keeps the root itself. Because nothing is bound, setVariable
 * accepts any id and executeBindings only clears the dirty flags. The pending-binding cycle
 * therefore runs but never changes a view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class DailyMissionItemBinding extends RewardDetailViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array. Slots 1 to 9 follow this table and
     * slot 0 holds the root, which is why ten slots are requested below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_icon, 1);
        sViewsWithIds.put(R.id.item_total_count, 2);
        sViewsWithIds.put(R.id.item_name, 3);
        sViewsWithIds.put(R.id.streak_layout, 4);
        sViewsWithIds.put(R.id.steak_count, 5);
        sViewsWithIds.put(R.id.daily_mission_layout, 6);
        sViewsWithIds.put(R.id.daily_mission_count, 7);
        sViewsWithIds.put(R.id.bet_layout, 8);
        sViewsWithIds.put(R.id.bet_count, 9);
    }
    /**
     * Kept here because the superclass constructor takes only the nine mapped views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DailyMissionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DailyMissionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order (bindings[9] is first and
        // bindings[1] is fifth), so every cast must be checked again whenever the id table
        // changes.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.YSTextview) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single invalidateAll bit, the only
                // flag this binding defines.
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
        // Returns true for every id, including ids the layout does not declare, and stores
        // nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, so hasPendingBindings turns false; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reports no change because no observable fields are tracked (the local field count is 0).
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
