/*
 * Binds a picture question's button state and an image option adapter into a list layout: the
 * LiveData value goes to a LessonButton and the adapter goes to the RecyclerView. setQvm,
 * setAdapter and changes of the observed LiveData each set their own dirty bit under this object's
 * lock and request a rebind. executeBindings copies and clears the mask, and each of the two
 * targets is updated only when one of its own bits or the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

import app.data.state.ButtonState;
import app.quiz.viewmodel.PictureQuestionViewModel;
import app.lesson.adapter3.ImageOptionAdapter;

public class PlaybackListBinding extends FragmentQ28Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // bit 0: qvm.buttonState, bit 1: qvm, bit 2: adapter, bit 3: full rebind
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Views with ids fill slots 3 to 10. Slots 0 to 2 hold the root RelativeLayout, the
    // RecyclerView and the LessonButton, whose tags are cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(cn.smssdk.R.id.title, 4);
    sViewsWithIds.put(R.id.button_layout, 5);
    sViewsWithIds.put(R.id.play_btn, 6);
    sViewsWithIds.put(R.id.play_btn_icon, 7);
    sViewsWithIds.put(R.id.slow_play_btn, 8);
    sViewsWithIds.put(R.id.slow_play_btn_icon, 9);
    sViewsWithIds.put(R.id.gradient, 10);
  }

  public PlaybackListBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PlaybackListBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // One local field, slot 0, for the button-state LiveData.
    super(bindingComponent, root, 1
        , (LessonButton) bindings[2]
        , (LinearLayout) bindings[5]
        , (GradientLayout) bindings[10]
        , (RelativeLayout) bindings[0]
        , (SemiSquareButton) bindings[6]
        , (NoRippleAudioButton) bindings[7]
        , (RecyclerView) bindings[1]
        , (NestedScrollView) bindings[3]
        , (SemiSquareButton) bindings[8]
        , (NoRippleAudioButton) bindings[9]
        , (YSTextview) bindings[4]
        );
    this.lessonButton.setTag(null);
    this.main.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is the full rebind, and it is part of both masks in executeBindings, so the
        // first bind sets both the button and the adapter.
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
    // Two ids are accepted. Any other id returns false without storing anything.
    if (34 == variableId) {
      setQvm((PictureQuestionViewModel) variable);
    }
    else if (1 == variableId) {
      setAdapter((ImageOptionAdapter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setQvm(@Nullable PictureQuestionViewModel Qvm) {
    this.qvm = Qvm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable ImageOptionAdapter Adapter) {
    this.adapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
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
    // Both fields are read on every pass, but the adapter is used only when the 0xc test passes.
    PictureQuestionViewModel qvm = this.qvm;
    // read adapter
    ImageOptionAdapter adapter = this.adapter;
    ButtonState qvmButtonStateValue = null;

    // 0xb is bits 0, 1 and 3. For example, setAdapter alone gives 0x4, and 0x4 & 0xb is 0, so the
    // LiveData is neither re-registered nor read, and the button keeps its state.
    if ((dirtyFlags & 0xbL) != 0) {

        LiveData qvmButtonState = null;
        if (qvm != null) {
          // read qvm.buttonState
          qvmButtonState = qvm.getButtonState();
        }
        updateLiveDataRegistration(0, qvmButtonState);

        if (qvmButtonState != null) {
          // read qvm.buttonState.value
          qvmButtonStateValue = (ButtonState) qvmButtonState.getValue();
        }
    }

    if ((dirtyFlags & 0xbL) != 0) {
      BindingAdapters.setButtonState(this.lessonButton, qvmButtonStateValue);
    }
    // 0xc is bits 2 and 3. A qvm change (0x2) or a LiveData change (0x1) leaves the RecyclerView's
    // adapter untouched.
    if ((dirtyFlags & 0xcL) != 0) {
      BindingAdapters.setAdapter(this.recyclerView, adapter);
    }
  }
}
