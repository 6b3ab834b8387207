/*
 * Maps the fifteen views of a word list item into the fields of ItemCharWordListBinding once, at
 * construction. The public constructor has mapBindings fill a 16-slot array and bindRoot patch in
 * the root. The private constructor then casts each slot to the field type the superclass expects.
 * After that, only a dirty-flag word changes: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.MasteryLabel;
import com.dorsara.cn.widget.MotherLocaleTextView;
import com.dorsara.cn.widget.RCImageView;

/**
 * Binds the views of R.layout.item_char_word_list for ItemCharWordListBinding. The views are found by id and the
 * layout declares no variables, so a pass only clears the dirty flags.
 */
public class ItemCharWordListBindingImpl extends ItemCharWordListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each value is the bindings slot mapBindings fills with the view of that id; slots run 1 to
    // 15, and slot 0 is kept for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_first, 1);
    sViewsWithIds.put(R.id.linear_first, 2);
    sViewsWithIds.put(R.id.button_first, 3);
    sViewsWithIds.put(R.id.button_second, 4);
    sViewsWithIds.put(R.id.image_second, 5);
    sViewsWithIds.put(R.id.linear_second, 6);
    sViewsWithIds.put(R.id.linear_third, 7);
    sViewsWithIds.put(R.id.rc_image, 8);
    sViewsWithIds.put(R.id.mastery_label, 9);
    sViewsWithIds.put(R.id.label_text, 10);
    sViewsWithIds.put(R.id.audio_button, 11);
    sViewsWithIds.put(R.id.locale_text, 12);
    sViewsWithIds.put(R.id.subtitle_text, 13);
    sViewsWithIds.put(R.id.title_text, 14);
    sViewsWithIds.put(R.id.card_view, 15);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public ItemCharWordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 16 is the root slot plus the fifteen ids above, so adding an id to the table means
    // raising this count too.
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    int index = sViewsWithIds.get(root.getId(), -1);
    // The index > 0 test skips a root id missing from the table, where get returns the -1 default;
    // the null check keeps a view mapBindings already placed.
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private ItemCharWordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers, for example slot 8 must hold an RCImageView, so a widget
    // type changed in the layout throws ClassCastException here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (ImageButton) bindings[3]
        , (ImageButton) bindings[4]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (RCImageView) bindings[8]
        , (MasteryLabel) bindings[9]
        , (TextView) bindings[10]
        , (AudioButton) bindings[11]
        , (MotherLocaleTextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (CardView) bindings[15]
        );
    this.mboundView0 = (View) bindings[0];
    // Clearing the root's tag drops the layout tag that mapBindings read, before setRootTag stores
    // this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so the initial -1 is replaced by the single full-pass bit.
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
      // The lock orders this clear against invalidateAll, so a flag set after the clear stays set
      // for the next pass.
      mDirtyFlags = 0;
    }
  }
}
