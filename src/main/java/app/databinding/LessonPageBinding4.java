/*
 * Builds the concrete binding for layout_check_panel. The root and twenty id-tagged views are
 * gathered into a twenty-one-slot array, and bindRoot places the root in the slot of its own id
 * when mapBindings left that slot empty. Slots 1 to 20 then go to CheckPanelBinding in table
 * order. There are no variables or observed fields, so executeBindings only resets the dirty flag.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binds the views of R.layout.layout_check_panel for CheckPanelBinding. The views are found by id and the
 * layout declares no variables, so a pass only clears the dirty flags.
 */
public class LessonPageBinding4 extends CheckPanelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // If the root carries R.id.root_layout, bindRoot puts the root itself in slot 1, and it
    // reaches the superclass as the first LinearLayout argument.
    sViewsWithIds.put(R.id.root_layout, 1);
    sViewsWithIds.put(R.id.image_view, 2);
    sViewsWithIds.put(R.id.audio_button, 3);
    sViewsWithIds.put(R.id.frame_layout, 4);
    sViewsWithIds.put(R.id.linear_layout, 5);
    sViewsWithIds.put(R.id.avatar_image, 6);
    sViewsWithIds.put(R.id.card_layout, 7);
    sViewsWithIds.put(R.id.action_row, 8);
    sViewsWithIds.put(R.id.overlay_frame, 9);
    sViewsWithIds.put(R.id.bottom_row, 10);
    sViewsWithIds.put(R.id.lesson_button, 11);
    sViewsWithIds.put(R.id.divider_view, 12);
    sViewsWithIds.put(R.id.left_button, 13);
    sViewsWithIds.put(R.id.spacer_view, 14);
    sViewsWithIds.put(R.id.right_row, 15);
    sViewsWithIds.put(R.id.right_button, 16);
    sViewsWithIds.put(R.id.badge_image, 17);
    sViewsWithIds.put(R.id.text_label, 18);
    sViewsWithIds.put(R.id.side_row, 19);
    // The highest value, 20, sets the array size of 21 used in the public constructor, and each
    // value must match its cast position below.
    sViewsWithIds.put(R.id.trailing_button, 20);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public LessonPageBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    int index = sViewsWithIds.get(root.getId(), -1);
    // Only fills a slot that mapBindings left null, so a view found by tag is never replaced; an
    // id outside the table yields -1 and is skipped.
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private LessonPageBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: this binding never registers an observable.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[2]
        , (AudioButton) bindings[3]
        , (FrameLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (AppCompatImageView) bindings[6]
        , (RCRelativeLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (FrameLayout) bindings[9]
        , (LinearLayout) bindings[10]
        , (LessonButton) bindings[11]
        , (View) bindings[12]
        , (ImageButton) bindings[13]
        , (View) bindings[14]
        , (LinearLayout) bindings[15]
        , (ImageButton) bindings[16]
        , (ImageView) bindings[17]
        , (YSTextview) bindings[18]
        , (LinearLayout) bindings[19]
        , (ImageButton) bindings[20]
        );
    this.mboundView0 = (View) bindings[0];
    // The tag is cleared once the root has been mapped, and setRootTag then attaches this binding
    // to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag, so any nonzero value means a pass is owed.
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
    // Reports every variable id as accepted while storing none of them.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag under the same lock as invalidateAll makes hasPendingBindings return false
    // after the pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
