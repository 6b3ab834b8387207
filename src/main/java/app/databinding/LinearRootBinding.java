/*
 * Concrete binding whose layout has only a LinearLayout root, which it hands to
 * MultipleWordComponentBinding. With no variables or observed fields, executeBindings just clears
 * the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("ALL")
public class LinearRootBinding extends MultipleWordComponentBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  /**
   * Null because no child view is looked up by id; only the root is mapped.
   */
  @Nullable
  private static final SparseIntArray sparseIds = null;
  
  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;
  
  public LinearRootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is enough, since the array holds only the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseIds));
  }
  
  private LinearRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.LinearLayout)bindings[0]
    );
    // rootLayout is not declared in this class; it comes from the superclass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 1 and asks for a rebind, so hasPendingBindings reports true until
    // executeBindings clears it.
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
