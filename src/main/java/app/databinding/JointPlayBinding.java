/*
 * Binds the button state from a SentenceViewModel's LiveData to a LessonButton in a layout with a
 * joint view and normal and slow play buttons. setQvm and changes of the observed LiveData each
 * set a bit in the dirty mask under this object's lock and request a rebind. executeBindings
 * copies and clears the mask, re-registers the LiveData in observer slot 0, and passes its current
 * value to BindingAdapters.setButtonState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.core.ui.CoreJointView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

import app.data.state.ButtonState;
import app.quiz.viewmodel.SentenceViewModel;

public class JointPlayBinding extends FragmentQ56Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  // bit 0: qvm.buttonState, bit 1: qvm, bit 2: full rebind
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Ten views with ids go to slots 2 to 11. Slot 0 is the root FrameLayout and slot 1 is the
    // LessonButton, which makes 12 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.main_container, 3);
    sViewsWithIds.put(cn.smssdk.R.id.title, 4);
    sViewsWithIds.put(R.id.play_btn, 5);
    sViewsWithIds.put(R.id.play_btn_icon, 6);
    sViewsWithIds.put(R.id.slow_play_btn, 7);
    sViewsWithIds.put(R.id.slow_play_btn_icon, 8);
    sViewsWithIds.put(R.id.joint_view, 9);
    sViewsWithIds.put(R.id.gradient, 10);
    sViewsWithIds.put(R.id.main, 11);
  }

  public JointPlayBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private JointPlayBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // One local field, slot 0, for the button-state LiveData.
    super(bindingComponent, root, 1
        , (LessonButton) bindings[1]
        , (GradientLayout) bindings[10]
        , (CoreJointView) bindings[9]
        , (RelativeLayout) bindings[11]
        , (ConstraintLayout) bindings[3]
        , (SemiSquareButton) bindings[5]
        , (NoRippleAudioButton) bindings[6]
        , (NestedScrollView) bindings[2]
        , (SemiSquareButton) bindings[7]
        , (NoRippleAudioButton) bindings[8]
        , (YSTextview) bindings[4]
        );
    this.lessonButton.setTag(null);
    // The root is not among the superclass arguments, so it is kept in its own field to clear its
    // tag.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-rebind bit 0x4 is set, dropping the all-ones starting value.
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
    if (34 == variableId) {
      setQvm((SentenceViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setQvm(@Nullable SentenceViewModel Qvm) {
    this.qvm = Qvm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Uses the same id 34 that setVariable matches.
    notifyPropertyChanged(34);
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
  private boolean onButtonStateChanged(MutableLiveData<ButtonState> QvmButtonState, int fieldId) {
    // Only field id 0 sets bit 0. The true result makes the base class schedule a rebind.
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
      // Copying and zeroing together under the lock keeps a concurrent change from being cleared
      // without being bound.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SentenceViewModel qvm = this.qvm;
    ButtonState qvmButtonStateValue = null;

    // 0x7 covers all three bits. For example, setQvm gives 0x2, and 0x2 & 0x7 is 2, so the new
    // model's LiveData replaces the old one in slot 0 and its value is read.
    if ((dirtyFlags & 0x7L) != 0) {

        LiveData qvmButtonState = null;
        if (qvm != null) {
          // read qvm.buttonState
          qvmButtonState = qvm.getButtonState();
        }
        // With a null qvm this registers null, so no LiveData stays observed and the button
        // receives null.
        updateLiveDataRegistration(0, qvmButtonState);

        if (qvmButtonState != null) {
          // read qvm.buttonState.value
          qvmButtonStateValue = (ButtonState) qvmButtonState.getValue();
        }
    }

    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdapters.setButtonState(this.lessonButton, qvmButtonStateValue);
    }
  }
}
