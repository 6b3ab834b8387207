/*
 * Binds a layout whose root is a RelativeLayout and whose thirteen id-bearing views are handed to
 * the MissionSummaryBinding parent. The binding has no variables and watches no fields. Setup
 * takes two steps. The public constructor has mapBindings walk the view tree into a 14-slot array
 * keyed by sViewsWithIds. The private constructor then casts those slots into the parent's fields,
 * tags the root and calls invalidateAll. After that, a single dirty flag is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class DailyMissionBinding2 extends MissionSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these run from 1 to 13 with no gaps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.daily_mission_card, 2);
        sViewsWithIds.put(R.id.daily_card_layout, 3);
        sViewsWithIds.put(R.id.daily_mission_title, 4);
        sViewsWithIds.put(R.id.daily_count_down_layout, 5);
        sViewsWithIds.put(R.id.count_down_view, 6);
        sViewsWithIds.put(R.id.task_1, 7);
        sViewsWithIds.put(R.id.task_2, 8);
        sViewsWithIds.put(R.id.task_3, 9);
        sViewsWithIds.put(R.id.gambling_mission_card, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.reawad_list, 12);
        sViewsWithIds.put(R.id.animation, 13);
    }
    private final RelativeLayout rootLayout18;
    // view dirty flag
    private long dirtyFlags2 = -1L;

    public DailyMissionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 sizes the array as the thirteen mapped views plus the root at slot 0. A
        // slot above 13 would not fit unless this count grew with it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so no field change ever asks
        // for a rebind.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Narrows the initial -1 (all bits set) to one bit. Either value is non-zero, so the
            // binding stays pending until executeBindings runs, and requestRebind asks the base
            // class to schedule that run.
            dirtyFlags2 = 0x1L;
        }
        requestRebind();
    }

    public void executeBindings() {
        synchronized (this) {
            // There are no binding expressions to apply, so a rebind only clears the flag, which
            // makes hasPendingBindings return false.
            this.dirtyFlags2 = 0;
        }
    }

    private DailyMissionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order; for example,
        // slot 13 is passed first and slot 1 eighth. A view whose type differs from its cast
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (com.dorsara.cn.ui.challenge.view.ClaimAnimationView) bindings[13], (com.dorsara.cn.ui.challenge.view.MissionCountDownView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.FrameLayout) bindings[5], (com.dorsara.cn.widget.DorsaRaCardView) bindings[2], (com.dorsara.cn.widget.YSTextview) bindings[4], (com.dorsara.cn.ui.challenge.view.GamblingMissionView) bindings[10], (com.dorsara.cn.widget.HeaderBar) bindings[1], (com.dorsara.cn.widget.YSProgressBar) bindings[11], (com.dorsara.cn.ui.challenge.view.RewardListView) bindings[12], (com.dorsara.cn.ui.challenge.DailyMissionProgressView) bindings[7], (com.dorsara.cn.ui.challenge.DailyMissionProgressView) bindings[8], (com.dorsara.cn.ui.challenge.DailyMissionProgressView) bindings[9]
        );
        this.rootLayout18 = (RelativeLayout) bindings[0];
        // Clears the root's old tag, and setRootTag then stores this binding on root.
        this.rootLayout18.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }
}
