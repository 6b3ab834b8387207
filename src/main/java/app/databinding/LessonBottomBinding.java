/*
 * Keeps the inherited reviewBtn in step with vm.buttonState for kp_masteried_list_fragment.
 * Setting vm, a change in the observed LiveData and invalidateAll each set one dirty bit and
 * request a rebind. executeBindings then takes all bits under the lock, reads the LiveData again
 * from vm, registers it in observable slot 0 and hands its value to
 * BindingAdapters.setButtonState.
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
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.course.download.PracticeButtonViewModel2;
import app.data.state.ButtonState;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binds the views of R.layout.kp_masteried_list_fragment for KpMasteriedListFragmentBinding and
 * binds the lesson button to vm.buttonState. The other views are only found by id.
 */
public class LessonBottomBinding extends KpMasteriedListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gradient_layout, 1);
    sViewsWithIds.put(R.id.frame_layout, 2);
    sViewsWithIds.put(R.id.text_view, 3);
    sViewsWithIds.put(R.id.lesson_button, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }

  // views
  @NonNull
  private final View mboundView0;

  // bit 0: vm.buttonState, bit 1: vm, bit 2: full rebind
  private long mDirtyFlags = -1L;

  public LessonBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    int index = sViewsWithIds.get(root.getId(), -1);
    // Example: a root carrying R.id.frame_layout gives index 2. When mapBindings left slot 2 null,
    // the root fills it and becomes the FrameLayout passed on below; an id outside the table gives
    // -1 and nothing changes.
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private LessonBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the LiveData slot 0 that executeBindings registers.
    super(bindingComponent, root, 1
        , (GradientLayout) bindings[1]
        , (FrameLayout) bindings[2]
        , (YSTextview) bindings[3]
        , (LessonButton) bindings[4]
        , (RecyclerView) bindings[5]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 44 is accepted; any other id returns false and leaves vm as it was.
    if (44 == variableId) {
      setVm((PracticeButtonViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable PracticeButtonViewModel2 Vm) {
    this.vm = Vm;
    synchronized(this) {
      // Bit 0x2 makes the next pass fetch vm.getButtonState again, so a new view model swaps the
      // observed LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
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

  private boolean onButtonStateChanged(MutableLiveData<ButtonState> VmButtonState, int fieldId) {
    // Only field id 0 sets bit 0x1 and returns true, which makes the base class request a rebind;
    // other ids return false.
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
      // Reading and clearing the flags together under the lock lets a change that arrives mid-pass
      // set fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PracticeButtonViewModel2 vm = this.vm;
    ButtonState vmButtonStateValue = null;

    if ((dirtyFlags & 0x7L) != 0) {
        LiveData<ButtonState> vmButtonState = null;
        if (vm != null) {
          // read vm.buttonState
          vmButtonState = vm.getButtonState();
        }
        // This runs even when vm is null: registering null drops the old observer, so the previous
        // view model's LiveData stops marking this binding dirty.
        updateLiveDataRegistration(0, vmButtonState);

        if (vmButtonState != null) {
          // read vm.buttonState.value
          vmButtonStateValue = vmButtonState.getValue();
        }
    }

    // Mask 0x7 covers all three bits. After invalidateAll the flags are 0x4, 0x4 & 0x7 is nonzero,
    // and the adapter runs, receiving null when vm or its value is null.
    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdapters.setButtonState(this.reviewBtn, vmButtonStateValue);
    }
  }
}
