/*
 * Keeps a character-writing screen in step with three bound values: a title string, a subtitle
 * string and a quiz view model whose button-state LiveData is also observed. Each setter stores
 * its value, sets one bit in mDirtyFlags and schedules a rebind. A LiveData change sets another
 * bit through onFieldChange. executeBindings then takes the bits and updates only the views whose
 * mask they hit: the next button, the title text and the subtitle text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class CharacterPracticeBinding extends FragmentPrivadorWriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives each id-only view a fixed slot from 4 to 9; slots 0 to 3 hold the tagged views
        // that the constructor later untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skip_button, 4);
        sViewsWithIds.put(R.id.swipe_btn, 5);
        sViewsWithIds.put(R.id.word_audio, 6);
        sViewsWithIds.put(R.id.help_btn, 7);
        sViewsWithIds.put(R.id.grid, 8);
        sViewsWithIds.put(R.id.char_view, 9);
    }

    public CharacterPracticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into 10 slots, so every index the private
        // constructor reads, up to 9, must stay below that count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CharacterPracticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field id 0, the button-state
        // LiveData, is ever registered.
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
        // The views found by binding tag rather than id, in slots 0 to 3, have their tags cleared
        // once mapping is done.
        this.nextButton.setTag(null);
        this.rootLayout.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of all three masks in executeBindings (0x15, 0x18 and 0x12), so the
            // next pass rewrites every bound view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false and stores nothing; a value of the wrong type fails its cast
        // with ClassCastException.
        if (42 == variableId) {
            setTitleName((java.lang.String) variable);
        } else if (33 == variableId) {
            setQuestionVM((app.quiz.viewmodel2.CharacterQuizViewModel) variable);
        } else if (40 == variableId) {
            setSubTitleName((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleName(@Nullable java.lang.String TitleName) {
        this.mTitleName = TitleName;
        synchronized (this) {
            // With only bit 0x2 set, 0x2 & 0x15 and 0x2 & 0x18 are both 0 while 0x2 & 0x12 is 0x2,
            // so only titleText is rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setQuestionVM(@Nullable app.quiz.viewmodel2.CharacterQuizViewModel QuestionVM) {
        this.mQuestionVM = QuestionVM;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setSubTitleName(@Nullable java.lang.String SubTitleName) {
        this.mSubTitleName = SubTitleName;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> ButtonState, int fieldId) {
        // Returning true makes the base class request a rebind; bit 0x1 hits only mask 0x15, so
        // only the button is redrawn.
        if (fieldId == 0) {
            synchronized (this) {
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
            // Flags are read and zeroed under one lock, so a setter running during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleName = this.mTitleName;
        app.data.state.ButtonState buttonValue = null;
        androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> questionVMButton = null;
        java.lang.String subTitleName = this.mSubTitleName;
        app.quiz.viewmodel2.CharacterQuizViewModel questionVM = this.mQuestionVM;

        if ((dirtyFlags & 0x15L) != 0) {


                if (questionVM != null) {
                    // read questionVM.buttonState
                    questionVMButton = questionVM.getButtonState();
                }
                // Also runs when questionVM is null, so a removed or replaced view model drops the
                // old observer before any new LiveData is watched.
                updateLiveDataRegistration(0, questionVMButton);


                if (questionVMButton != null) {
                    // read questionVM.buttonState.getValue()
                    buttonValue = questionVMButton.getValue();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Receives null when there is no view model, no LiveData or no value yet.
            BindingAdapters.setQuestionButtonState(this.nextButton, buttonValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, subTitleName);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
