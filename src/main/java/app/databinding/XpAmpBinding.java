/*
 * Concrete binding with no variables for a layout whose root FrameLayout holds one id-tagged child
 * view. The constructor maps both views, gives the child to its abstract superclass, tags the root
 * and calls invalidateAll. A single dirty bit marks a pending rebind until executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class XpAmpBinding extends ActivityXpAmpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only one id is mapped, to slot 1. With the root in slot 0, this gives the size of 2 passed
    // to mapBindings.
    sViewsWithIds.put(R.id.xp_amp_view, 1);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public XpAmpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private XpAmpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells ViewDataBinding there are no observable local fields to track.
    super(bindingComponent, root, 0
        , (com.dorsara.cn.ui.challenge.XpAmpView) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The field initializer has already set every bit. This narrows the flags to bit 0 and
    // schedules the first pass.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never makes this binding dirty.
    return false;
  }


  @Override
  public void executeBindings() {
    // the layout has no variables, so binding only clears the dirty flags
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
