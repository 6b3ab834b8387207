/*
 * Maps a layout with a ConstraintLayout root and ten id-tagged views into an eleven-slot array.
 * Ten of those views, cast to their types, go to the superclass constructor, and the root is kept
 * privately. Setup runs in a fixed order: mapBindings fills the array, and the private constructor
 * passes the views on, clears the root tag, links the root to this binding and marks everything
 * dirty. No variables or observed fields exist, so executeBindings only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.ui.common.IncomeListView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public class LessonMapBinding extends ActivityRewardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public LessonMapBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 11 slots: the root at 0 and indices 1 to 10 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        return b;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        return b;
    }

    private LessonMapBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slots are passed out of order to match the superclass signature; R.id.button maps to 10,
        // so array[10] becomes the first argument as a LessonButton. The two LinearLayouts (5 and
        // 7) and the two plain Views (6 and 3) share types, so swapping them still compiles but
        // hands over the wrong view.
        super(dataBindingComponent, view, 0, (LessonButton)array[10], (LinearLayout)array[5], (LinearLayout)array[7], (LottieAnimationView)array[4], (NestedScrollView)array[2], (GradientLayout)array[1], (View)array[6], (YSTextview)array[8], (View)array[3], (IncomeListView)array[9]);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.normal_lesson_bg, 1);
        LessonMapBinding.sViewsWithIds.put(R.id.nest_scroll_view, 2);
        LessonMapBinding.sViewsWithIds.put(R.id.top_step, 3);
        LessonMapBinding.sViewsWithIds.put(R.id.lottie_1, 4);
        LessonMapBinding.sViewsWithIds.put(R.id.coin_btn, 5);
        LessonMapBinding.sViewsWithIds.put(R.id.stepp, 6);
        LessonMapBinding.sViewsWithIds.put(R.id.info_layout, 7);
        LessonMapBinding.sViewsWithIds.put(cn.smssdk.R.id.title, 8);
        LessonMapBinding.sViewsWithIds.put(R.id.xp_display, 9);
        LessonMapBinding.sViewsWithIds.put(R.id.button, 10);
    }
}
