/*
 * Shows a kana question's romaji and text and a submit button state from a JudgeViewModel, and
 * sends clicks on three views to one completion callback. Each setter and the observed
 * button-state LiveData set their own dirty bit under this object's lock and request a rebind.
 * executeBindings copies and clears the mask and updates only the views whose inputs are covered
 * by the set bits. Click listeners are attached on a full rebind and read the callback field at
 * click time, so a new callback takes effect without any view being updated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

import app.data.state.ButtonState;
import app.kana.lesson.Kana;
import app.kana.lesson.KanaModel;
import app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener;
import app.privador.viewmodel.JudgeViewModel;
import app.ui.click.PositionClickListener;

public class CharacterQuestionBinding extends KanaWriteDisplayBinding implements PositionClickListener.ItemCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Each of these three listeners wraps this binding with a source id, and onItemClick switches on
   * that id.
   */
  @Nullable
  private final View.OnClickListener mCallback2;

  @Nullable
  private final View.OnClickListener mCallback3;

  @Nullable
  private final View.OnClickListener mCallback1;

  // bit 0: questionVM.buttonState, bit 1: audioCallback, bit 2: questionVM, bit 3: full rebind
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier, 5);
    sViewsWithIds.put(R.id.grid, 6);
    sViewsWithIds.put(R.id.char_view, 7);
    sViewsWithIds.put(R.id.info_layout, 8);
    sViewsWithIds.put(R.id.audioButton, 9);
    sViewsWithIds.put(R.id.meme, 10);
    sViewsWithIds.put(R.id.hint, 11);
  }

  public CharacterQuestionBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private CharacterQuestionBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 1
        , (NoRippleAudioButton) bindings[9]
        , (SemiSquareButton) bindings[2]
        , (View) bindings[5]
        , (LessonButton) bindings[1]
        , (CharacterView) bindings[7]
        , (CharacterGrid) bindings[6]
        , (YSTextview) bindings[11]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[0]
        , (YSTextview) bindings[10]
        , (YSTextview) bindings[4]
        , (YSTextview) bindings[3]
        );
    // Clears the tags of the five views in slots 0 to 4 that receive bound values or listeners;
    // slots 5 to 11 are found through sViewsWithIds.
    this.nextButton.setTag(null);
    this.submitButton.setTag(null);
    this.rightPanel.setTag(null);
    this.strokeText.setTag(null);
    this.resultText.setTag(null);
    setRootTag(root);
    // Source ids 2, 3 and 1 select the branch in onItemClick. Which view gets which listener is
    // decided in executeBindings.
    mCallback2 = new PositionClickListener(this, 2);
    mCallback3 = new PositionClickListener(this, 3);
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 3 is the full-rebind bit; it alone makes executeBindings attach the click listeners.
        mDirtyFlags = 8;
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
    if (2 == variableId) {
      setAudioCallback((OnCompleteListener) variable);
    }
    else if (33 == variableId) {
      setQuestionVM((JudgeViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAudioCallback(@Nullable OnCompleteListener AudioCallback) {
    this.mAudioCallback = AudioCallback;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setQuestionVM(@Nullable JudgeViewModel QuestionVM) {
    this.mQuestionVM = QuestionVM;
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
        return onButtonStateChanged((MutableLiveData<ButtonState>) object, fieldId);
    }
    return false;
  }
  private boolean onButtonStateChanged(MutableLiveData<ButtonState> QuestionVMButtonState, int fieldId) {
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
      mDirtyFlags = 0;
    }
    JudgeViewModel questionVM = this.mQuestionVM;
    ButtonState questionVMButtonStateValue = null;
    String questionVMQuestionKanaRomaji = null;
    String questionVMQuestionKanaText = null;

    // 0xd is bits 0, 2 and 3 and leaves out the audioCallback bit 1. If only setAudioCallback was
    // called, the mask is 0x2, and 0x2 & 0xd is 0, so neither the LiveData nor the question is
    // read.
    if ((dirtyFlags & 0xdL) != 0) {

        // 0xc is bits 2 and 3, so a LiveData change alone (0x1) skips re-reading the question. A
        // null anywhere along questionVM, question and kana leaves both strings null.
        if ((dirtyFlags & 0xcL) != 0) {
          KanaModel questionVMQuestion = null;
          Kana questionVMQuestionKana = null;

          if (questionVM != null) {
            // read questionVM.question
            questionVMQuestion = questionVM.getQuestion();
          }

          if (questionVMQuestion != null) {
            // read questionVM.question.kana
            questionVMQuestionKana = questionVMQuestion.getKana();
          }

          if (questionVMQuestionKana != null) {
            // read questionVM.question.kana.romaji
            questionVMQuestionKanaRomaji = questionVMQuestionKana.getRomaji();
            // read questionVM.question.kana.text
            questionVMQuestionKanaText = questionVMQuestionKana.getText();
          }
        }

        LiveData questionVMButtonState = null;
        if (questionVM != null) {
          // read questionVM.buttonState
          questionVMButtonState = questionVM.getButtonState();
        }
        // Also runs with a null LiveData when questionVM is null, so slot 0 then observes nothing
        // and the submit button receives null.
        updateLiveDataRegistration(0, questionVMButtonState);

        if (questionVMButtonState != null) {
          // read questionVM.buttonState.value
          questionVMButtonStateValue = (ButtonState) questionVMButtonState.getValue();
        }
    }

    // The listeners are final and never change, so they are set only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {
      this.nextButton.setOnClickListener(mCallback1);
      this.strokeText.setOnClickListener(mCallback3);
      this.resultText.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      BindingAdapters.setButtonState(this.submitButton, questionVMButtonStateValue);
    }
    // The romaji goes to strokeText and the kana text goes to resultText; these are the same views
    // whose clicks reach onItemClick through ids 3 and 2.
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.strokeText, questionVMQuestionKanaRomaji);
      TextViewBindingAdapter.setText(this.resultText, questionVMQuestionKanaText);
    }
  }

  /**
   * All three source ids do the same thing: they read mAudioCallback when clicked and call
   * onComplete if it is set. If no callback has been set, a click on nextButton, resultText or
   * strokeText does nothing.
   */
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        OnCompleteListener audioCallback = this.mAudioCallback;
        if (audioCallback != null) {
          audioCallback.onComplete();
        }
        break;
      }
      case 2: {
        OnCompleteListener audioCallback = this.mAudioCallback;
        if (audioCallback != null) {
          audioCallback.onComplete();
        }
        break;
      }
      case 3: {
        OnCompleteListener audioCallback = this.mAudioCallback;
        if (audioCallback != null) {
          audioCallback.onComplete();
        }
        break;
      }
    }
  }
}
