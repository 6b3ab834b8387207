/*
 * Builds the concrete binding for layout_mastery. The public constructor gathers the root and six
 * id-tagged views into a seven-slot array and passes slots 1 to 6 to LayoutMasteryBinding in
 * declaration order. The dirty flag only records that a pass is owed, and executeBindings clears
 * it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

/**
 * Binds the views of R.layout.layout_mastery for LayoutMasteryBinding. The views are found by id and the layout
 * declares no variables, so a pass only clears the dirty flags.
 */
public class LayoutMasteryBindingImpl extends LayoutMasteryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot in the mapBindings array, so it must match the cast order in the
    // private constructor. For example, mastery_main lands in slot 1 and becomes masteryMain.
    sViewsWithIds.put(R.id.mastery_main, 1);
    sViewsWithIds.put(R.id.text1, 2);
    sViewsWithIds.put(R.id.text2, 3);
    sViewsWithIds.put(R.id.text3, 4);
    sViewsWithIds.put(R.id.text4, 5);
    sViewsWithIds.put(R.id.percent_view, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flags: a single bit for a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutMasteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: slot 0 for the root plus one for each id registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutMasteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.dorsara.cn.widget.YSTextview) bindings[2]
        , (com.dorsara.cn.widget.YSTextview) bindings[3]
        , (com.dorsara.cn.widget.YSTextview) bindings[4]
        , (com.dorsara.cn.widget.YSTextview) bindings[5]
        , (com.dorsara.cn.widget.MasteryBar) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find the root, and setRootTag then stores
    // this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones field value with 0x1 and schedules the first pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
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
