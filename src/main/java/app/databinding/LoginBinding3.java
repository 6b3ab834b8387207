/*
 * Resolves twelve view slots of a RelativeLayout-rooted screen by id and passes the eleven child
 * slots to the superclass as typed inputs, text views, layouts, a checkbox and a progress bar. It
 * holds no variables and observes nothing, so its dirty-flag cycle only marks one initial pass and
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public class LoginBinding3 extends PhoneTokenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 11 follow this order; slot 0 is the root, hence the count of 12 given to
    // mapBindings.
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.phone_input, 2);
    sViewsWithIds.put(R.id.send_aera, 3);
    sViewsWithIds.put(R.id.send_code_btn, 4);
    sViewsWithIds.put(R.id.count_time, 5);
    sViewsWithIds.put(R.id.token_input, 6);
    sViewsWithIds.put(R.id.login_info_layout, 7);
    sViewsWithIds.put(R.id.login_check_box, 8);
    sViewsWithIds.put(R.id.login_info, 9);
    sViewsWithIds.put(R.id.login, 10);
    sViewsWithIds.put(R.id.progress, 11);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public LoginBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LoginBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is the superclass's order, not slot order (slot 5 first, slot 1 second, slot
    // 10 third), so each cast must match the real view class in its slot or it throws
    // ClassCastException.
    super(bindingComponent, root, 0
      , (YSTextview) bindings[5]
      , (HeaderBar) bindings[1]
      , (LinearLayout) bindings[10]
      , (MaterialCheckBox) bindings[8]
      , (YSTextview) bindings[9]
      , (LinearLayout) bindings[7]
      , (EditText) bindings[2]
      , (YSProgressBar) bindings[11]
      , (LinearLayout) bindings[3]
      , (YSTextview) bindings[4]
      , (EditText) bindings[6]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which has nothing to write.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment works because 0x1 is the only flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reading under the same lock as the writers guards against a torn long value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts every id without storing anything, so callers always see success.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no data change ever marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the entire pass; hasPendingBindings stays false until
        // invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
