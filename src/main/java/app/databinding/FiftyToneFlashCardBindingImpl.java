/*
 * Turns the inflated activity_fifty_tone_flash_card tree into the 32 typed view fields of
 * FiftyToneFlashCardBinding. The public constructor asks mapBindings for a 33-slot array and lets
 * bindRoot fill the root's own slot if the root id is mapped. The private constructor then passes
 * slots 1 to 32 to the superclass in order and schedules a first pass. With no variables and no
 * observed fields, each pass only resets the dirty flags.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.language.ja.kana.KanaCompositionFormulaView;

/**
 * Binds the views of R.layout.activity_fifty_tone_flash_card for FiftyToneFlashCardBinding. The views are found by id and the
 * layout declares no variables, so a pass only clears the dirty flags.
 */
public class FiftyToneFlashCardBindingImpl extends FiftyToneFlashCardBinding {

  /**
   * Null because the layout pulls in no included layouts, so mapBindings builds no nested
   * bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot; the numbers 1 to 32 must match the order of the casts in the
   * private constructor, and a new view needs both a new entry here and a larger array size.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_frame_one, 1);
    sViewsWithIds.put(R.id.card_frame_two, 2);
    sViewsWithIds.put(R.id.card_frame_three, 3);
    sViewsWithIds.put(R.id.card_frame_four, 4);
    sViewsWithIds.put(R.id.row_one, 5);
    sViewsWithIds.put(R.id.row_two, 6);
    sViewsWithIds.put(R.id.row_three, 7);
    sViewsWithIds.put(R.id.gradient, 8);
    sViewsWithIds.put(R.id.row_four, 9);
    sViewsWithIds.put(R.id.audio_button_one, 10);
    sViewsWithIds.put(R.id.row_five, 11);
    sViewsWithIds.put(R.id.title_text, 12);
    sViewsWithIds.put(R.id.frame_five, 13);
    sViewsWithIds.put(R.id.constraint_two, 14);
    sViewsWithIds.put(R.id.frame_six, 15);
    sViewsWithIds.put(R.id.frame_seven, 16);
    sViewsWithIds.put(R.id.header, 17);
    sViewsWithIds.put(R.id.row_six, 18);
    sViewsWithIds.put(R.id.text_one, 19);
    sViewsWithIds.put(R.id.text_two, 20);
    sViewsWithIds.put(R.id.formula_view, 21);
    sViewsWithIds.put(R.id.constraint_three, 22);
    sViewsWithIds.put(R.id.text_three, 23);
    sViewsWithIds.put(R.id.audio_button_two, 24);
    sViewsWithIds.put(R.id.divider, 25);
    sViewsWithIds.put(R.id.frame_eight, 26);
    sViewsWithIds.put(R.id.row_seven, 27);
    sViewsWithIds.put(R.id.text_four, 28);
    sViewsWithIds.put(R.id.flash_card, 29);
    sViewsWithIds.put(R.id.text_five, 30);
    sViewsWithIds.put(R.id.icon, 31);
    sViewsWithIds.put(R.id.frame_nine, 32);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public FiftyToneFlashCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 33 is slot 0 for the root plus the 32 mapped ids; a mapped id with no matching view
    // in the tree leaves its slot null.
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    int index = sViewsWithIds.get(root.getId(), -1);
    // For example, a root whose id is R.id.flash_card gets 29 and fills slot 29, but only when
    // that slot is still empty; an unmapped root gets -1 and is left out.
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private FiftyToneFlashCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields; each later argument is a slot cast to the
    // superclass field's type, so a view of a different class in the layout throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[3]
        , (FrameLayout) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (GradientLayout) bindings[8]
        , (LinearLayout) bindings[9]
        , (NoRippleAudioButton) bindings[10]
        , (LinearLayout) bindings[11]
        , (YSTextview) bindings[12]
        , (FrameLayout) bindings[13]
        , (ConstraintLayout) bindings[14]
        , (FrameLayout) bindings[15]
        , (FrameLayout) bindings[16]
        , (HeaderBar) bindings[17]
        , (LinearLayout) bindings[18]
        , (YSTextview) bindings[19]
        , (YSTextview) bindings[20]
        , (KanaCompositionFormulaView) bindings[21]
        , (ConstraintLayout) bindings[22]
        , (YSTextview) bindings[23]
        , (NoRippleAudioButton) bindings[24]
        , (View) bindings[25]
        , (FrameLayout) bindings[26]
        , (LinearLayout) bindings[27]
        , (YSTextview) bindings[28]
        , (CardView) bindings[29]
        , (YSTextview) bindings[30]
        , (ImageView) bindings[31]
        , (FrameLayout) bindings[32]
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
      // 0x1 is the only bit because there are no variables; it replaces the starting value of -1,
      // so the first pass is pending until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flags under the same lock that invalidateAll and executeBindings use when they
      // write them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without storing anything, since the layout declares no variable to
    // set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view is written here; clearing the flags is all a pass does, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
