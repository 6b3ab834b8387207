/*
 * Binds a word item layout holding two matching sets of views: content container, word layout,
 * word_trans, icon layout, mastery label, collect and delete. It applies no data: setVariable
 * keeps nothing, and executeBindings only clears the dirty flag. The constructor looks up 17 views
 * by id into slots 1 to 17 and takes the FrameLayout from slot 0, the one slot not found by id.
 * All 18 go to WordItemBinding in that superclass's parameter order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class WordItemBinding2 extends WordItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers are array indices, not ids. The second set, content_container1 to delete1,
    // takes slots 10 to 16, and collapse_with_text takes the last slot, 17.
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.words_container, 2);
    sViewsWithIds.put(R.id.content_container, 3);
    sViewsWithIds.put(R.id.word_layout, 4);
    sViewsWithIds.put(R.id.word_trans, 5);
    sViewsWithIds.put(R.id.icon_layout, 6);
    sViewsWithIds.put(R.id.mastery_label, 7);
    sViewsWithIds.put(R.id.collect, 8);
    sViewsWithIds.put(R.id.delete, 9);
    sViewsWithIds.put(R.id.content_container1, 10);
    sViewsWithIds.put(R.id.word_layout1, 11);
    sViewsWithIds.put(R.id.word_trans1, 12);
    sViewsWithIds.put(R.id.icon_layout1, 13);
    sViewsWithIds.put(R.id.mastery_label1, 14);
    sViewsWithIds.put(R.id.collect1, 15);
    sViewsWithIds.put(R.id.delete1, 16);
    sViewsWithIds.put(R.id.collapse_with_text, 17);
  }

  public WordItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the array length, one more than the highest slot, 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private WordItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor, not slot order. For example, word_trans1 in
    // slot 12 is the seventeenth view argument.
    super(bindingComponent, root, 0
        , (com.dorsara.cn.widget.YSTextview) bindings[17]
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.ImageButton) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.ImageButton) bindings[16]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.FrameLayout) bindings[0]
        , (com.dorsara.cn.widget.MasteryLabel) bindings[7]
        , (com.dorsara.cn.widget.MasteryLabel) bindings[14]
        , (com.dorsara.cn.widget.WordLayout) bindings[4]
        , (com.dorsara.cn.widget.WordLayout) bindings[11]
        , (com.dorsara.cn.widget.YSTextview) bindings[5]
        , (com.dorsara.cn.widget.YSTextview) bindings[12]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.container.setTag(null);
    setRootTag(root);
    // Leaves the flag at 0x1 in place of the all-ones value the initializer set right after super
    // returned, so a first pass is scheduled.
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
      // Stays true from construction until executeBindings runs, because only invalidateAll and
      // executeBindings write the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id and value and returns true without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    // Clearing the flag is the whole pass: no view is updated. Afterwards hasPendingBindings
    // returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag; 0x1L marks a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
