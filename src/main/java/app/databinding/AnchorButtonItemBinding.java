/*
 * Lays out a ConstraintLayout-rooted view tree in seven slots and hands the six child slots to the
 * superclass constructor as typed views. mapBindings fills an array indexed by the slot numbers in
 * sViewsWithIds, and the private constructor casts each entry to its widget type. There are no
 * variables and no observed fields, so the dirty-flag cycle only records that a first pass is
 * pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public class AnchorButtonItemBinding extends ShortcutFinishBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Numbering starts at 1 because slot 0 is the root view, which is why mapBindings is given 7
    // to cover slots 0 through 6.
    sViewsWithIds.put(com.dorsara.cn.R.id.achor, 1);
    sViewsWithIds.put(cn.smssdk.R.id.icon, 2);
    sViewsWithIds.put(com.dorsara.cn.R.id.text_layout, 3);
    sViewsWithIds.put(cn.smssdk.R.id.title, 4);
    sViewsWithIds.put(cn.smssdk.R.id.info, 5);
    sViewsWithIds.put(com.dorsara.cn.R.id.button, 6);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public AnchorButtonItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AnchorButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed. The superclass argument order differs
    // from slot order (slot 1 first, slot 6 second), so each cast must match the real view class
    // in that slot or construction throws ClassCastException.
    super(bindingComponent, root, 0
      , (View) bindings[1]
      , (LessonButton) bindings[6]
      , (AppCompatImageView) bindings[2]
      , (YSTextview) bindings[5]
      , (LinearLayout) bindings[3]
      , (YSTextview) bindings[4]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to the root view so later lookups on that view find this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment is enough because 0x1 is the only flag this binding has.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The lock pairs with every writer of mDirtyFlags, since a long write is not guaranteed to
        // be atomic without it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for every id even though nothing is stored, so a caller cannot tell an
      // unknown variable from an accepted one.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With no views to update, clearing the flag is the whole pass; hasPendingBindings then
        // reports false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
