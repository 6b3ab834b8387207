/*
 * Concrete binding for a LinearLayout root holding three VideoControlButton views, which are
 * passed to VideoQuestionControlViewBinding. It has no variables or observed fields. Rebinding
 * only sets mDirtyFlags to 1 in invalidateAll and back to 0 in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

@SuppressWarnings("ALL")
public class VideoControlsBinding extends VideoQuestionControlViewBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  @Nullable
  private static final SparseIntArray sparseIds = new SparseIntArray();
  
  static {
    sparseIds.put(R.id.slow_play, 1);
    sparseIds.put(R.id.play, 2);
    sparseIds.put(R.id.show_question, 3);
  }
  
  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  public VideoControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
  }
  
  private VideoControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes slots in the order 2, 3, 1, so play comes first and slow_play last. All three share a
    // type, so a wrong order compiles but puts buttons in the wrong superclass fields.
    super(bindingComponent, root, 0, (com.dorsara.cn.widget.lesson.VideoControlButton)bindings[2],
        (com.dorsara.cn.widget.lesson.VideoControlButton)bindings[3],
        (com.dorsara.cn.widget.lesson.VideoControlButton)bindings[1]
    );
    this.rootLayout = (android.widget.LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
