/*
 * Keeps a word-question layout in step with a check view model and two click callbacks. The model
 * supplies the button-state LiveData, the question word's text, and two maps of styled words: one
 * for the tag row and one for the input row. Each row is built together with its own callback.
 * Setters and LiveData changes set distinct dirty bits, and executeBindings reads and redraws only
 * what those bits reach.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class QuestionWordBinding extends FragmentTalraRiaQ6Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views take slots 5 to 9; slots 0 to 4 are the tagged views, including the root
        // frame that is kept locally.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.cons, 6);
        sViewsWithIds.put(cn.smssdk.R.id.image, 7);
        sViewsWithIds.put(R.id.trans, 8);
        sViewsWithIds.put(R.id.main, 9);
    }
    @NonNull
    private final FrameLayout mRoot;

    public QuestionWordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private QuestionWordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not among the views handed to the superclass, so this class keeps it itself in
        // mRoot.
        super(bindingComponent, root, 1
                , (com.dorsara.cn.widget.LessonButton) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.dorsara.cn.widget.RCImageView) bindings[7]
                , (com.dorsara.cn.widget.PowerFlowLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (com.dorsara.cn.widget.PowerFlowLayout) bindings[2]
                , (com.dorsara.cn.widget.YSTextview) bindings[1]
                , (com.dorsara.cn.widget.YSTextview) bindings[8]
        );
        this.submitButton.setTag(null);
        this.inputLayout.setTag(null);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tagLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in every mask used by executeBindings (0x13, 0x12, 0x16, 0x1a), forcing
            // a full redraw.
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
        // Ids 41 and 14 both take the same listener type, one for tags and one for keys; other ids
        // return false.
        if (33 == variableId) {
            setQuestionVM((app.privador.viewmodel.CheckViewModel) variable);
        } else if (41 == variableId) {
            setTagCallback((app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener) variable);
        } else if (14 == variableId) {
            setKeyCallback((app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestionVM(@Nullable app.privador.viewmodel.CheckViewModel QuestionVM) {
        this.mQuestionVM = QuestionVM;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setTagCallback(@Nullable app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener TagCallback) {
        this.mTagCallback = TagCallback;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setKeyCallback(@Nullable app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener KeyCallback) {
        this.mKeyCallback = KeyCallback;
        synchronized (this) {
            // With only bit 0x8 set, the 0x13, 0x12 and 0x16 tests all give 0 and only the 0x1a
            // test passes, so only the keys map is re-read and the input row rebuilt with the new
            // callback.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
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
        // Field id 0 sets bit 0x1, which only mask 0x13 holds, so a state change redraws the
        // submit button and nothing else.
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
            // Reading and clearing the flags in one locked step keeps bits set by concurrent
            // setters for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionWordText = null;
        app.data.state.ButtonState buttonStatebuttonStateValue = null;
        androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> questionVMButtonState = null;
        app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener tagCallback = this.mTagCallback;
        app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener keyCallback = this.mKeyCallback;
        app.privador.viewmodel.CheckViewModel questionViewModel = this.mQuestionVM;

        java.util.LinkedHashMap<app.wordlabel.WordLabelSpec, java.lang.Integer> questionViewModelTagsStyleWords = null;
        app.kana.lesson.KeysModel question5 = null;
        app.japanese.words.JapaneseWord word5 = null;
        java.util.LinkedHashMap<app.wordlabel.WordLabelSpec, java.lang.Integer> questionViewModelKeysStyleWords = null;

        // 0x1f is the union of all five bits, so this outer test passes on any pending change and
        // then splits into the button and title checks.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {

                if (questionViewModel != null) {
                    // read questionVM.buttonState
                    questionVMButtonState = questionViewModel.getButtonState();
                }
                // Runs even with a null model, so a removed model's LiveData stops being observed.
                updateLiveDataRegistration(0, questionVMButtonState);


                if (questionVMButtonState != null) {
                    // read questionVM.buttonState.getValue()
                    buttonStatebuttonStateValue = questionVMButtonState.getValue();
                }
            }
            // The title depends on bits 0x2 and 0x10 only, so it is read once per model; a
            // button-state change does not refresh it.
            if ((dirtyFlags & 0x12L) != 0) {


                if (questionViewModel != null) {
                    // read questionVM.question
                    question5 = questionViewModel.getQuestion();
                }


                // Each link of question, word and text is null-checked, so a gap anywhere leaves
                // the title text null instead of throwing.
                if (question5 != null) {
                    // read questionVM.question.word
                    word5 = question5.getWord();
                }


                if (word5 != null) {
                    // read questionVM.question.word.text
                    questionWordText = word5.getText();
                }
            }
        }

        // The tag map is re-read when the model or the tag callback changes, because the row is
        // rebuilt from both.
        if ((dirtyFlags & 0x16L) != 0) {

                if (questionViewModel != null) {
                    // read questionVM.tagsStyleWords
                    questionViewModelTagsStyleWords = questionViewModel.getTagsStyleWords();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (questionViewModel != null) {
                    // read questionVM.keysStyleWords
                    questionViewModelKeysStyleWords = questionViewModel.getKeysStyleWords();
                }
        }
        // Gets null when the model, its LiveData or the value is absent.
        if ((dirtyFlags & 0x13L) != 0) {

            BindingAdapters.setQuestionButtonState(this.submitButton, buttonStatebuttonStateValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The map and its callback are passed together, so a change to either rebuilds the
            // input row.
            BindingAdapters.setStyleWords(this.inputLayout, questionViewModelKeysStyleWords, keyCallback);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            BindingAdapters.setStyleWords(this.tagLayout, questionViewModelTagsStyleWords, tagCallback);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, questionWordText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
