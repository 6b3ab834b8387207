/*
 * Binds a layout whose root FrameLayout and YSTextview with id num are handed to
 * RatioButtonBinding. The layout has no variables or observed fields, so binding only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class NumBinding extends RatioButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps R.id.num to slot 1 of the array from mapBindings; slot 0 is the root.
    sViewsWithIds.put(R.id.num, 1);
  }

  /**
   * Starts at -1, with all bits set, so hasPendingBindings is true before the first pass.
   */
  private long mDirtyFlags = -1L;

  // 0:android.widget.FrameLayout
  public NumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so clearing the flags is the whole pass.
      mDirtyFlags = 0;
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  private NumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (com.dorsara.cn.widget.YSTextview) bindings[1]
        );
    // Clears the root's binding tag, registers this binding on the root, then schedules the first
    // pass.
    this.frameContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
