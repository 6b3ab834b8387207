/*
 * Binds an editable word list screen's views onto the fields of HskWordListBinding. The static
 * block assigns eighteen ids to slots 1 through 18, and mapBindings fills a 19-slot array with the
 * RelativeLayout root in slot 0. The private constructor casts each slot into the parent
 * constructor. Without variables, dirtyFlags only records whether a rebind pass is outstanding:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.NotificationLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSProgressBar;

public class WordListEditBinding extends HskWordListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Nonzero from the start, so hasPendingBindings is already true before the first invalidateAll.
   */
  private long dirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
    viewIdMap.put(R.id.header, 1);
    viewIdMap.put(R.id.edit_btn, 2);
    viewIdMap.put(R.id.edit_text, 3);
    viewIdMap.put(R.id.edit_icon, 4);
    viewIdMap.put(R.id.cancel_btn, 5);
    viewIdMap.put(R.id.sub_header, 6);
    viewIdMap.put(R.id.total_count, 7);
    viewIdMap.put(R.id.sort_btn, 8);
    viewIdMap.put(R.id.sort_text, 9);
    viewIdMap.put(R.id.select_all_btn, 10);
    viewIdMap.put(R.id.select_all_text, 11);
    viewIdMap.put(R.id.topic_select, 12);
    viewIdMap.put(R.id.rv, 13);
    viewIdMap.put(R.id.bottom_btn_container, 14);
    viewIdMap.put(R.id.check_and_countinue_layout, 15);
    viewIdMap.put(R.id.button, 16);
    viewIdMap.put(R.id.no_words_layout, 17);
    viewIdMap.put(R.id.progress_bar, 18);
  }

  public WordListEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nineteen slots: the root at 0 plus indices 1 through 18 from viewIdMap. Adding an id at
    // index 19 would need this count raised to 20.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
  }

  private WordListEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's parameter order is unrelated to slot order. bindings[14]
    // (R.id.bottom_btn_container) is passed first as a FrameLayout, bindings[16] (R.id.button)
    // second as a LessonButton, and bindings[7] (R.id.total_count) last as a TextView. Moving an
    // id to a different index requires moving its cast too, or construction fails with
    // ClassCastException.
    super(bindingComponent, root, 0, (FrameLayout) bindings[14], (LessonButton) bindings[16], (LinearLayout) bindings[5], (RelativeLayout) bindings[15], (LinearLayout) bindings[2], (ImageView) bindings[4], (TextView) bindings[3], (HeaderBar) bindings[1], (NotificationLayout) bindings[17], (YSProgressBar) bindings[18], (RecyclerView) bindings[13], (LinearLayout) bindings[10], (TextView) bindings[11], (RCRelativeLayout) bindings[8], (TextView) bindings[9], (RelativeLayout) bindings[6], (ImageButton) bindings[12], (TextView) bindings[7]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Drops the root view's tag once mapping is done; setRootTag then ties the root to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after all fields are assigned, so the requested pass sees a fully built binding.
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
