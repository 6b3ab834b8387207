/*
 * Maps thirteen views of a layout into the LessonPassBinding parent: a ConstraintLayout root plus
 * twelve views found by id, including two animation views, a scroll view, text views and a button.
 * mapBindings fills a 13-slot array using sViewsWithIds. The private constructor casts each slot
 * to the parent's field type and clears the root's tag. invalidateAll then schedules the first
 * pass. No variables or observed fields exist, so each binding pass only clears mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class LessonStepBindingImpl extends LessonPassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 12 are each used once, and the size 13 passed to mapBindings is one more than
        // the largest slot, so that slot 0 can hold the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.normal_lesson_bg, 1);
        sViewsWithIds.put(R.id.nest_scroll_view, 2);
        sViewsWithIds.put(R.id.top_step, 3);
        sViewsWithIds.put(R.id.lottie_2, 4);
        sViewsWithIds.put(R.id.lottie_1, 5);
        sViewsWithIds.put(R.id.stepp, 6);
        sViewsWithIds.put(R.id.info_layout, 7);
        sViewsWithIds.put(cn.smssdk.R.id.title, 8);
        sViewsWithIds.put(R.id.perfect_label, 9);
        sViewsWithIds.put(R.id.xp_display, 10);
        sViewsWithIds.put(R.id.total_count, 11);
        sViewsWithIds.put(R.id.button, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LessonStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and places each view at the slot its id maps to,
        // leaving a slot null if the id is absent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LessonStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 12 first, then 7, 5, 4, 2, 1, 9, 6,
        // 8, 3, 11, 10. Each cast must match the view's real type, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.LessonButton) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.GradientLayout) bindings[1]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[9]
            , (android.view.View) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[8]
            , (android.view.View) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[11]
            , (com.dorsara.cn.ui.common.IncomeListView) bindings[10]
            );
        // Slot 0 is the root, kept in this class rather than in the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Right after construction hasPendingBindings is true, because invalidateAll sets 0x1L,
        // and it stays true until a pass runs executeBindings.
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
        // The local field count passed to the parent is 0, so there are no observables and this
        // always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the same lock that invalidateAll and hasPendingBindings
            // take, so a pending check never sees a half-updated value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
