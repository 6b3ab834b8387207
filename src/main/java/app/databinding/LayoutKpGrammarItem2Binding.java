package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorsara.cn.widget.MasteryLabel;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binds the views of R.layout.layout_kp_grammar_item_2 for KpGrammarItem2Binding. The views are found by id and the
 * layout declares no variables, so a pass only clears the dirty flags.
 */
public class LayoutKpGrammarItem2Binding extends KpGrammarItem2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.course_examples_button, 1);
    sViewsWithIds.put(R.id.header_layout, 2);
    sViewsWithIds.put(R.id.top_divider, 3);
    sViewsWithIds.put(R.id.grammar_book_button, 4);
    sViewsWithIds.put(R.id.title_text, 5);
    sViewsWithIds.put(R.id.button_row, 6);
    sViewsWithIds.put(R.id.content_layout, 7);
    sViewsWithIds.put(R.id.mastery_label, 8);
    sViewsWithIds.put(R.id.bottom_divider, 9);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public LayoutKpGrammarItem2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    int index = sViewsWithIds.get(root.getId(), -1);
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private LayoutKpGrammarItem2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (RelativeLayout) bindings[2]
        , (View) bindings[3]
        , (ImageButton) bindings[4]
        , (YSTextview) bindings[5]
        , (LinearLayout) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (MasteryLabel) bindings[8]
        , (View) bindings[9]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
}
