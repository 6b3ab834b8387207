/*
 * Maps a streak card layout, a FrameLayout root with 21 id-tagged views, onto the typed view
 * fields of its parent binding class. The id table fixes each view's slot, mapBindings fills the
 * slots from the inflated tree, and the constructor hands them to the parent. No data is bound:
 * the one dirty bit only marks a pending pass, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.FunctionButton;
import com.dorsara.cn.widget.GeneralBackground2;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.RCProgressBar;
import com.dorsara.cn.widget.YSTextview;

public class StreakCardBinding extends StreakDetailActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 21 and slot 0 is kept for the root, which is why mapBindings is
        // asked for 22 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.generate_bg, 3);
        sViewsWithIds.put(R.id.calendar_icon, 4);
        sViewsWithIds.put(R.id.cur_daily_state, 5);
        sViewsWithIds.put(R.id.today_earned_xp, 6);
        sViewsWithIds.put(R.id.sub_1, 7);
        sViewsWithIds.put(R.id.sub_2, 8);
        sViewsWithIds.put(R.id.streak_fire_icon, 9);
        sViewsWithIds.put(R.id.streak_title, 10);
        sViewsWithIds.put(R.id.sheild_info, 11);
        sViewsWithIds.put(R.id.sheild_icon, 12);
        sViewsWithIds.put(R.id.sheild_delegate, 13);
        sViewsWithIds.put(R.id.cur_streak_day_progress_title, 14);
        sViewsWithIds.put(R.id.streak_days_progress, 15);
        sViewsWithIds.put(R.id.crown_icon, 16);
        sViewsWithIds.put(R.id.streak_reward_content, 17);
        sViewsWithIds.put(R.id.header, 18);
        sViewsWithIds.put(R.id.step, 19);
        sViewsWithIds.put(R.id.calendar_btn, 20);
        sViewsWithIds.put(R.id.share_btn, 21);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public StreakCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private StreakCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the parent in alphabetical order of their id names, not slot order: bg
        // (slot 2), calendar_btn (20), calendar_icon (4), and so on to today_earned_xp (6). Adding
        // a view therefore needs a new slot above and an argument at its sorted position here; a
        // wrong position with the same type, such as one YSTextview for another, still compiles.
        super(bindingComponent, root, 0
            , (GradientLayout) bindings[2]
            , (FunctionButton) bindings[20]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[16]
            , (YSTextview) bindings[5]
            , (YSTextview) bindings[14]
            , (GeneralBackground2) bindings[3]
            , (HeaderBar) bindings[18]
            , (LinearLayout) bindings[1]
            , (FunctionButton) bindings[21]
            , (View) bindings[13]
            , (AppCompatImageView) bindings[12]
            , (YSTextview) bindings[11]
            , (View) bindings[19]
            , (RCProgressBar) bindings[15]
            , (AppCompatImageView) bindings[9]
            , (YSTextview) bindings[17]
            , (YSTextview) bindings[10]
            , (YSTextview) bindings[7]
            , (YSTextview) bindings[8]
            , (YSTextview) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared, then setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag: there are no variables, so 0x1 just requests one pass.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has nothing to apply, so it only resets the flags and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
