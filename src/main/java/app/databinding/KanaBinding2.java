/*
 * Maps the kana layout's views onto the fields of FiftyToneSelfExamBinding. The static block gives
 * nine ids slots 1 through 9, and mapBindings collects them into a 10-slot array with the root
 * FrameLayout in slot 0. The private constructor casts each slot into the parent constructor. With
 * no variables, the dirty flag only records whether a rebind pass is outstanding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.LessonDownloadProgressView;
import com.dorsara.cn.widget.YSTextview;

public class KanaBinding2 extends FiftyToneSelfExamBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Any nonzero value, including this initial -1, makes hasPendingBindings return true.
   */
  private long dirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
    viewIdMap.put(R.id.hiragana, 1);
    viewIdMap.put(R.id.katakana, 2);
    viewIdMap.put(R.id.character, 3);
    viewIdMap.put(R.id.listening, 4);
    viewIdMap.put(R.id.hira_group, 5);
    viewIdMap.put(R.id.kana_group, 6);
    viewIdMap.put(R.id.start, 7);
    viewIdMap.put(R.id.header, 8);
    viewIdMap.put(R.id.download_progress, 9);
  }

  public KanaBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots hold the root at 0 and the nine mapped views at 1 through 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
  }

  private KanaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent constructor's parameter order differs from slot order. bindings[3]
    // (R.id.character) is passed first and bindings[1] (R.id.hiragana) fifth. Each cast must match
    // the view type in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0, (YSTextview) bindings[3], (LessonDownloadProgressView) bindings[9], (HeaderBar) bindings[8], (LinearLayout) bindings[5], (YSTextview) bindings[1], (LinearLayout) bindings[6], (YSTextview) bindings[2], (YSTextview) bindings[4], (LessonButton) bindings[7]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the root's tag once mapBindings has read it, before setRootTag attaches this binding
    // to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called after every field is assigned, so the scheduled pass runs on a complete binding.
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
    // Accepts any variable id as handled; nothing is stored and no rebind is requested.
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
