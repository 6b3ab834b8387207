/*
 * Binds the hanzi item layout to its SplitWordViewBinding base. mapBindings fills two slots: the
 * root FrameLayout at slot 0 and the R.id.hanzi text view at slot 1. They go to the base
 * constructor with the text view first and the root second. No variable is bound, so
 * executeBindings only clears the flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class HanziItemBinding extends SplitWordViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hanzi, 1);
  }

  // non-zero while bindings are pending
  private long mDirtyFlags = -1L;

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  public HanziItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the slot count, so each value in sViewsWithIds must be below it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private HanziItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dorsara.cn.widget.MotherLocaleTextView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        );
    // container is the root from slot 0. Its layout tag is cleared once mapping is done, before
    // setRootTag records this binding on root.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
