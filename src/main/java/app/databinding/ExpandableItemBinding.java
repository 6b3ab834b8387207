/*
 * Turns the inflated layout_ai_lesson_finish tree into the typed view fields of
 * AiLessonFinishBinding and keeps one variable, a GrammarOptions. The public constructor gets a
 * 14-slot array from mapBindings and lets bindRoot place the root if the root's own id is mapped.
 * It then hands slots 1 to 13 to the superclass in a fixed order. setOption stores the value,
 * marks bit 0x1 dirty and requests a rebind, but executeBindings only clears the flags, so the
 * option reaches no view through this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.lesson.adapter3.GrammarOptionAdapter.GrammarOptions;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binds the views of R.layout.layout_ai_lesson_finish for AiLessonFinishBinding. The views are found by id;
 * the variables are stored for the views' callers and bind no expressions here.
 */
public class ExpandableItemBinding extends AiLessonFinishBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array; slots 1 to 13 must line up with the casts
   * in the private constructor, or a view fails its cast.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.actions_row, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.bottom_bar, 5);
    sViewsWithIds.put(R.id.root_layout, 6);
    sViewsWithIds.put(R.id.card_layout, 7);
    sViewsWithIds.put(R.id.button_row, 8);
    sViewsWithIds.put(R.id.frame_container, 9);
    sViewsWithIds.put(R.id.title_text, 10);
    sViewsWithIds.put(R.id.header_layout, 11);
    sViewsWithIds.put(R.id.footer_row, 12);
    sViewsWithIds.put(R.id.overlay, 13);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public ExpandableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 14 is slot 0 for the root plus the 13 mapped ids.
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    int index = sViewsWithIds.get(root.getId(), -1);
    // For example, a root with no mapped id gets -1 and is skipped, while a root whose id is
    // R.id.root_layout gets 6 and fills slot 6 only if it is still empty.
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private ExpandableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
    // handle.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (RCRelativeLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (View) bindings[4]
        , (LinearLayout) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (RCRelativeLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (FrameLayout) bindings[9]
        , (YSTextview) bindings[10]
        , (RelativeLayout) bindings[11]
        , (LinearLayout) bindings[12]
        , (FrameLayout) bindings[13]
        );
    this.mboundView0 = (View) bindings[0];
    // Clears the layout tag that mapBindings used to find the root; setRootTag then links this
    // binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x2 is the full-rebind bit after Option's 0x1, and it replaces
      // the starting value of -1.
      mDirtyFlags = 0x2L;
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
    if (29 == variableId) {
      // A value that is not a GrammarOptions makes the cast throw ClassCastException; null passes
      // through.
      setOption((GrammarOptions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOption(@Nullable GrammarOptions Option) {
    this.mOption = Option;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is read from mOption, so a pass just marks everything clean and hasPendingBindings
      // returns false afterwards.
      mDirtyFlags = 0;
    }
  }
}
