/*
 * Holds typed references to the twenty-one id-bearing views of one layout and binds no data to
 * them. The public constructor has mapBindings walk the root into a 22-slot array. bindRoot then
 * fills the slot for the root's own id, and the private constructor casts each slot into a
 * superclass field. Construction ends with invalidateAll, which schedules one pass, and that pass
 * only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorsara.cn.ui.challenge.view.MissionCountDownView;
import com.dorsara.cn.widget.DorsaRaCardView;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binds the views of R.layout.layout_gambling_finished_view for LayoutGamblingFinishedViewBinding. The views are found by id and the
 * layout declares no variables, so a pass only clears the dirty flags.
 */
public class GamblingFinishedViewBinding extends LayoutGamblingFinishedViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; the numbers must agree with the casts
    // in the private constructor, so adding or moving a view here needs the same change there and
    // in the size 22 given to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.badge, 3);
    sViewsWithIds.put(R.id.card_one, 4);
    sViewsWithIds.put(R.id.subtitle_text, 5);
    sViewsWithIds.put(R.id.count_down_left, 6);
    sViewsWithIds.put(R.id.count_down_right, 7);
    sViewsWithIds.put(R.id.card_two, 8);
    sViewsWithIds.put(R.id.card_three, 9);
    sViewsWithIds.put(R.id.label_one, 10);
    sViewsWithIds.put(R.id.close_button, 11);
    sViewsWithIds.put(R.id.label_two, 12);
    sViewsWithIds.put(R.id.label_three, 13);
    sViewsWithIds.put(R.id.content_layout, 14);
    sViewsWithIds.put(R.id.footer_layout, 15);
    sViewsWithIds.put(R.id.star_one, 16);
    sViewsWithIds.put(R.id.star_two, 17);
    sViewsWithIds.put(R.id.label_four, 18);
    sViewsWithIds.put(R.id.score_text, 19);
    sViewsWithIds.put(R.id.reward_text, 20);
    sViewsWithIds.put(R.id.title_text, 21);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public GamblingFinishedViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 22 is one root slot plus the 21 mapped ids; a slot whose id is absent from the
    // inflated tree stays null, and that null is what reaches the matching field.
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    // SparseIntArray.get returns -1 for a root id missing from the map, for example a root with no
    // id, and then nothing is copied.
    int index = sViewsWithIds.get(root.getId(), -1);
    // Example: if the root carried R.id.content_layout, index is 14 and the root itself becomes
    // slot 14, provided mapBindings left that slot empty.
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private GamblingFinishedViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 reserves no observer slots, which fits onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (View) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (DorsaRaCardView) bindings[4]
        , (YSTextview) bindings[5]
        , (MissionCountDownView) bindings[6]
        , (MissionCountDownView) bindings[7]
        , (DorsaRaCardView) bindings[8]
        , (DorsaRaCardView) bindings[9]
        , (YSTextview) bindings[10]
        , (AppCompatImageView) bindings[11]
        , (YSTextview) bindings[12]
        , (YSTextview) bindings[13]
        , (ConstraintLayout) bindings[14]
        , (ConstraintLayout) bindings[15]
        , (AppCompatImageView) bindings[16]
        , (AppCompatImageView) bindings[17]
        , (YSTextview) bindings[18]
        , (YSTextview) bindings[19]
        , (YSTextview) bindings[20]
        , (YSTextview) bindings[21]
        );
    this.mboundView0 = (View) bindings[0];
    // Clears the tag mapBindings read to recognize the root, before setRootTag stores this binding
    // on it.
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
      // No view is written in a pass, so resetting the flags is all it does and hasPendingBindings
      // then reports false.
      mDirtyFlags = 0;
    }
  }
}
