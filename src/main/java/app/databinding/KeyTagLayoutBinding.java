/*
 * Concrete binding built on LayoutLabelTextInputBinding for a LinearLayout root holding a
 * YSTextview and two PowerFlowLayouts. The public constructor has mapBindings collect the views
 * into an array by the slots in sViewsWithIds, and the private one hands them to the superclass.
 * Two click callbacks can be set directly or through setVariable. mDirtyFlags marks a pending
 * rebind: invalidateAll sets it and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

import app.ui.listener.ViewCallbacks;

public class KeyTagLayoutBinding extends LayoutLabelTextInputBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps view ids to slots in the array that mapBindings fills: trans to 1, tag_layout to 2 and
    // key_layout to 3. Slot 0 holds the root view, which has no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.trans, 1);
    sViewsWithIds.put(R.id.tag_layout, 2);
    sViewsWithIds.put(R.id.key_layout, 3);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true as soon as the object exists. The
   * constructor then replaces this value with 0x4 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public KeyTagLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count, made up of the root plus the three ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private KeyTagLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed, which matches onFieldChange handling none. Each slot is cast
    // to the view type the superclass constructor expects, so the argument order is 3, 0, 2, 1.
    super(bindingComponent, root, 0
        , (com.dorsara.cn.widget.PowerFlowLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (com.dorsara.cn.widget.PowerFlowLayout) bindings[2]
        , (com.dorsara.cn.widget.YSTextview) bindings[1]
        );
    // Clears the root's tag left from mapping. setRootTag then stores this binding on the root so
    // it can be found from the view.
    this.labelLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings report true. requestRebind then schedules
        // executeBindings.
        mDirtyFlags = 0x4L;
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
    // Id 14 goes to setKeyCallback and id 41 to setTagCallback. Any other id leaves variableSet
    // false, telling the caller this binding did not take the variable.
    if (14 == variableId) {
      setKeyCallback((ViewCallbacks.ClickCallback) variable);
    }
    else if (41 == variableId) {
      setTagCallback((ViewCallbacks.ClickCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setKeyCallback(@Nullable ViewCallbacks.ClickCallback Callback) {
    // Stores the callback in the field inherited from LayoutLabelTextInputBinding and returns
    // without touching mDirtyFlags.
    this.keyCallback = Callback;
  }

  @Override
  public void setTagCallback(@Nullable ViewCallbacks.ClickCallback TagCallback) {
    this.tagCallback = TagCallback;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting the flags is the whole pass, so hasPendingBindings turns false right after it.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
