/*
 * Maps a true/false question layout's views and hands them to Q2001Binding, with no variables or
 * observed data, so executeBindings has nothing to apply and only clears its single invalidate-all
 * bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class TrueFalseQuestionBinding extends Q2001Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Twelve views, slots 1 to 12, are found by id; slot 0 alone comes from a binding tag and
        // is stored in mboundView0.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.main_c, 2);
        sViewsWithIds.put(cn.smssdk.R.id.title, 3);
        sViewsWithIds.put(R.id.sentence, 4);
        sViewsWithIds.put(R.id.true_container, 5);
        sViewsWithIds.put(R.id.true_txt, 6);
        sViewsWithIds.put(R.id.false_container, 7);
        sViewsWithIds.put(R.id.false_txt, 8);
        sViewsWithIds.put(R.id.step, 9);
        sViewsWithIds.put(R.id.gradient, 10);
        sViewsWithIds.put(R.id.button, 11);
        sViewsWithIds.put(R.id.main, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TrueFalseQuestionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TrueFalseQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, so there is no LiveData to register and onFieldChange
        // has no case to route.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.LessonButton) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.dorsara.cn.widget.GradientLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is not passed to the base class; this class keeps it and clears its binding tag
        // itself.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding has, so hasPendingBindings reads true while the
                // scheduled pass is still due.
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
        // Every id reports true, and the value is never stored or used.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every field change returns false and so never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag reset happens, so hasPendingBindings turns false after the first pass and
        // stays false until invalidateAll sets 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
      flag mapping end*/
}
