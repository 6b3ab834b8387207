/*
 * Binds a SentenceState and two click callbacks to a layout with a translation text view, flow
 * layouts of words, a clear-all view and a send button. executeBindings fills the key layout from
 * the keysStyleWords LiveData together with keyCallback, sets the send button from the buttonState
 * LiveData, and sets the translation text from the sentence's trans. Each output has its own dirty
 * mask, so a change redraws only what depends on it: bit 0x1 is keysStyleWords, 0x2 buttonState,
 * 0x8 keyCallback, 0x10 cvm and 0x20 invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;

import java.util.LinkedHashMap;

import app.data.state.ButtonState;
import app.course.model.Section;
import app.wordlabel.WordLabelSpec;
import ai.lesson.viewmodel.SentenceState;
import app.ui.listener.ViewCallbacks.ClickCallback;

public class TagBinding extends LayoutAiLabelJointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are found by id; slots 0 to 3 are found through layout tags, for an array
        // of size 6.
        sViewsWithIds.put(R.id.tag_layout, 4);
        sViewsWithIds.put(R.id.clear_all, 5);
    }
    private long mDirtyFlags = -1L;

    public TagBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves two observable slots: 0 for keysStyleWords and 1 for buttonState, matching
        // the local field ids in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dorsara.cn.widget.LessonButton) bindings[3]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            );
        this.tagLayout.setTag(null);
        this.container.setTag(null);
        this.sendBtn.setTag(null);
        this.trans.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids 41, 14 and 8 route to the tag callback, key callback and sentence state; any other
        // id returns false.
        if (41 == variableId) {
            setTagCallback((ClickCallback) variable);
        }
        else if (14 == variableId) {
            setKeyCallback((ClickCallback) variable);
        }
        else if (8 == variableId) {
            setCvm((SentenceState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagCallback(@Nullable ClickCallback TagCallback) {
        this.tagCallback = TagCallback;
    }
    @Override
    public void setKeyCallback(@Nullable ClickCallback KeyCallback) {
        this.keyCallback = KeyCallback;
        synchronized(this) {
            // Bit 0x8 lies only in mask 0x39, so a new key callback re-runs the key-word adapter
            // but leaves the button and translation alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setCvm(@Nullable SentenceState Cvm) {
        this.cvm = Cvm;
        synchronized(this) {
            // Bit 0x10 is in all three masks, since every bound value is read from cvm.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCvmKeysStyleWords((MutableLiveData<LinkedHashMap<WordLabelSpec, Integer>>) object, fieldId);
            case 1 :
                return onChangeCvmButtonState((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCvmKeysStyleWords(MutableLiveData<LinkedHashMap<WordLabelSpec, Integer>> CvmKeysStyleWords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvmButtonState(MutableLiveData<ButtonState> CvmButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        LiveData<ButtonState> androidxLifecycleMutableLiveDataButtonState = null;
        LiveData<LinkedHashMap<WordLabelSpec, Integer>> androidxLifecycleMutableLiveDataKeysStyleWords = null;
        ButtonState CvmButtonStateGetValue = null;
        java.lang.String cvmSentenceTrans = null;
        ClickCallback keyCallback = this.keyCallback;
        Section cvmSentence = null;
        LinkedHashMap<WordLabelSpec, Integer> cvmKeysStyleWordsGetValue = null;
        SentenceState cvm = this.cvm;

        // 0x3b is the union of the three masks below (0x30 | 0x39 | 0x32).
        if ((dirtyFlags & 0x3bL) != 0) {
            // Only a new cvm or invalidateAll refreshes the translation; trans comes from a plain
            // getter with no observer, so a change inside the sentence appears only after one of
            // those.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (cvm != null) {
                        // read cvm.sentence
                        cvmSentence = cvm.getSentence();
                    }


                    if (cvmSentence != null) {
                        // read cvm.sentence.trans
                        cvmSentenceTrans = cvmSentence.getTrans();
                    }
            }
            // Worked case: a keysStyleWords emission leaves dirtyFlags at 0x1; 0x1 & 0x39 = 1 but
            // 0x1 & 0x32 and 0x1 & 0x30 are 0, so only the key words are re-read and redrawn.
            if ((dirtyFlags & 0x39L) != 0) {

                    if (cvm != null) {
                        // read cvm.keysStyleWords
                        androidxLifecycleMutableLiveDataKeysStyleWords = cvm.getKeysStyleWords();
                    }
                    // Points slot 0 at the current cvm's LiveData, or drops the observation when
                    // cvm or its LiveData is null.
                    updateLiveDataRegistration(0, androidxLifecycleMutableLiveDataKeysStyleWords);


                    if (androidxLifecycleMutableLiveDataKeysStyleWords != null) {
                        // read cvm.keysStyleWords.getValue()
                        cvmKeysStyleWordsGetValue = androidxLifecycleMutableLiveDataKeysStyleWords.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (cvm != null) {
                        // read cvm.buttonState
                        androidxLifecycleMutableLiveDataButtonState = cvm.getButtonState();
                    }
                    // Slot 1 follows the same rule for buttonState; a keyCallback change alone
                    // (0x8) skips this block because 0x8 & 0x32 = 0.
                    updateLiveDataRegistration(1, androidxLifecycleMutableLiveDataButtonState);


                    if (androidxLifecycleMutableLiveDataButtonState != null) {
                        // read cvm.buttonState.getValue()
                        CvmButtonStateGetValue = androidxLifecycleMutableLiveDataButtonState.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Either argument may be null: no cvm, an unset LiveData or no callback all pass
            // through as null.
            BindingAdapters.setAiStyleWords(this.keyLayout, cvmKeysStyleWordsGetValue, keyCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setQuestionButtonState(this.sendBtn, CvmButtonStateGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null cvm or sentence sets the text through the adapter with null.
            TextViewBindingAdapter.setText(this.trans, cvmSentenceTrans);
        }
    }
}
