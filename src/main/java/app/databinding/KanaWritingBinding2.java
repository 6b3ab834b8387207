/*
 * Connects the fourteen id-tagged views of a kana writing display layout to the typed fields of
 * its base binding, with no data to bind. The public constructor has mapBindings collect the views
 * into a 15-slot array. bindRoot then fills the root's own slot when needed, and the private
 * constructor casts each slot into the base class. One long of dirty flags, guarded by the
 * instance lock, is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.language.ja.kana.KanaCompositionFormulaView;
import com.dorsara.cn.widget.language.ja.kana.KanaWritingDisplayGallery;

/**
 * Binds the views of R.layout.layout_kana_writing_display_view for KanaWritingDisplayViewBinding. The views are found by id and the
 * layout declares no variables, so a pass only clears the dirty flags.
 */
public class KanaWritingBinding2 extends KanaWritingDisplayViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id's index must equal the position of its cast in the private constructor. Slot 5 is
    // cast to YSTextview, so moving title_text to another index would fail the cast or hand a
    // field the wrong view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.writing_container, 1);
    sViewsWithIds.put(R.id.left_formula_view, 2);
    sViewsWithIds.put(R.id.right_formula_view, 3);
    sViewsWithIds.put(R.id.display_frame, 4);
    sViewsWithIds.put(R.id.title_text, 5);
    sViewsWithIds.put(R.id.left_writing_gallery, 6);
    sViewsWithIds.put(R.id.subtitle_text, 7);
    sViewsWithIds.put(R.id.right_writing_gallery, 8);
    sViewsWithIds.put(R.id.root_layout, 9);
    sViewsWithIds.put(R.id.footer_frame, 10);
    sViewsWithIds.put(R.id.label_text, 11);
    sViewsWithIds.put(R.id.audio_button, 12);
    sViewsWithIds.put(R.id.content_layout, 13);
    sViewsWithIds.put(R.id.header_layout, 14);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public KanaWritingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 15 is one slot for the root at index 0 plus the highest index in the table, 14.
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    // The lookup gives -1 when the root's id is not in the table. A root with id root_layout gets
    // 9, so slot 9 takes the root if mapBindings left it empty.
    int index = sViewsWithIds.get(root.getId(), -1);
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private KanaWritingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (KanaCompositionFormulaView) bindings[2]
        , (KanaCompositionFormulaView) bindings[3]
        , (FrameLayout) bindings[4]
        , (YSTextview) bindings[5]
        , (KanaWritingDisplayGallery) bindings[6]
        , (YSTextview) bindings[7]
        , (KanaWritingDisplayGallery) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (FrameLayout) bindings[10]
        , (YSTextview) bindings[11]
        , (NoRippleAudioButton) bindings[12]
        , (LinearLayout) bindings[13]
        , (RCRelativeLayout) bindings[14]
        );
    this.mboundView0 = (View) bindings[0];
    // Clears the layout tag that mapBindings used to find the root, before setRootTag stores this
    // binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the first pass and replaces the field's initial -1L with the single full-rebind bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // No variable bits exist here, so 0x1 is the only flag this class ever sets.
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
    // No observable fields are registered, so no change notice can mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only resets the flags. After it, hasPendingBindings returns
      // false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
