/*
 * Binds the views of a word detail screen onto the fields of KpNoteEditBinding through a single
 * pass over the inflated tree. The static block gives eleven ids slots 1 through 11, and
 * mapBindings fills a 12-slot array with the RelativeLayout root in slot 0. The private
 * constructor casts each slot into the parent constructor. No variables are bound, so the dirty
 * flag only tracks whether a rebind pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.word.WordSecondaryInfoView;

public class WordDetailBinding4 extends KpNoteEditBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Begins at -1 so the binding counts as pending even before the constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
    viewIdMap.put(R.id.header, 1);
    viewIdMap.put(R.id.save_btn, 2);
    viewIdMap.put(R.id.word_layout, 3);
    // This id is taken from a different package's R class than the other ten; whatever view in the
    // tree carries that id value fills slot 4 and is cast to YSTextview in the constructor.
    viewIdMap.put(cn.smssdk.R.id.text, 4);
    viewIdMap.put(R.id.sencondary_view, 5);
    viewIdMap.put(R.id.expand_button, 6);
    viewIdMap.put(R.id.expand_icon, 7);
    viewIdMap.put(R.id.expand_layout, 8);
    viewIdMap.put(R.id.word_pos, 9);
    viewIdMap.put(R.id.word_trans, 10);
    viewIdMap.put(R.id.content_layout, 11);
  }

  public WordDetailBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root at 0 and mapped views at 1 through 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
  }

  private WordDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order does not follow slot order. bindings[11] (R.id.content_layout) is passed
    // first, as an EditText, and bindings[6] (R.id.expand_button) second, as a FrameLayout. A cast
    // that disagrees with the layout's view type throws ClassCastException here.
    super(bindingComponent, root, 0, (EditText) bindings[11], (FrameLayout) bindings[6], (ImageView) bindings[7], (LinearLayout) bindings[8], (HeaderBar) bindings[1], (YSTextview) bindings[2], (WordSecondaryInfoView) bindings[5], (YSTextview) bindings[4], (LinearLayout) bindings[3], (PowerFlowLayout) bindings[9], (YSTextview) bindings[10]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's tag after mapBindings has used it; setRootTag then associates the root
    // with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called once every field is set, so the scheduled pass sees a complete binding.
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
