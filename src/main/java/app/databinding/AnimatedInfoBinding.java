/*
 * Binds a button state held in a view model's LiveData onto a LessonButton inside a scrolling
 * layout with an animation view. setVm and changes of the observed LiveData each set a bit in a
 * dirty mask under this object's lock and request a rebind. executeBindings then copies and clears
 * the mask, re-registers the LiveData in observer slot 0, and passes its current value to
 * BindingAdapters.setButtonState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;

import app.data.state.ButtonState;
import app.quiz.viewmodel.ButtonStateViewModel;

public class AnimatedInfoBinding extends FragmentQ3021Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // bit 0: vm.buttonState, bit 1: vm, bit 2: full rebind
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps the six views that have ids to slots 2 to 7 of the array built by mapBindings. The size
    // of 8 passed in the constructor must stay above the largest slot used here or in the casts
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.content_layout, 3);
    sViewsWithIds.put(R.id.animate_view, 4);
    sViewsWithIds.put(R.id.info_layout, 5);
    sViewsWithIds.put(R.id.text_info, 6);
    sViewsWithIds.put(R.id.gradient, 7);
  }

  public AnimatedInfoBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AnimatedInfoBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The 1 is the count of observed local fields, matching the single LiveData slot 0 used by
    // updateLiveDataRegistration.
    super(bindingComponent, root, 1
        , (LottieAnimationView) bindings[4]
        , (FrameLayout) bindings[0]
        , (LessonButton) bindings[1]
        , (ConstraintLayout) bindings[3]
        , (GradientLayout) bindings[7]
        , (LinearLayout) bindings[5]
        , (NestedScrollView) bindings[2]
        , (TextView) bindings[6]
        );
    // Only the two views that receive bound values, slots 0 and 1, have their tags cleared.
    // setRootTag then attaches this binding to the root view.
    this.frameLayout.setTag(null);
    this.lessonButton.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones mask with only the full-rebind bit 0x4 and schedules the first
    // bind.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (44 == variableId) {
      setVm((ButtonStateViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVm(@Nullable ButtonStateViewModel Vm) {
    this.vm = Vm;
    synchronized(this) {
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
    // Only field id 0 marks bit 0 dirty. Returning true tells the base class to schedule a rebind.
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
      // Copying and zeroing under the lock means a change that arrives during the bind sets a
      // fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ButtonStateViewModel vm = this.vm;
    ButtonState vmButtonStateValue = null;

    // 0x7 covers all three bits, so any cause re-reads the LiveData. For example, a LiveData
    // change alone gives 0x1, and 0x1 & 0x7 is 1.
    if ((dirtyFlags & 0x7L) != 0) {

        LiveData vmButtonState = null;
        if (vm != null) {
          // read vm.buttonState
          vmButtonState = vm.getButtonState();
        }
        // Also runs when vm is null, so slot 0 then holds no LiveData and the button receives
        // null.
        updateLiveDataRegistration(0, vmButtonState);

        if (vmButtonState != null) {
          // read vm.buttonState.value
          vmButtonStateValue = (ButtonState) vmButtonState.getValue();
        }
    }

    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdapters.setButtonState(this.lessonButton, vmButtonStateValue);
    }
  }
}
