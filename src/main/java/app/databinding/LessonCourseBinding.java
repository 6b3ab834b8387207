/*
 * Implements ReviewFragmentBinding for a RelativeLayout root. The root holds a scroll view, a step
 * indicator, a list button, a course title, alphabet and kanji course entries, a difficult card, a
 * walk_man card, and a progress mask. Fifteen child ids are mapped into slots 1 to 15 of a
 * sixteen-slot array, and the constructor hands them to the superclass in its own parameter order.
 * There are no variables or observed fields, so the dirty flag only marks the first pass:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class LessonCourseBinding extends ReviewFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.old_page, 1);
        sViewsWithIds.put(R.id.step, 2);
        sViewsWithIds.put(R.id.list_btn, 3);
        sViewsWithIds.put(R.id.course_title, 4);
        sViewsWithIds.put(R.id.alpha_bet, 5);
        sViewsWithIds.put(R.id.alphabet_img, 6);
        sViewsWithIds.put(R.id.alphabet_title, 7);
        sViewsWithIds.put(R.id.kanji_course, 8);
        sViewsWithIds.put(R.id.difficult_card, 9);
        sViewsWithIds.put(R.id.walk_man_card, 10);
        sViewsWithIds.put(R.id.card_container1, 11);
        sViewsWithIds.put(R.id.title_layout_1, 12);
        sViewsWithIds.put(R.id.ear_icon, 13);
        sViewsWithIds.put(R.id.title1, 14);
        sViewsWithIds.put(R.id.progress_mask, 15);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout6;
    public LessonCourseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses sixteen slots: the root at 0 plus the fifteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LessonCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, so alpha_bet at slot 5 comes first
        // and walk_man_card at slot 10 comes last. Each cast must match the view type that the
        // layout declares for that id.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (com.dorsara.cn.widget.DifficultKpCard) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[15]
            , (android.view.View) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.dorsara.cn.widget.DorsaRaCardView) bindings[10]
            );
        // The root is not in sViewsWithIds; mapBindings places it at slot 0, and its tag is
        // cleared here before setRootTag stores this binding.
        this.rootLayout6 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
