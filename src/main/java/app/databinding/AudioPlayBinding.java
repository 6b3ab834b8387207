/*
 * Concrete binding for an audio matching item that holds a MatchState and observes two LiveData
 * values from it, the state and the model. It pushes their values into the card and the word
 * layout through BindingAdapters. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them under the
 * object lock, and reruns only the adapter groups whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AutoSizeWordLayout;
import com.dorsara.cn.widget.NoRippleAudioButton;

import java.util.List;

import app.japanese.words.WordLayout2;
import app.japanese.words.WordViewModel;
import app.ui.widget.MatchingItemView.MatchState;

public class AudioPlayBinding extends MatchingItemBinding {
  /**
   * Null means the layout has no included layouts, so mapBindings resolves nothing through include
   * tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the audio audioplay is mapped by id, to slot 2 of the three-slot array.
    sViewsWithIds.put(R.id.audioplay, 2);
  }

  public AudioPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 view slots: 0 is the card, 1 is wordLayout, 2 is the audio audioplay.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  /**
   * A local field count of 2 reserves observer slots 0 and 1 for the state and model LiveData that
   * executeBindings registers.
   */
  private AudioPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (NoRippleAudioButton) bindings[2]
        , (CardView) bindings[0]
        , (AutoSizeWordLayout) bindings[1]
        );
    this.cardView.setTag(null);
    this.wordLayout.setTag(null);
    // Stores this binding on the root, so DataBindingUtil.getBinding(root) can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because bit 3 alone is enough: masks 0xd and 0xe both contain
        // it, so every adapter group reruns.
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
    // 39 is the same id that setState passes to notifyPropertyChanged. Any other id returns false,
    // which tells the caller this binding has no such variable.
    if (39 == variableId) {
      setState((MatchState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable MatchState State) {
    this.mState = State;
    synchronized(this) {
      // Bit 2 is in both 0xd and 0xe, so a new state re-registers both observers and reruns every
      // adapter.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the state LiveData and
    // 1 for the model. The casts below rely on that pairing.
    switch (localFieldId) {
      case 0 :
        return onChangeStateState((MutableLiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeStateModel((MutableLiveData<WordLayout2>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStateState(MutableLiveData<Integer> StateState, int fieldId) {
    // LiveData changes arrive with fieldId 0. Returning false for any other id leaves the flags
    // alone and requests no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStateModel(MutableLiveData<WordLayout2> StateModel, int fieldId) {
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are cleared before the models are read, so a change that lands mid-pass sets fresh
      // bits and schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    MatchState state = this.mState;
    int modelMinWidth = 0;
    List<Integer> modelMargins = null;
    Integer stateStateGetValue;
    int modelMinHeight;
    WordViewModel modelWordVM;

    if ((dirtyFlags & 0xfL) != 0) {
        // Example: a state LiveData change leaves 0x1. Since 0x1 & 0xd is 1 but 0x1 & 0xe is 0,
        // only the match text is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<Integer> stateState;
            if (state != null) {
                stateState = state.getState();
            } else {
                stateState = null;
            }
            // Registering on every pass keeps slot 0 on the current state's LiveData, and a null
            // LiveData drops the previous observer.
            updateLiveDataRegistration(0, stateState);
            if (stateState != null) {
                stateStateGetValue = stateState.getValue();
            } else {
                stateStateGetValue = null;
            }
        } else {
            stateStateGetValue = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<WordLayout2> stateModel;
            if (state != null) {
                stateModel = state.getModel();
            } else {
                stateModel = null;
            }
            updateLiveDataRegistration(1, stateModel);
            WordLayout2 model;
            if (stateModel != null) {
                model = stateModel.getValue();
            } else {
                model = null;
            }
            // Without a model, width and height fall back to 0 and margins and view model to null,
            // and these defaults are still pushed to the views below.
            if (model != null) {
                modelWordVM = model.getWordVM();
                modelMinWidth = model.getMinWidth();
                modelMinHeight = model.getMinHeight();
                modelMargins = model.getMargins();
            } else {
                modelWordVM = null;
                modelMinHeight = 0;
            }
        } else {
            modelWordVM = null;
            modelMinHeight = 0;
        }
    } else {
        modelWordVM = null;
        stateStateGetValue = null;
        modelMinHeight = 0;
    }
    // Mask 0xe covers bits 1, 2 and 3, so a model change (0x2) reapplies size, margins and view
    // model but not the match text.
    if ((dirtyFlags & 0xeL) != 0) {
        BindingAdapters.setMargins(this.cardView, modelMargins);
        BindingAdapters.setMinWidth(this.cardView, modelMinWidth);
        BindingAdapters.setMinHeight(this.cardView, modelMinHeight);
        BindingAdapters.setAutoSizeModel(this.wordLayout, modelWordVM);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        BindingAdapters.setMatchState2Text(this.wordLayout, stateStateGetValue);
    }
}
// bit 0: state.state, bit 1: state.model, bit 2: state variable, bit 3: full rebind
private  long mDirtyFlags = 0xffffffffffffffffL;
}
