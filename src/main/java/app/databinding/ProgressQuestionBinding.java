/*
 * Keeps a custom progress bar in step with a quiz view model's current and total progress, both
 * LiveData of Integer. setVm stores the model under flag 0x4. executeBindings reads both LiveData,
 * registers them as observed fields 0 and 1, and passes their current values together to
 * BindingAdapters.setProgress. When either one emits, onFieldChange sets 0x1 or 0x2, so the next
 * pass recomputes both values. mDirtyFlags is read and written only under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CustomProgressBar;
import com.dorsara.cn.widget.HeaderBar;

import app.kana.lesson.view.QuizViewModel;

public class ProgressQuestionBinding extends PrivaDorBaseLessonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 is absent from this map; it is the progress bar, whose tag the constructor clears.
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.question_container, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ProgressQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ProgressQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 gives the two LiveData registrations slots 0 and 1, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
      , (HeaderBar) bindings[2]
      , (CustomProgressBar) bindings[1]
      , (FrameLayout) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone still passes the 0xf test, so the first pass reads vm even when it is null.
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
    // Only id 44 is routed to setVm; any other id returns false and leaves mVm untouched.
    if (44 == variableId) {
        setVm((QuizViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable QuizViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        // OR preserves a pending 0x1 or 0x2 that has not yet been applied.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // The unchecked cast relies on slot 0 being registered only with vm.getCurProgress().
            return onChangeCurProgress((MutableLiveData<java.lang.Integer>) object, fieldId);
        case 1 :
            // The same holds for slot 1, which is registered only with vm.getTotalProgress().
            return onChangeTotalProgress((MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCurProgress(MutableLiveData<java.lang.Integer> ViewModelCurProgress, int fieldId) {
    // Only fieldId 0, a change of the value, marks the flag; any other id returns false and
    // requests nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTotalProgress(MutableLiveData<java.lang.Integer> ViewModelTotalProgress, int fieldId) {
    // Same rule for the total: fieldId 0 sets 0x2, anything else is ignored.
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
        // Taking a snapshot and clearing together means a change arriving during the pass sets a
        // new flag for a later pass rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Integer vmCurProgressGetValue = null;
    LiveData<java.lang.Integer> vmCurProgress = null;
    LiveData<java.lang.Integer> vmTotalProgress = null;
    QuizViewModel vm = this.mVm;
    java.lang.Integer vmTotalProgressGetValue = null;

    // 0xf covers all four flags; for example, a total-only change (0x2) still rereads the current
    // value as well, because setProgress takes both.
    if ((dirtyFlags & 0xfL) != 0) {



        // With a null vm, both LiveData references stay null, and the registrations below then
        // leave no observer in place.
        if (vm != null) {
          // read vm.curProgress
          vmCurProgress = vm.getCurProgress();
          // read vm.totalProgress
          vmTotalProgress = vm.getTotalProgress();
        }
        // Both slots are registered on every pass, so a new model's LiveData replaces the old
        // one's observer.
        updateLiveDataRegistration(0, vmCurProgress);
        updateLiveDataRegistration(1, vmTotalProgress);


        // Either value can end up null (no vm, no LiveData or no value yet), and it is passed to
        // setProgress as is.
        if (vmCurProgress != null) {
          // read vm.curProgress.getValue()
          vmCurProgressGetValue = vmCurProgress.getValue();
        }
        if (vmTotalProgress != null) {
          // read vm.totalProgress.getValue()
          vmTotalProgressGetValue = vmTotalProgress.getValue();
        }
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // A single call with both values means the bar is never updated with a new total alongside
        // a stale current value, or the reverse.
        BindingAdapters.setProgress(progressBar, vmCurProgressGetValue, vmTotalProgressGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.curProgress
      flag 1 (0x2L): vm.totalProgress
      flag 2 (0x4L): vm
      flag 3 (0x8L): null
    flag mapping end*/
}
