/*
 * Holds the views of a fill-in-the-blank input layout and accepts a FillBlankViewModel3, but binds
 * no expressions. executeBindings only clears the dirty mask. setQvm stores the model without
 * setting a dirty bit, notifying or requesting a rebind, so setting it changes nothing on screen
 * by itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.core.ui.CoreMutilpleJointWordsInputView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.InputOrLabelCheckButton;
import com.dorsara.cn.widget.InputViewInLabelQuestion;
import com.dorsara.cn.widget.YSTextview;

import app.quiz.viewmodel.FillBlankViewModel3;

public class InputQuestionBinding extends FragmentQ1004Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  // bit 1: full rebind
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Eleven views are mapped to slots 1 to 11 of the 12-slot array. Slot 0 is the root
    // FrameLayout, which is kept in mboundView0 rather than passed to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.step, 2);
    sViewsWithIds.put(R.id.step2, 3);
    sViewsWithIds.put(cn.smssdk.R.id.title, 4);
    sViewsWithIds.put(R.id.joint_view, 5);
    sViewsWithIds.put(R.id.input_container, 6);
    sViewsWithIds.put(R.id.trans, 7);
    sViewsWithIds.put(R.id.input_view, 8);
    sViewsWithIds.put(R.id.gradient, 9);
    sViewsWithIds.put(R.id.button, 10);
    sViewsWithIds.put(R.id.main, 11);
  }

  public InputQuestionBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private InputQuestionBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Zero observed local fields, because nothing here registers a LiveData; for the same reason
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (InputOrLabelCheckButton) bindings[10]
        , (GradientLayout) bindings[9]
        , (LinearLayout) bindings[6]
        , (InputViewInLabelQuestion) bindings[8]
        , (CoreMutilpleJointWordsInputView) bindings[5]
        , (RelativeLayout) bindings[11]
        , (NestedScrollView) bindings[1]
        , (View) bindings[2]
        , (View) bindings[3]
        , (YSTextview) bindings[4]
        , (YSTextview) bindings[7]
            );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Until executeBindings runs, this bit keeps hasPendingBindings true.
        mDirtyFlags = 0x2L;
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
    // Only id 34 is accepted; any other id returns false and nothing is stored.
    if (34 == variableId) {
      setQvm((FillBlankViewModel3) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setQvm(@Nullable FillBlankViewModel3 Qvm) {
    this.qvm = Qvm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the mask is the whole bind. Afterwards hasPendingBindings returns false until
      // invalidateAll sets the bit again.
      mDirtyFlags = 0;
    }
  }
}
