/*
 * Concrete binding with no variables for a layout whose root ConstraintLayout holds a title text
 * and a flow layout. The constructor maps the three views, passes the two children to its abstract
 * superclass, tags the root and calls invalidateAll. One dirty bit records a pending rebind until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.smssdk.R;

public class TagItemBinding extends AllCategoryViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The two ids come from two different R classes: title from the imported one and tag_layout
    // from the fully qualified one. With the root in slot 0 they take slots 1 and 2, hence the
    // size of 3 given to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.dorsara.cn.R.id.tag_layout, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public TagItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2, the flow layout, comes before slot 1, the title, to match the superclass parameter
    // order.
    super(bindingComponent, root, 0
        , (com.dorsara.cn.widget.PowerFlowLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because executeBindings has nothing to bind. Any nonzero value
        // makes hasPendingBindings return true.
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
    // No observable fields are registered, so a change can never mark the binding dirty, and false
    // reports exactly that.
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
