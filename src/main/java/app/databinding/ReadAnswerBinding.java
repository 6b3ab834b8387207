/*
 * Binds a layout with a ConstraintLayout root and no variables. mapBindings fills five slots, the
 * root plus the four ids registered in the static block, and the private constructor passes slots
 * 1 to 4 to MarkAsReadBinding. The dirty flag only tracks a pending rebind, which executeBindings
 * clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public class ReadAnswerBinding extends MarkAsReadBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.bg_decor, 1);
    viewsWithIds.put(R.id.as_read_btn, 2);
    viewsWithIds.put(R.id.as_read_txt, 3);
    viewsWithIds.put(R.id.correct_icon, 4);
  }

  @NonNull
  private final ConstraintLayout root;

  public ReadAnswerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: index 0 for the root and 1 to 4 from viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private ReadAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the superclass parameters: as_read_btn (slot 2), as_read_txt (3), bg_decor
    // (1), then correct_icon (4).
    super(bindingComponent, root, 0
        , (RCRelativeLayout) bindings[2]
        , (YSTextview) bindings[3]
        , (LottieAnimationView) bindings[1]
        , (RCRelativeLayout) bindings[4]
        );
    this.root = (ConstraintLayout) bindings[0];
    // Frees the tag used to find the root during mapping; setRootTag then records this binding on
    // the root.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; setting it alone overwrites the all-ones initial value.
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
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
