/*
 * Binding whose single view is the root, cast to PowerFlowLayout and passed to
 * MultipleInputBinding. No ids are looked up, so sViewsWithIds is null and mapBindings is given
 * one slot. It has no variables; its dirty flag only records that a rebind was requested, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.widget.PowerFlowLayout;

public class PowerFlowItemBinding extends MultipleInputBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  public PowerFlowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private PowerFlowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If the layout's root is not a PowerFlowLayout, this cast throws ClassCastException during
    // construction.
    super(bindingComponent, root, 0
        , (PowerFlowLayout) bindings[0]
        );
    this.flowLayout.setTag(null);
    setRootTag(root);
    // Runs last, after super and the instance initializer, so it overwrites the initial all-ones
    // flag with 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings stores 0.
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
    boolean variableSet = true;
    return variableSet;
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
