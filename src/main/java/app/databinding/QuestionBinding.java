/*
 * Binds a letter writing question screen: a title, a subtitle and a lesson button whose state
 * follows the view model's button-state LiveData. Each of the three setters stores its value, sets
 * its own dirty bit and queues a rebind. executeBindings then updates only the views whose mask
 * overlaps the bits it took. The LiveData is observed as local field 0, so a change in its value
 * sets bit 0x1 and refreshes just the button.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;

import app.data.state.ButtonState;
import app.privador.viewmodel.LetterFinishViewModel;

public class QuestionBinding extends FragmentTalraRiaWriteFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 have no id entry. They hold the lesson button, subtitle and title, which
        // are the views this binding writes to and clears tags on.
        sViewsWithIds.put(R.id.skip_button, 4);
        sViewsWithIds.put(R.id.swipe_btn, 5);
        sViewsWithIds.put(R.id.word_audio, 6);
        sViewsWithIds.put(R.id.help_btn, 7);
        sViewsWithIds.put(R.id.grid, 8);
        sViewsWithIds.put(R.id.char_view, 9);
    }
    private long mDirtyFlags = -1L;

    public QuestionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private QuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the button-state LiveData.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (com.dorsara.cn.widget.CharacterView) bindings[9]
            , (com.dorsara.cn.widget.CharacterGrid) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[5]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            , (com.dorsara.cn.widget.AudioButton) bindings[6]
            );
        this.lessonButton.setTag(null);
        this.contentLayout.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 overlaps all three masks in executeBindings (0x15, 0x18 and 0x12), so a
                // full invalidation refreshes the button and both texts.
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
        // Ids 42, 33 and 40 are the title, the view model and the subtitle. Any other id returns
        // false and changes nothing.
        if (42 == variableId) {
            setTitleName((String) variable);
        }
        else if (33 == variableId) {
            setQuestionVM((LetterFinishViewModel) variable);
        }
        else if (40 == variableId) {
            setSubTitleName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleName(@Nullable String titleName) {
        this.mTitleName = titleName;
        synchronized(this) {
            // Bit 0x2 meets only the 0x12 mask, so a new title updates the title text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setQuestionVM(@Nullable LetterFinishViewModel questionVM) {
        this.mQuestionVM = questionVM;
        synchronized(this) {
            // Bit 0x4 meets only the 0x15 mask, so a new view model rebinds the button but not the
            // texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setSubTitleName(@Nullable String subTitleName) {
        this.mSubTitleName = subTitleName;
        synchronized(this) {
            // Bit 0x8 meets only the 0x18 mask, so it updates just the subtitle.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionVMButtonState((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionVMButtonState(MutableLiveData<ButtonState> QuestionVMButtonState, int fieldId) {
        // Field id 0 is a change in the LiveData's value. It sets 0x1, which only the button mask
        // 0x15 includes.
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
        java.lang.String titleName = null;
        LiveData<ButtonState> questionVMButtonState = null;
        LetterFinishViewModel questionVM = null;
        ButtonState questionVMButtonStateGetValue = null;
        java.lang.String subTitleName = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and reset under the same lock the setters use. A setter that runs
            // mid-pass therefore leaves its bit for the next pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        titleName = mTitleName;
        questionVM = mQuestionVM;
        subTitleName = mSubTitleName;


        if ((dirtyFlags & 0x15L) != 0) {



            if (questionVM != null) {
                // read app.data.state.ButtonState
                questionVMButtonState = questionVM.getButtonState();
            }
            // With no view model this runs with a null LiveData, which drops any earlier
            // observation.
            updateLiveDataRegistration(0, questionVMButtonState);


            if (questionVMButtonState != null) {
                // read app.data.state.ButtonState.getValue()
                questionVMButtonStateGetValue = questionVMButtonState.getValue();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Example: after setQuestionVM alone, dirtyFlags is 0x4. 0x4 & 0x15 is nonzero, so
            // this runs, while 0x4 & 0x18 and 0x4 & 0x12 are both zero, which leaves both texts as
            // they were.
            BindingAdapters.setQuestionButtonState(this.lessonButton, questionVMButtonStateGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, subTitleName);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): app.data.state.ButtonState
        flag 1 (0x2L): titleName
        flag 2 (0x4L): questionVM
        flag 3 (0x8L): subTitleName
        flag 4 (0x10L): null
    flag mapping end*/
}
