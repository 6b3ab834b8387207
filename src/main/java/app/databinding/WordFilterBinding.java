/*
 * Binds the word filter layout to its WordFilterLevelViewBinding base. mapBindings fills four
 * slots: the root RelativeLayout at slot 0, then the filter detail text, arrow image and filter-on
 * text at slots 1 to 3. The base receives them in the order arrow, filter detail, filter-on text,
 * so the casts follow slot contents rather than index order. No variables are bound, and
 * executeBindings only clears the flag invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class WordFilterBinding extends WordFilterLevelViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filter_detail, 1);
    sViewsWithIds.put(R.id.arrow, 2);
    // Slots 1 and 3 both hold YSTextview, so swapping their ids would still cast but put each text
    // in the other's base field.
    sViewsWithIds.put(R.id.word_filter_is_on_text, 3);
  }

  // non-zero while bindings are pending
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  public WordFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 covers the root at slot 0 plus the three ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private WordFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.dorsara.cn.widget.YSTextview) bindings[1]
        , (com.dorsara.cn.widget.YSTextview) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1l;
    }
    requestRebind();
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
