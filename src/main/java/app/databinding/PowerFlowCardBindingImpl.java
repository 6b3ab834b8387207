/*
 * Binds a SentenceQuizViewModel2 to a question layout: its buttonState LiveData drives the lesson
 * button, and its title string fills subtitleView. The setter and the LiveData observer mark bits
 * in mDirtyFlags and request a rebind. executeBindings clears those bits and reads the title under
 * a nested mask 0x6. As a result, an emission from the LiveData (bit 0x1) rebinds the button
 * without touching the text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class PowerFlowCardBindingImpl extends FragmentQ59Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 14 come from these ids. Slots 0 to 2, the root, subtitleView and the lesson
        // button, are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.main_container, 4);
        sViewsWithIds.put(R.id.question_title, 5);
        sViewsWithIds.put(R.id.play_btn_holder, 6);
        sViewsWithIds.put(R.id.play_btn, 7);
        sViewsWithIds.put(R.id.play_btn_icon, 8);
        sViewsWithIds.put(R.id.fl_layout, 9);
        sViewsWithIds.put(R.id.right_card, 10);
        sViewsWithIds.put(cn.smssdk.R.id.right_icon, 11);
        sViewsWithIds.put(R.id.wrong_card, 12);
        sViewsWithIds.put(R.id.wrong_icon, 13);
        sViewsWithIds.put(R.id.gradient, 14);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public PowerFlowCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 covers slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PowerFlowCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, so each slot number
        // has to match the position the superclass expects.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[9]
            , (com.dorsara.cn.widget.GradientLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[8]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            );
        // Clears the tags on the three tagged views before the first full bind.
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both 0x7 and 0x6, so the first pass sets both the button and the
                // title.
                mDirtyFlags = 0x4L;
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
        // Any id other than 34 returns false; the cast is unchecked.
        boolean variableSet = true;
        // variable id 34 = qvm
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.SentenceQuizViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.SentenceQuizViewModel2 Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new view model rebinds the button and the title and
            // re-registers its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> ButtonState, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids leave the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the setters' lock, so a change made during binding is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String qvmTitle = null;
        app.quiz.viewmodel.SentenceQuizViewModel2 qvm = this.qvm;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.data.state.ButtonState qvmButtonStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Runs even with a null qvm, which drops the observer of any earlier LiveData in
                // slot 0.
                updateLiveDataRegistration(0, qvmButtonState);

                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
            // Nested inside the 0x7 block because 0x6 is a subset of 0x7. With a null qvm the
            // title stays null and is passed to setText as such.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (qvm != null) {
                        // read qvm.title
                        qvmTitle = qvm.getTitle();
                    }
            }
        }
        // Example: an emission sets only 0x1. Since 0x1 & 0x7 is nonzero, the button is rebound,
        // while 0x1 & 0x6 is 0, so the text is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {
            app.databinding.BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, qvmTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): null
    flag mapping end*/
}
