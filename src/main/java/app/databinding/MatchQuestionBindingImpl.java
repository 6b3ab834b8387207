/*
 * Drives a matching-question layout from a MatchViewModel and two click callbacks through the
 * androidx data binding framework. The constructor maps eleven slots, hands the typed views to the
 * parent binding and forces a full pass. Three setters and one LiveData observer each OR a
 * distinct bit into mDirtyFlags. executeBindings snapshots and clears the bits and tests a
 * separate mask for each output. One mask sizes the answer layout from the question's option
 * count, one sets the button from buttonState, and two fill the two item columns, each from its
 * match-state list and callback. A change to one callback rebuilds only that callback's column.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

import java.util.List;

import app.data.state.ButtonState;
import app.exercise.model.CharListQuestion;
import app.bean.kana.Word;
import app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener;
import app.quiz.viewmodel.MatchViewModel;
import app.ui.widget.MatchingItemView.MatchState;

public class MatchQuestionBindingImpl extends Q3005FragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 10 are id-only views; slots 0 to 4 are the root and the four views that carry
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(cn.smssdk.R.id.title, 7);
        sViewsWithIds.put(R.id.item_container, 8);
        sViewsWithIds.put(R.id.step, 9);
        sViewsWithIds.put(R.id.gradient, 10);
    }

    public MatchQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: five bound or root views plus six id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MatchQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the buttonState LiveData registered at index 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (LessonButton) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (GradientLayout) bindings[10]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (NestedScrollView) bindings[5]
            , (View) bindings[9]
            , (YSTextview) bindings[7]
            );
        this.linearLayout.setTag(null);
        this.lessonButton.setTag(null);
        this.secondLinearLayout.setTag(null);
        this.secondFrameLayout.setTag(null);
        this.thirdLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and every mask in executeBindings (0x12, 0x13, 0x16, 0x1a)
                // includes it, so all four outputs are refreshed.
                mDirtyFlags = 0x10L;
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
        // 33, 15 and 37 are the ids later passed to notifyPropertyChanged by the matching setters;
        // unknown ids return false.
        if (33 == variableId) {
            setQuestionVM((MatchViewModel) variable);
        }
        else if (15 == variableId) {
            setLeftCallback((ViewClickListener) variable);
        }
        else if (37 == variableId) {
            setRightCallback((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestionVM(@Nullable MatchViewModel QuestionVM) {
        this.questionVM = QuestionVM;
        synchronized(this) {
            // 0x2 belongs to all four masks, so a new view-model refreshes every output and moves
            // the LiveData registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setLeftCallback(@Nullable ViewClickListener LeftCallback) {
        this.leftCallback = LeftCallback;
        synchronized(this) {
            // 0x4 is only in mask 0x16, so a new left callback rebuilds only the left column.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRightCallback(@Nullable ViewClickListener RightCallback) {
        this.rightCallback = RightCallback;
        synchronized(this) {
            // 0x8 is only in mask 0x1a, so a new right callback rebuilds only the right column.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only registered slot; any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onButtonStateChanged((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChanged(MutableLiveData<ButtonState> LQuestionVMButtonState, int fieldId) {
        // A changed value sets 0x1, which is found only in mask 0x13, so only the button is
        // rebound.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock keeps bits set during the pass for a later
            // pass.
            mDirtyFlags = 0;
        }
        List<MatchState> javaUtilListLeftMatchItemState = null;
        LiveData<ButtonState> QuestionVMButtonState = null;
        MatchViewModel questionVM = this.questionVM;
        // This stays 0 when the view-model, its question or the options list is null, so
        // setAnswerLayout receives 0 in those cases.
        int AppQuizModelCharListQuestionOptionsSize = 0;
        List<MatchState> javaUtilListRightMatchItemState = null;
        ButtonState QuestionVMButtonStateGetValue = null;
        List<Word> AppQuizModelCharListQuestionOptions = null;
        ViewClickListener leftCallback = this.leftCallback;
        ViewClickListener rightCallback = this.rightCallback;
        CharListQuestion AppQuizModelCharListQuestion = null;

        // 0x1f is the union of every flag, so this block is entered whenever anything is pending.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x12 is a new view-model or invalidateAll. For example, setLeftCallback alone sets
            // 0x4, and 0x4 & 0x12 == 0, so the question is not re-read.
            if ((dirtyFlags & 0x12L) != 0) {

                if (questionVM != null) {
                    // read QuestionVM.question
                    AppQuizModelCharListQuestion = questionVM.getQuestion();
                }
                // read QuestionVM.question.options
                AppQuizModelCharListQuestionOptions = (AppQuizModelCharListQuestion != null) ? AppQuizModelCharListQuestion.getOptions() : null;

                // read QuestionVM.question.options.size()
                AppQuizModelCharListQuestionOptionsSize = ((AppQuizModelCharListQuestionOptions) != null) ? AppQuizModelCharListQuestionOptions.size() : 0;
            }

            // 0x1a is 0x2 | 0x8 | 0x10: new view-model, new right callback or invalidateAll.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (questionVM != null) {
                    // read QuestionVM.rightMatchItemState
                    javaUtilListRightMatchItemState = questionVM.getRightMatchItemState();
                }
            }

            // 0x13 adds the LiveData bit to 0x12, so only view-model or value changes re-register
            // the observer, and callback changes never do.
            if ((dirtyFlags & 0x13L) != 0) {

                if (questionVM != null) {
                    // read QuestionVM.buttonState
                    QuestionVMButtonState = questionVM.getButtonState();
                }
                // A null argument clears slot 0, so a removed view-model's LiveData is no longer
                // observed.
                updateLiveDataRegistration(0, QuestionVMButtonState);

                // read QuestionVM.buttonState.getValue()
                QuestionVMButtonStateGetValue = (QuestionVMButtonState != null) ? QuestionVMButtonState.getValue() : null;
            }

            // 0x16 is 0x2 | 0x4 | 0x10: new view-model, new left callback or invalidateAll.
            if ((dirtyFlags & 0x16L) != 0) {

                if (questionVM != null) {
                    // read QuestionVM.leftMatchItemState
                    javaUtilListLeftMatchItemState = questionVM.getLeftMatchItemState();
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            BindingAdapters.setAnswerLayout(this.linearLayout, AppQuizModelCharListQuestionOptionsSize);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            BindingAdapters.setQuestionButtonState(this.lessonButton, QuestionVMButtonStateGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The left state list and the left callback go to secondLinearLayout; the list is null
            // when there is no view-model.
            BindingAdapters.addRightMatchItems(this.secondLinearLayout, javaUtilListLeftMatchItemState, leftCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The right state list and the right callback go to thirdLinearLayout, through the
            // same adapter method.
            BindingAdapters.addRightMatchItems(this.thirdLinearLayout, javaUtilListRightMatchItemState, rightCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionVMButtonState
        flag 1 (0x2L): questionVM
        flag 2 (0x4L): leftCallback
        flag 3 (0x8L): rightCallback
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
