package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import ai.lesson.viewmodel.BlankSentenceState;
import android.widget.LinearLayout;
import androidx.lifecycle.LiveData;
import app.data.state.ButtonState;
import app.wordlabel.WordLabelSpec;
import java.util.LinkedHashMap;
import app.ui.listener.ViewCallbacks.ClickCallback;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binds the views of R.layout.layout_ai_label_input for LayoutAiLabelInputBinding. The views are found by id;
 * cvm's key words go to the key flow with keyCallback, its sentence words to the tag flow with tagCallback,
 * its button state to the send button. Dirty bits: 0x1 setCvm, 0x2 setKeyCallback, 0x4 setTagCallback,
 * 0x8 invalidateAll, 0x10 keysStyleWords value, 0x20 tagsStyleWords value, 0x40 buttonState value.
 */
public class SentenceKeyTagBinding extends LayoutAiLabelInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label_flow, 1);
    sViewsWithIds.put(R.id.label_container, 2);
    sViewsWithIds.put(R.id.lesson_button, 3);
    sViewsWithIds.put(R.id.joint_flow, 4);
    sViewsWithIds.put(R.id.label_text, 5);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public SentenceKeyTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    int index = sViewsWithIds.get(root.getId(), -1);
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private SentenceKeyTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observed fields: cvm.keysStyleWords, cvm.tagsStyleWords and cvm.buttonState.
    super(bindingComponent, root, 3
        , (PowerFlowLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (LessonButton) bindings[3]
        , (PowerFlowLayout) bindings[4]
        , (YSTextview) bindings[5]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (8 == variableId) {
      setCvm((BlankSentenceState) variable);
    }
    else if (14 == variableId) {
      setKeyCallback((ClickCallback) variable);
    }
    else if (41 == variableId) {
      setTagCallback((ClickCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCvm(@Nullable BlankSentenceState Cvm) {
    this.mCvm = Cvm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setKeyCallback(@Nullable ClickCallback KeyCallback) {
    this.mKeyCallback = KeyCallback;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setTagCallback(@Nullable ClickCallback TagCallback) {
    this.mTagCallback = TagCallback;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0, 1 and 2 of executeBindings: keysStyleWords, tagsStyleWords and buttonState. Only a
    // new value (field id 0) counts, and it sets the slot's dirty bit.
    switch (localFieldId) {
      case 0 :
      case 1 :
      case 2 :
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x10L << localFieldId;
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
    BlankSentenceState cvm = this.mCvm;
    ClickCallback keyCallback = this.mKeyCallback;
    ClickCallback tagCallback = this.mTagCallback;
    LiveData<LinkedHashMap<WordLabelSpec, Integer>> cvmKeysStyleWords = null;
    LiveData<LinkedHashMap<WordLabelSpec, Integer>> cvmTagsStyleWords = null;
    LiveData<ButtonState> cvmButtonState = null;
    LinkedHashMap<WordLabelSpec, Integer> cvmKeysStyleWordsGetValue = null;
    LinkedHashMap<WordLabelSpec, Integer> cvmTagsStyleWordsGetValue = null;
    ButtonState cvmButtonStateGetValue = null;

    if ((dirtyFlags & 0x1bL) != 0) {
      if (cvm != null) {
        // read cvm.keysStyleWords
        cvmKeysStyleWords = cvm.getKeysStyleWords();
      }
      updateLiveDataRegistration(0, cvmKeysStyleWords);
      if (cvmKeysStyleWords != null) {
        cvmKeysStyleWordsGetValue = cvmKeysStyleWords.getValue();
      }
      BindingAdapters.setAiStyleWords(this.keyLayout, cvmKeysStyleWordsGetValue, keyCallback);
    }
    if ((dirtyFlags & 0x2dL) != 0) {
      if (cvm != null) {
        // read cvm.tagsStyleWords
        cvmTagsStyleWords = cvm.getTagsStyleWords();
      }
      updateLiveDataRegistration(1, cvmTagsStyleWords);
      if (cvmTagsStyleWords != null) {
        cvmTagsStyleWordsGetValue = cvmTagsStyleWords.getValue();
      }
      BindingAdapters.setAiStyleWords(this.tagLayout, cvmTagsStyleWordsGetValue, tagCallback);
    }
    if ((dirtyFlags & 0x49L) != 0) {
      if (cvm != null) {
        // read cvm.buttonState
        cvmButtonState = cvm.getButtonState();
      }
      updateLiveDataRegistration(2, cvmButtonState);
      if (cvmButtonState != null) {
        cvmButtonStateGetValue = cvmButtonState.getValue();
      }
      BindingAdapters.setQuestionButtonState(this.sendBtn, cvmButtonStateGetValue);
    }
  }
}
