/*
 * Binds a matching-item card to two MatchState objects, state and trans. State's model LiveData
 * drives the card margins and the word layout, state's text drives the title, and trans's text
 * drives both side texts. setState and setTrans set dirty bits and request a rebind. LiveData
 * changes reach onFieldChange through the three registrations made in executeBindings, and each
 * change sets its own bit. executeBindings takes and clears the flags, then reads and pushes only
 * the groups whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;

import app.japanese.words.WordLayout2;
import app.japanese.words.WordViewModel;
import app.ui.widget.MatchingItemView;

import java.util.List;

public class ModeSwitchBinding extends MatchingBigAnswerItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 5 and 6 hold the two mode containers, which have ids but no expressions.
    sViewsWithIds.put(R.id.normal_mode_layout, 5);
    sViewsWithIds.put(R.id.single_layout, 6);
  }

  // 0x1: state model, 0x2: state text, 0x4: trans text, 0x8: state, 0x10: trans, 0x20: all
  private long mDirtyFlags = -1L;

  // 0:androidx.cardview.widget.CardView
  // 1:com.dorsara.cn.widget.YSTextview
  // 4:com.dorsara.cn.widget.YSTextview
  // 3:com.dorsara.cn.widget.YSTextview
  // 2:com.dorsara.cn.widget.AutoSizeWordLayout
  public ModeSwitchBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses seven slots: 0 to 4 are the views with expressions, and 5 and 6 come from the id table
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock. A change that arrives during this pass then sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MatchingItemView.MatchState stateState = state;
    MatchingItemView.MatchState transState = trans;
    String stateTextGetValue = null;
    String transTextGetValue = null;
    List<Integer> stateWord2Margins = null;
    WordViewModel stateWord2WordVM = null;
    LiveData<WordLayout2> stateWord2 = null;
    LiveData<String> stateText = null;
    LiveData<String> transTextLive = null;
    WordLayout2 stateWord2GetValue = null;

    // 0x2b is 0x20, 0x8, 0x2 and 0x1 together, so this block runs whenever anything read from
    // state may have changed.
    if ((dirtyFlags & 0x2bL) != 0) {
        // 0x29 covers all, state and state model. For example, a new model value sets 0x1, which
        // reaches this block but misses 0x2a.
        if ((dirtyFlags & 0x29L) != 0) {
                if (stateState != null) {
                    // read state.model
                    stateWord2 = stateState.getModel();
                }
                // Registers local field 0 even when stateWord2 is null. A null value drops the
                // previous observer, so a replaced state stops driving this binding.
                updateLiveDataRegistration(0, stateWord2);

                if (stateWord2 != null) {
                    stateWord2GetValue = stateWord2.getValue();
                }

                // With no state, no model or an empty model value, the margins and view model stay
                // null and are still passed to the adapters below.
                if (stateWord2GetValue != null) {
                    stateWord2WordVM = stateWord2GetValue.getWordVM();
                    stateWord2Margins = stateWord2GetValue.getMargins();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                if (stateState != null) {
                    // read state.text
                    stateText = stateState.getText();
                }
                updateLiveDataRegistration(1, stateText);

                if (stateText != null) {
                    // read state.text.getValue()
                    stateTextGetValue = stateText.getValue();
                }
        }
    }
    // 0x34 is 0x20, 0x10 and 0x4. For example, a new trans text sets only 0x4: both 0x2b and 0x29
    // miss, so only leftText and rightText are rewritten.
    if ((dirtyFlags & 0x34L) != 0) {
            if (transState != null) {
                // read trans.text
                transTextLive = transState.getText();
            }
            updateLiveDataRegistration(2, transTextLive);

            if (transTextLive != null) {
                // read trans.text.getValue()
                transTextGetValue = transTextLive.getValue();
            }
    }
    if ((dirtyFlags & 0x29L) != 0) {
        BindingAdapters.setMargins(this.cardView, stateWord2Margins);
        BindingAdapters.setAutoSizeModel(this.wordLayout, stateWord2WordVM);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
        BindingAdapters.setMatchText(this.titleText, stateTextGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // Both side texts show the same trans text value.
        BindingAdapters.setMatchText(this.leftText, transTextGetValue);
        BindingAdapters.setMatchText(this.rightText, transTextGetValue);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Because 0x20 is part of every mask, the next pass still
        // refreshes every group.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case numbers match the slots passed to updateLiveDataRegistration: 0 is state model, 1 is
    // state text and 2 is trans text.
    switch (localFieldId) {
        case 0 :
            return onChangeStateWord2((MutableLiveData<WordLayout2>) object, fieldId);
        case 1 :
            return onChangeStateText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeTransText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStateWord2(MutableLiveData<WordLayout2> StateWord2, int fieldId) {
        // Only field id 0 counts as a change of the observed LiveData. Any other id leaves the
        // flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
  private boolean onChangeStateText(androidx.lifecycle.MutableLiveData<java.lang.String> StateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
  private boolean onChangeTransText(androidx.lifecycle.MutableLiveData<java.lang.String> TransText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

  @Override
  public void setState(@Nullable MatchingItemView.MatchState State) {
    this.state = State;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    // 39 is the same state id that setVariable dispatches on. Property listeners are told before
    // the rebind is requested.
    notifyPropertyChanged(39);
    super.requestRebind();
  }
  @Override
  public void setTrans(@Nullable MatchingItemView.MatchState Trans) {
    this.trans = Trans;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id other than 39 or 43 is rejected by returning false, and no field is changed.
    boolean variableSet = true;
    // 39: state, 43: trans
    if (39 == variableId) {
      setState((MatchingItemView.MatchState) variable);
    }
    else if (43 == variableId) {
      setTrans((MatchingItemView.MatchState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private ModeSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of LiveData slots registered in executeBindings.
    super(bindingComponent, root, 3
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.dorsara.cn.widget.YSTextview) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (com.dorsara.cn.widget.YSTextview) bindings[4]
        , (com.dorsara.cn.widget.YSTextview) bindings[3]
        , (com.dorsara.cn.widget.AutoSizeWordLayout) bindings[2]
        );
    // Clears the tags on the five views with expressions; the id-only containers in slots 5 and 6
    // are left untouched.
    this.cardView.setTag(null);
    this.titleText.setTag(null);
    this.leftText.setTag(null);
    this.rightText.setTag(null);
    this.wordLayout.setTag(null);
    setRootTag(root);
    // Sets the 0x20 flag, so the first pass binds every group.
    invalidateAll();
  }

}
