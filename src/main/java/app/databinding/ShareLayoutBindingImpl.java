/*
 * Concrete binding for a layout whose root is a LinearLayout holding seven views with ids, which
 * it passes to ShareCardBinding3. It has no variables or observable fields, so the dirty flag only
 * tracks the first pass. invalidateAll in the constructor sets the flag, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class ShareLayoutBindingImpl extends ShareCardBinding3 {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot numbers start at 1 because slot 0 holds the root LinearLayout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.share_date, 2);
    sViewsWithIds.put(R.id.share_sub_title, 3);
    sViewsWithIds.put(R.id.special_day, 4);
    sViewsWithIds.put(R.id.special_day_type, 5);
    sViewsWithIds.put(R.id.share_layout, 6);
    sViewsWithIds.put(R.id.share_card_sub_intro, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // Non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  public ShareLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ShareLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the superclass constructor, not slot order: share_card_sub_intro sits in
      // slot 7 yet is the second view passed, and share_layout in slot 6 is the fourth.
      super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.AvatarView) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.ShadowText) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True right after construction, since invalidateAll leaves the flag at 1, until
    // executeBindings sets it to 0.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so no change is reported as needing a rebind.
      return false;
  }
}
