/*
 * Finds the 22 views of the review-choose layout by id and passes them to AiReviewChooseBinding's
 * constructor in a fixed slot order. The public constructor fills a 23-slot array through
 * mapBindings and bindRoot, and the private constructor casts each slot to its view type. No
 * values are bound, so the dirty flag that invalidateAll sets and executeBindings clears is the
 * only state kept.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.dorsara.cn.widget.DorsaRaCardView;
import com.dorsara.cn.widget.FunctionButton;
import com.dorsara.cn.widget.GeneralBackground2;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.LessonDownloadProgressView;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binds the views of R.layout.activity_ai_review_choose for AiReviewChooseBinding. The views are found by id and the
 * layout declares no variables, so a pass only clears the dirty flags.
 */
public class ReviewFragmentBinding2 extends AiReviewChooseBinding {

  /**
   * Stays null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array; slots 1 to 22 follow the order of the
   * superclass constructor's view parameters.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_scroll, 1);
    sViewsWithIds.put(R.id.content_scroll, 2);
    sViewsWithIds.put(R.id.background, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.root_layout, 5);
    sViewsWithIds.put(R.id.subtitle_text, 6);
    sViewsWithIds.put(R.id.desc_text, 7);
    sViewsWithIds.put(R.id.hint_text, 8);
    sViewsWithIds.put(R.id.first_card, 9);
    sViewsWithIds.put(R.id.label_text, 10);
    sViewsWithIds.put(R.id.header_bar, 11);
    sViewsWithIds.put(R.id.icon_left, 12);
    sViewsWithIds.put(R.id.icon_right, 13);
    sViewsWithIds.put(R.id.count_text, 14);
    sViewsWithIds.put(R.id.download_progress, 15);
    sViewsWithIds.put(R.id.action_text, 16);
    sViewsWithIds.put(R.id.play_icon, 17);
    sViewsWithIds.put(R.id.function_button, 18);
    sViewsWithIds.put(R.id.lesson_button, 19);
    sViewsWithIds.put(R.id.status_text, 20);
    sViewsWithIds.put(R.id.second_card, 21);
    sViewsWithIds.put(R.id.footer_text, 22);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public ReviewFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the array size: slot 0 for the root plus one slot for each of the 22 mapped ids.
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    // Gives -1 when the root's id is not in the map, and the check below then skips it.
    int index = sViewsWithIds.get(root.getId(), -1);
    // For example, a root with id root_layout gets index 5; if slot 5 is still empty, it takes the
    // root, so the ConstraintLayout field is filled.
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private ReviewFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class that no observable fields need listener slots.
    super(bindingComponent, root, 0
        , (NestedScrollView) bindings[1]
        , (NestedScrollView) bindings[2]
        , (GeneralBackground2) bindings[3]
        , (YSTextview) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (YSTextview) bindings[6]
        , (YSTextview) bindings[7]
        , (YSTextview) bindings[8]
        , (DorsaRaCardView) bindings[9]
        , (YSTextview) bindings[10]
        , (HeaderBar) bindings[11]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        , (YSTextview) bindings[14]
        , (LessonDownloadProgressView) bindings[15]
        , (YSTextview) bindings[16]
        , (ImageView) bindings[17]
        , (FunctionButton) bindings[18]
        , (LessonButton) bindings[19]
        , (YSTextview) bindings[20]
        , (DorsaRaCardView) bindings[21]
        , (YSTextview) bindings[22]
        );
    this.mboundView0 = (View) bindings[0];
    // Clears the layout tag that mapBindings used to find the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag and schedules the first pass, so hasPendingBindings is true until that pass
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the -1 start value with the single rebind bit.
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
    // Returns true for any id, though no variable is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever marks the binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clearing the flag, which makes hasPendingBindings false until invalidateAll is called
      // again.
      mDirtyFlags = 0;
    }
  }
}
