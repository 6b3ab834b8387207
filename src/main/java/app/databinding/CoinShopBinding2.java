/*
 * Binds the coin shop layout's views to the typed fields of CoinShopBinding by walking the
 * inflated view tree once. The static map gives each view id a slot, and mapBindings fills an
 * 11-slot array with the root in slot 0. The private constructor then casts each slot into the
 * parent constructor. No variables or observable fields are handled, so the dirty flag only
 * records whether a rebind pass is outstanding: invalidateAll sets it and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public class CoinShopBinding2 extends CoinShopBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Starts nonzero, so hasPendingBindings already reports true before invalidateAll runs; any
   * nonzero value means a pass is pending.
   */
  private long dirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
    viewIdMap.put(R.id.header, 1);
    viewIdMap.put(R.id.shop_layout, 2);
    viewIdMap.put(R.id.main_container, 3);
    viewIdMap.put(R.id.coin_count, 4);
    viewIdMap.put(R.id.coin_title, 5);
    viewIdMap.put(R.id.earn_coin_btn, 6);
    viewIdMap.put(R.id.item_layout, 7);
    viewIdMap.put(R.id.vip_layout, 8);
    viewIdMap.put(R.id.p_layout, 9);
    viewIdMap.put(R.id.progress_bar, 10);
  }

  public CoinShopBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 11 slots cover the root at index 0 plus indices 1 through 10 from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
  }

  private CoinShopBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast follows the static map. For example, R.id.coin_count is put at 4, so bindings[4]
    // becomes the first YSTextview argument. Changing an index in the static block means changing
    // the matching cast here, or construction throws ClassCastException.
    super(bindingComponent, root, 0, (YSTextview) bindings[4], (YSTextview) bindings[5], (LinearLayout) bindings[6], (HeaderBar) bindings[1], (LinearLayout) bindings[7], (RCRelativeLayout) bindings[3], (LinearLayout) bindings[9], (YSProgressBar) bindings[10], (LinearLayout) bindings[2], (LinearLayout) bindings[8]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the root view's tag after mapping has read it; setRootTag then ties the root to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, so the requested pass sees a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
      this.dirtyFlags = 0;
    }
  }
}
