/*
 * Concrete binding for a lesson list item with no variables and no observed fields. It locates
 * eight views by id plus the root, passes them to LessonListItemBinding, and keeps one dirty flag
 * that only records whether a rebind is pending. Construction marks the binding dirty and asks for
 * a rebind; executeBindings clears the flag and evaluates nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public class LessonItemBinding extends LessonListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to a slot in the bindings array. Slot 0 holds the root, so these values run 1
    // to 8 and mapBindings is sized 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.group_title, 1);
    sViewsWithIds.put(R.id.card_container, 2);
    sViewsWithIds.put(R.id.lesson_icon_layout, 3);
    sViewsWithIds.put(R.id.lesson_icon, 4);
    sViewsWithIds.put(R.id.lesson_name, 5);
    sViewsWithIds.put(R.id.lesson_subtitle, 6);
    sViewsWithIds.put(R.id.lesson_state_layout, 7);
    sViewsWithIds.put(R.id.leson_state_icon, 8);
  }

  public LessonItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LessonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view found at that slot, for example bindings[2] from
    // card_container as the CardView and bindings[0] as the root ConstraintLayout.
    super(bindingComponent, root, 0
        , (CardView) bindings[2]
        , (YSTextview) bindings[1]
        , (ImageView) bindings[8]
        , (ImageView) bindings[4]
        , (RCRelativeLayout) bindings[3]
        , (YSTextview) bindings[5]
        , (RCRelativeLayout) bindings[7]
        , (YSTextview) bindings[6]
        , (ConstraintLayout) bindings[0]
        );
    this.main.setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding on the root returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Starts at all bits set; 0x1 marks it invalid, and hasPendingBindings stays true until
        // executeBindings resets it to 0.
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
}
