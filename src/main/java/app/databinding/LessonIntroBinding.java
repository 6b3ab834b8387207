/*
 * Concrete binding for a ConstraintLayout root with five id-mapped views, passed to XpAmpBinding2
 * as two image views, a LessonButton and two text views. It has no variables or observed fields.
 * After construction, its rebind cycle only moves mDirtyFlags between 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

@SuppressWarnings("ALL")
public class LessonIntroBinding extends XpAmpBinding2 {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  @Nullable
  private static final SparseIntArray sparseIds = new SparseIntArray();
  
  static {
    sparseIds.put(R.id.bilingbiling, 1);
    sparseIds.put(R.id.amp_icon, 2);
    sparseIds.put(R.id.init_txt, 3);
    sparseIds.put(R.id.subtitle, 4);
    sparseIds.put(R.id.btn_continue, 5);
  }
  
  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;
  
  @NonNull
  private final ConstraintLayout rootLayout;
  
  public LessonIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIds));
  }
  
  private LessonIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of order: the image at slot 2 comes before slot 1, and text slots 3 and
    // 4 come after the button at slot 5. Both image arguments share a type, as do both texts, so a
    // swap still compiles.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView)bindings[2],
        (androidx.appcompat.widget.AppCompatImageView)bindings[1],
        (com.dorsara.cn.widget.LessonButton)bindings[5],
        (com.dorsara.cn.widget.YSTextview)bindings[3],
        (com.dorsara.cn.widget.YSTextview)bindings[4]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned; it sets the flag to 1 and requests the first rebind.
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
