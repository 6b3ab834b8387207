/*
 * Builds the concrete binding for layout_book_card. It gathers the root and fifteen id-tagged
 * views into a sixteen-slot array, and bindRoot fills a slot whose id belongs to the root itself.
 * Slots 1 to 15 go to LayoutBookCardBinding in the order of the id table. Nothing is bound to
 * data, so each pass just clears the dirty flag that invalidateAll set.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.RCRelativeLayout;

/**
 * Binds the views of R.layout.layout_book_card for LayoutBookCardBinding. The views are found by id and the
 * layout declares no variables, so a pass only clears the dirty flags.
 */
public class LessonCardBinding2 extends LayoutBookCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The value is the slot index, and the cast list in the private constructor reads the slots in
    // the same order. Adding or reordering an id means changing both places together.
    sViewsWithIds.put(R.id.barrier, 1);
    sViewsWithIds.put(R.id.card_view, 2);
    sViewsWithIds.put(R.id.cover_image, 3);
    sViewsWithIds.put(R.id.first_round_layout, 4);
    sViewsWithIds.put(R.id.second_round_layout, 5);
    sViewsWithIds.put(R.id.title_text, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.first_constraint_layout, 8);
    sViewsWithIds.put(R.id.subtitle_text, 9);
    sViewsWithIds.put(R.id.second_constraint_layout, 10);
    sViewsWithIds.put(R.id.progress_bar, 11);
    sViewsWithIds.put(R.id.linear_layout, 12);
    sViewsWithIds.put(R.id.price_text, 13);
    sViewsWithIds.put(R.id.original_price_text, 14);
    sViewsWithIds.put(R.id.badge_image, 15);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public LessonCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the root's slot 0 plus the fifteen ids above.
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    int index = sViewsWithIds.get(root.getId(), -1);
    // Example: a root carrying R.id.card_view gives index 2. If mapBindings left slot 2 null, the
    // root goes there and is passed on as the CardView. The index > 0 test skips the -1 returned
    // for ids not in the table.
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private LessonCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Barrier) bindings[1]
        , (CardView) bindings[2]
        , (RCImageView) bindings[3]
        , (RCRelativeLayout) bindings[4]
        , (RCRelativeLayout) bindings[5]
        , (TextView) bindings[6]
        , (View) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (TextView) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (ProgressBar) bindings[11]
        , (LinearLayout) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (ImageView) bindings[15]
        );
    this.mboundView0 = (View) bindings[0];
    // Clears the tag mapBindings used to find the root, and setRootTag then links the root view to
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the -1 from the field initializer with the single full-rebind bit, so
      // hasPendingBindings stays true until executeBindings runs.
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
    // Returns true for any variable id and stores nothing.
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
