/*
 * Concrete binding for a layout with no data variables. It finds the root ConstraintLayout and
 * eight id-tagged child views in one pass, hands the children to its abstract superclass, and
 * tracks only whether a rebind is pending. The constructor maps the views, tags the root, then
 * calls invalidateAll, which sets one dirty bit and requests a rebind. executeBindings later
 * clears that bit, so hasPendingBindings is true only between those two calls. setVariable and
 * onFieldChange observe nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class LessonResultBinding extends ActivityShortcutPrepareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each view id maps to its slot in the bindings array. Slot 0 is kept for the root, so the ids
    // fill slots 1 to 8, and 9 is the array size passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.achor, 1);
    sViewsWithIds.put(cn.smssdk.R.id.icon, 2);
    sViewsWithIds.put(R.id.text_layout, 3);
    sViewsWithIds.put(cn.smssdk.R.id.info, 4);
    sViewsWithIds.put(R.id.buttons_layout, 5);
    sViewsWithIds.put(R.id.start_btn, 6);
    sViewsWithIds.put(R.id.cancelbutton, 7);
    sViewsWithIds.put(R.id.progess_mask, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public LessonResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LessonResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable local fields. The casts follow the superclass constructor's
    // parameter order rather than slot order, so slot 5 is passed before slot 2.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (com.dorsara.cn.widget.LessonButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.dorsara.cn.widget.YSTextview) bindings[4]
        , (com.dorsara.cn.widget.LessonDownloadProgressView) bindings[8]
        , (com.dorsara.cn.widget.LessonButton) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The field initializer has already set every dirty bit by now. This call narrows the flags to
    // the single bit this binding uses and schedules the first pass.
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
