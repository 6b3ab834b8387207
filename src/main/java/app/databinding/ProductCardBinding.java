/*
 * Binds a card layout that has a ConstraintLayout root and declares no variables. mapBindings
 * collects the root and twelve id'd views into a 13-slot array; the private constructor hands
 * slots 1 to 12 to PremiumCardBinding and keeps slot 0 as root. With nothing to evaluate, the
 * dirty flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.ArcView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

public class ProductCardBinding extends PremiumCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    // Each id's value is the array slot the private constructor reads it from; slot 0 is left for
    // the root.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.card, 1);
    viewsWithIds.put(R.id.gradient_bg, 2);
    viewsWithIds.put(R.id.guide, 3);
    viewsWithIds.put(R.id.guide1, 4);
    viewsWithIds.put(R.id.guide2, 5);
    viewsWithIds.put(R.id.guide3, 6);
    viewsWithIds.put(R.id.guide4, 7);
    viewsWithIds.put(R.id.guide5, 8);
    viewsWithIds.put(R.id.arcview, 9);
    viewsWithIds.put(R.id.type, 10);
    viewsWithIds.put(R.id.price, 11);
    viewsWithIds.put(R.id.banner, 12);
  }

  @NonNull
  private final ConstraintLayout root;

  public ProductCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the slot count: one root plus the twelve ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
  }

  private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the superclass in its parameter order, not slot order: arcview (slot 9) first,
    // banner (slot 12) second, then card (slot 1).
    super(bindingComponent, root, 0
        , (ArcView) bindings[9]
        , (YSTextview) bindings[12]
        , (DorsaRaCardView) bindings[1]
        , (GradientLayout) bindings[2]
        , (Guideline) bindings[3]
        , (Guideline) bindings[4]
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        , (Guideline) bindings[7]
        , (Guideline) bindings[8]
        , (YSTextview) bindings[11]
        , (YSTextview) bindings[10]
        );
    this.root = (ConstraintLayout) bindings[0];
    // The root was located through its tag during mapping; clearing it frees the tag before
    // setRootTag marks the root as belonging to this binding.
    this.root.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every dirty bit, narrows them to bit 0 and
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
      // True from construction until the first executeBindings clears the flags.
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
      // With no expressions to evaluate, executing bindings only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
