/*
 * Concrete binding for a FrameLayout root that contains two RCRelativeLayout views and a title
 * text, all passed to ShortCutGroupBinding. It declares no variables, so the rebind cycle only
 * toggles mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

@SuppressWarnings("ALL")
public class MainIconTitleBinding extends ShortCutGroupBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  @Nullable
  private static final SparseIntArray sparseIds = new SparseIntArray();
  
  static {
    sparseIds.put(R.id.main, 1);
    sparseIds.put(cn.smssdk.R.id.icon, 2);
    sparseIds.put(cn.smssdk.R.id.title, 3);
  }
  
  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;
  
  @NonNull
  private final FrameLayout rootFrame;
  
  public MainIconTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 plus the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
  }
  
  private MainIconTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The icon view at slot 2 is passed before the main view at slot 1. Both are RCRelativeLayout,
    // so swapping them compiles but fills the wrong superclass fields.
    super(bindingComponent, root, 0, (com.dorsara.cn.widget.RCRelativeLayout)bindings[2],
        (com.dorsara.cn.widget.RCRelativeLayout)bindings[1],
        (com.dorsara.cn.widget.YSTextview)bindings[3]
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
