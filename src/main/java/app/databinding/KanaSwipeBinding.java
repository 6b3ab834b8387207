/*
 * Keeps a layout in step with two inputs: a title string and a CharacterViewModel whose
 * button-state LiveData drives the play button. Each setter marks its own bit in mDirtyFlags and
 * requests a rebind. executeBindings tests those bits against two masks, so a title change
 * rewrites only the title text, and a view model or button-state change touches only the button.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class KanaSwipeBinding extends Q38Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ten views, slots 3 to 12, are located by id; slots 0 to 2 are filled from binding tags,
        // which is why mapBindings is told to size the array to 13.
        sViewsWithIds.put(R.id.skip_button, 3);
        sViewsWithIds.put(R.id.swipe_btn, 4);
        sViewsWithIds.put(R.id.display_btn, 5);
        sViewsWithIds.put(R.id.title_mask, 6);
        sViewsWithIds.put(R.id.sub_title, 7);
        sViewsWithIds.put(R.id.word_audio, 8);
        sViewsWithIds.put(R.id.help_btn, 9);
        sViewsWithIds.put(R.id.trans, 10);
        sViewsWithIds.put(R.id.grid, 11);
        sViewsWithIds.put(R.id.char_view, 12);
    }

    public KanaSwipeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private KanaSwipeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (com.dorsara.cn.widget.CharacterView) bindings[12]
            , (com.dorsara.cn.widget.KanaDisplayLevelBtn) bindings[5]
            , (com.dorsara.cn.widget.CharacterGrid) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.jaKanji.HiragaraAndRomajiView) bindings[7]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            , (com.dorsara.cn.widget.RCImageView) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[10]
            , (com.dorsara.cn.widget.AudioButton) bindings[8]
            );
        // The three tagged views lose their binding tags once mapped; only the root gets a tag
        // back, through setRootTag, so the binding can be found from it.
        this.playButton.setTag(null);
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 42 routes a String to setTitleName and id 33 routes a CharacterViewModel to
        // setQuestionVM; any other id returns false with nothing stored.
        if (42 == variableId) {
            setTitleName((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setQuestionVM((app.quiz.viewmodel.CharacterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleName(@Nullable java.lang.String titleName) {
        this.titleName = titleName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 42 are told at once, while the text itself waits for the pass that
        // requestRebind schedules.
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setQuestionVM(@Nullable app.quiz.viewmodel.CharacterViewModel QuestionVM) {
        this.questionVM = QuestionVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> Data, int fieldId) {
        // The LiveData observer reports field id 0, the only case handled; returning true is what
        // makes the library schedule another pass.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleName = this.titleName;
        app.quiz.viewmodel.CharacterViewModel questionVM = this.questionVM;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> questionVMButtonState = null;
        app.data.state.ButtonState questionVMButtonStateData = null;

        // 0xd is bits 0, 2 and 3. For example, a new ButtonState value sets 0x1, and 0x1 & 0xd =
        // 1, so the value is re-read and pushed to the play button.
        if ((dirtyFlags & 0xdL) != 0) {


                // read questionVM.buttonState
                if (questionVM != null) {
                    questionVMButtonState = questionVM.getButtonState();
                }
            // Registering on each pass keeps slot 0 observing whichever LiveData the current
            // questionVM returns; null clears the previous observer.
            updateLiveDataRegistration(0, questionVMButtonState);


            if (questionVMButtonState != null) {
                // read questionVM.buttonState.getValue()
                questionVMButtonStateData = questionVMButtonState.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setButtonState(this.playButton, questionVMButtonStateData);
        }
        // 0xa is bits 1 and 3: setTitleName leaves 0x2 and updates only the text here, while a
        // button-state change (0x1) skips this branch.
        if ((dirtyFlags & 0xaL) != 0) {

            // A null titleName is passed through unchanged; the adapter skips the call when the
            // text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionVM.buttonState
        flag 1 (0x2L): titleName
        flag 2 (0x4L): questionVM
        flag 3 (0x8L): invalidate all
      flag mapping end*/
}
