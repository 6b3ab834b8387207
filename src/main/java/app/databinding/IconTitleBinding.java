/*
 * Concrete binding for a layout whose root FrameLayout holds an icon view and a title text, and it
 * hands both to TitleBarBinding. It holds no variables, so executeBindings only clears the dirty
 * flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.smssdk.R;

@SuppressWarnings("ALL")
public class IconTitleBinding extends TitleBarBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  /**
   * Maps view ids to slots in the array that mapBindings returns: icon goes to 1 and title to 2.
   * Slot 0 is taken by the root frame below.
   */
  @Nullable
  private static final SparseIntArray sparseIds = new SparseIntArray();
  
  static {
    sparseIds.put(R.id.icon, 1);
    sparseIds.put(R.id.title, 2);
  }
  
  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;
  
  @NonNull
  private final FrameLayout rootFrame;
  
  public IconTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for three slots: one for the root plus one for each sparseIds entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIds));
  }
  
  private IconTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.view.View)bindings[1],
        (com.dorsara.cn.widget.YSTextview)bindings[2]
    );
    this.rootFrame = (android.widget.FrameLayout)bindings[0];
    // Clears the root's plain tag before setRootTag records this binding on root.
    this.rootFrame.setTag(null);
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
