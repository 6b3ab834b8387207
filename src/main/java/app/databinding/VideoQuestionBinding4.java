/*
 * Holds the views of a video question layout with no variables and no bound expressions. The only
 * state is one dirty bit, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.lesson.VideoQuestionView;

public class VideoQuestionBinding4 extends FragmentQ44aBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  // bit 0: full rebind
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Three views with ids go to slots 1 to 3. Slot 0 is the root FrameLayout kept in mboundView0,
    // so the array has 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.step, 1);
    sViewsWithIds.put(R.id.video_question_view, 2);
    sViewsWithIds.put(R.id.main, 3);
  }

  public VideoQuestionBinding4(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private VideoQuestionBinding4(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Zero local fields, because nothing is observed; onFieldChange accordingly always returns
    // false.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[3]
        , (View) bindings[1]
        , (VideoQuestionView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      // Returns true for every id and stores nothing.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the bit is the whole bind. After this, hasPendingBindings returns false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
