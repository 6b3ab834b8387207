/*
 * Binds a RelativeLayout-rooted list screen and keeps the flashcard button's appearance in step
 * with a view model's button-state LiveData. setVm stores the model, sets flag 0x2 and requests a
 * rebind. executeBindings then reads vm.getButtonState(), registers it as observed field 0, and
 * passes its current value to BindingAdapters.setButtonState. When that LiveData emits,
 * onFieldChange sets 0x1 so the next pass reapplies the state. Every read and write of mDirtyFlags
 * happens under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;

import app.data.state.ButtonState;
import app.course.download.ReviewViewModel;

public class LessonListBinding6 extends KpWordListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 is not listed here; it is the flashcard button, whose tag the constructor clears
    // after mapping.
    sViewsWithIds.put(com.dorsara.cn.R.id.header, 2);
    sViewsWithIds.put(com.dorsara.cn.R.id.rv, 3);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public LessonListBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LessonListBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observed slot 0 for the button-state LiveData that is
    // registered in executeBindings.
    super(bindingComponent, root, 1
      , (HeaderBar) bindings[2]
      , (LessonButton) bindings[1]
      , (RecyclerView) bindings[3]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.flashcard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the highest flag. Setting it alone still passes the 0x7 test in executeBindings,
        // so the first pass reads vm even when no model has been set.
        mDirtyFlags = 0x4L;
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
    // Only id 44 is accepted; any other id returns false and leaves mVm unchanged.
    if (44 == variableId) {
        setVm((ReviewViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ReviewViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        // OR rather than assignment keeps a pending 0x1 from a LiveData change that has not been
        // applied yet.
        mDirtyFlags |= 0x2L;
    }
    // Lets callbacks registered on this binding hear that id 44 changed.
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // The unchecked cast holds because slot 0 is only ever registered with the result of
            // vm.getButtonState().
            return onChangeButtonState((MutableLiveData<ButtonState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeButtonState(MutableLiveData<ButtonState> ViewModelButtonState, int fieldId) {
    // fieldId 0 means the LiveData's value changed. Any other id returns false without marking a
    // flag, so no rebind follows.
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
        // Taking a snapshot and resetting in one locked step means a change that arrives mid-pass
        // sets a fresh flag for another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ButtonState vmButtonStateGetValue = null;
    LiveData<ButtonState> vmButtonState = null;
    ReviewViewModel vm = this.mVm;

    // 0x7 covers all three flags; for example, a LiveData emit that sets only 0x1 still rereads vm
    // and the value.
    if ((dirtyFlags & 0x7L) != 0) {



        if (vm != null) {
          // read vm.buttonState
          vmButtonState = vm.getButtonState();
        }
        // Called even when vmButtonState is null, so an observer left from a previous model is
        // replaced or dropped.
        updateLiveDataRegistration(0, vmButtonState);


        // With no vm, no LiveData or no value yet, vmButtonStateGetValue stays null and
        // setButtonState receives null.
        if (vmButtonState != null) {
          // read vm.buttonState.getValue()
          vmButtonStateGetValue = vmButtonState.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Applies the state, including null, whenever any flag was set.
        BindingAdapters.setButtonState(this.flashcard, vmButtonStateGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.buttonState
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
    flag mapping end*/
}
