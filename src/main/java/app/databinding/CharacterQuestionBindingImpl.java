/*
 * Binds a question screen to a PromptViewModel and two completion callbacks. It shows the question
 * letter's roman and text strings in four text views, drives a lesson button from the view model's
 * button-state LiveData, and routes clicks on six views to the callbacks. Setters and the LiveData
 * observer set bits in mDirtyFlags and request a rebind. executeBindings reads those bits, walks
 * questionVM, then question, then letter with null checks, and re-registers the LiveData observer.
 * It updates only the views whose inputs changed. Click listeners are attached on the full-refresh
 * pass and read the current callback at click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

/**
 * Implementing the item callback lets a single onItemClick serve all six PositionClickListener
 * instances, each created with its own id.
 */
public class CharacterQuestionBindingImpl extends KoKanaS1Binding implements app.ui.click.PositionClickListener.ItemCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that are only looked up by id take slots 8 to 22, after the tagged views at 0 to
        // 7, so mapBindings can fill them for the base constructor.
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.image_layout, 9);
        sViewsWithIds.put(cn.smssdk.R.id.image, 10);
        sViewsWithIds.put(R.id.info_layout, 11);
        sViewsWithIds.put(R.id.formulaView, 12);
        sViewsWithIds.put(R.id.hint, 13);
        sViewsWithIds.put(R.id.audioButton, 14);
        sViewsWithIds.put(R.id.bg1, 15);
        sViewsWithIds.put(R.id.barrier, 16);
        sViewsWithIds.put(R.id.grid, 17);
        sViewsWithIds.put(R.id.char_view, 18);
        sViewsWithIds.put(R.id.char_info_layout, 19);
        sViewsWithIds.put(R.id.char_audioButton, 20);
        sViewsWithIds.put(R.id.meme, 21);
        sViewsWithIds.put(R.id.char_hint, 22);
    }
    /**
     * One listener per clickable view; the number in each name is the id it passes to onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CharacterQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 0 to 7 hold tagged views and 8 to 22 the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CharacterQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: slot 0, which executeBindings points at the button-state
        // LiveData.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[14]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[1]
            , (android.view.View) bindings[16]
            , (com.dorsara.cn.widget.GradientLayout) bindings[15]
            , (com.dorsara.cn.widget.LessonButton) bindings[4]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[20]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[5]
            , (com.dorsara.cn.widget.YSTextview) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (com.dorsara.cn.widget.YSTextview) bindings[6]
            , (com.dorsara.cn.widget.CharacterView) bindings[18]
            , (com.dorsara.cn.widget.lesson.FormulaView) bindings[12]
            , (com.dorsara.cn.widget.CharacterGrid) bindings[17]
            , (com.dorsara.cn.widget.YSTextview) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[21]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            );
        // Clears the lookup tags on these views so that only root keeps a binding tag.
        this.semiSquareButtonLeft.setTag(null);
        this.lessonButton.setTag(null);
        this.semiSquareButtonRight.setTag(null);
        this.subtitleText.setTag(null);
        this.characterText.setTag(null);
        this.charInfoLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new app.ui.click.PositionClickListener(this, 6);
        mCallback3 = new app.ui.click.PositionClickListener(this, 3);
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        mCallback5 = new app.ui.click.PositionClickListener(this, 5);
        mCallback4 = new app.ui.click.PositionClickListener(this, 4);
        mCallback2 = new app.ui.click.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 is part of every mask tested in executeBindings (0x15, 0x14, 0x10), so
                // this one bit redoes listeners, button state and all four texts.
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
        // Ids match those passed to notifyPropertyChanged by each setter: 2 for audioCallback, 33
        // for questionVM, 3 for audioCallback1; any other id returns false.
        if (2 == variableId) {
            setAudioCallback((app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener) variable);
        }
        else if (33 == variableId) {
            setQuestionVM((app.quiz.viewmodel2.PromptViewModel) variable);
        }
        else if (3 == variableId) {
            setAudioCallback1((app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioCallback(@Nullable app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener AudioCallback) {
        // Flag 1 is set but no mask in executeBindings includes 0x2, because the callback is read
        // only when a click arrives and no view needs updating.
        this.mAudioCallback = AudioCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAudioCallback1(@Nullable app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener AudioCallback1) {
        // Likewise flag 3 (0x8) appears in no mask; onItemClick picks up the new callback on the
        // next click.
        this.mAudioCallback1 = AudioCallback1;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setQuestionVM(@Nullable app.quiz.viewmodel2.PromptViewModel QuestionVM) {
        this.mQuestionVM = QuestionVM;
        synchronized(this) {
            // Flag 2 is in both 0x14 and 0x15, because a new view model brings new letter strings
            // and a new LiveData that must be observed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot filled by updateLiveDataRegistration(0, ...) in
        // executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> ButtonState, int fieldId) {
        // fieldId 0 is a change of the whole LiveData value; returning true makes the base class
        // request a rebind, and flag 0 limits it to the button-state pass.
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
        // Copy-and-clear under the lock, so flags set by a setter or the observer during this pass
        // survive for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionVMQuestionLetterRoman = null;
        app.data.state.ButtonState buttonStateGetValue = null;
        app.quiz.viewmodel2.PromptViewModel questionVM = mQuestionVM;
        app.kana.model.LetterExercise questionVMQuestion = null;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> buttonState = null;
        app.kana.model.Letter questionVMQuestionLetter = null;
        java.lang.String questionVMQuestionLetterText = null;

        // 0x15 is flags 0, 2 and 4. A LiveData change (0x1), a new view model (0x4) or a full
        // refresh (0x10) each enter this block.
        if ((dirtyFlags & 0x15L) != 0) {


            // 0x14 leaves out flag 0, so a button-state change alone skips re-reading the strings.
            // A null view model, question or letter leaves both strings null, and the text views
            // are then cleared.
            if ((dirtyFlags & 0x14L) != 0) {

                if (questionVM != null) {
                    // read questionVM.question
                    questionVMQuestion = questionVM.getQuestion();
                }


                if (questionVMQuestion != null) {
                    // read questionVM.question.letter
                    questionVMQuestionLetter = questionVMQuestion.getLetter();
                }


                if (questionVMQuestionLetter != null) {
                    // read questionVM.question.letter.roman
                    questionVMQuestionLetterRoman = questionVMQuestionLetter.getRoman();
                    // read questionVM.question.letter.text
                    questionVMQuestionLetterText = questionVMQuestionLetter.getText();
                }
            }

                // Runs on every entry to the outer block, including a LiveData-only change, so the
                // registration below always matches the current view model.
                if (questionVM != null) {
                    // read questionVM.buttonState
                    buttonState = questionVM.getButtonState();
                }
                // Runs even with a null LiveData, so the old observer is dropped when the view
                // model changes or is cleared. This registration is what later calls onFieldChange
                // with slot 0.
                updateLiveDataRegistration(0, buttonState);


                // A LiveData that has never been set returns null here, and that null is passed to
                // the adapter unchanged.
                if (buttonState != null) {
                    // read questionVM.buttonState.getValue()
                    buttonStateGetValue = buttonState.getValue();
                }
        }
        // The listeners never change after construction, so they are attached only on the
        // full-refresh pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.semiSquareButtonLeft.setOnClickListener(mCallback1);
            this.semiSquareButtonRight.setOnClickListener(mCallback4);
            this.subtitleText.setOnClickListener(mCallback6);
            this.characterText.setOnClickListener(mCallback5);
            this.descriptionText.setOnClickListener(mCallback3);
            this.footerText.setOnClickListener(mCallback2);
        }
        // Same mask as the read block above, so the button is updated exactly when
        // buttonStateGetValue was recomputed.
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.setQuestionButtonState(this.lessonButton, buttonStateGetValue);
        }
        // The roman string goes to subtitleText and descriptionText, and the letter text goes to
        // characterText and footerText.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, questionVMQuestionLetterRoman);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.characterText, questionVMQuestionLetterText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, questionVMQuestionLetterRoman);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, questionVMQuestionLetterText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int i, android.view.View view) {
        // localize variables for thread safety
        // audioCallback != null
        boolean audioCallbackJavaLangObjectNull = false;
        // audioCallback
        app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener audioCallback = mAudioCallback;
        // audioCallback1
        app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener audioCallback1 = mAudioCallback1;
        // audioCallback1 != null
        boolean audioCallback1JavaLangObjectNull = false;
        // audioCallback1 != null
        boolean audioCallback1JavaLangObjectNull1 = false;
        // audioCallback1 != null
        boolean audioCallback1JavaLangObjectNull2 = false;
        // audioCallback != null
        boolean audioCallbackJavaLangObjectNull2 = false;
        // audioCallback != null
        boolean audioCallbackJavaLangObjectNull3 = false;



        // Ids 1 to 3 (left button, footer, description) call audioCallback; ids 4 to 6 (right
        // button, character, subtitle) call audioCallback1. Both callbacks are copied to locals
        // first, so a setter on another thread cannot swap one between the null check and the
        // call. A null callback or an unknown id makes the click do nothing.
        switch(i) {
            case 1: {
                audioCallbackJavaLangObjectNull = (audioCallback) != (null);
                if (audioCallbackJavaLangObjectNull) {
                    audioCallback.onComplete();
                }
                break;
            }
            case 2: {
                audioCallbackJavaLangObjectNull2 = (audioCallback) != (null);
                if (audioCallbackJavaLangObjectNull2) {
                    audioCallback.onComplete();
                }
                break;
            }
            case 3: {
                audioCallbackJavaLangObjectNull3 = (audioCallback) != (null);
                if (audioCallbackJavaLangObjectNull3) {
                    audioCallback.onComplete();
                }
                break;
            }
            case 4: {
                audioCallback1JavaLangObjectNull1 = (audioCallback1) != (null);
                if (audioCallback1JavaLangObjectNull1) {
                    audioCallback1.onComplete();
                }
                break;
            }
            case 5: {
                audioCallback1JavaLangObjectNull2 = (audioCallback1) != (null);
                if (audioCallback1JavaLangObjectNull2) {
                    audioCallback1.onComplete();
                }
                break;
            }
            case 6: {
                audioCallback1JavaLangObjectNull = (audioCallback1) != (null);
                if (audioCallback1JavaLangObjectNull) {
                    audioCallback1.onComplete();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionVM.buttonState
        flag 1 (0x2L): audioCallback
        flag 2 (0x4L): questionVM
        flag 3 (0x8L): audioCallback1
        flag 4 (0x10L): null
    flag mapping end*/
}
