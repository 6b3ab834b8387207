/*
 * Binds a ConstraintLayout-rooted screen with a HeaderBar, a Guideline, two DorsaRaCardViews and
 * two YSTextview counts. mapBindings fills a 7-slot array from the six-entry id table. The
 * constructor casts slots 1 to 6 into superclass parameters, keeps slot 0 as mboundView0 and marks
 * the binding dirty. No variables or observed fields exist, so a rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class WordCountBinding extends KpListEntranceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // Index of each view id in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.guide, 2);
    sViewsWithIds.put(R.id.word_card, 3);
    sViewsWithIds.put(R.id.word_count, 4);
    sViewsWithIds.put(R.id.gramamr_card, 5);
    sViewsWithIds.put(R.id.grammar_count, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public WordCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private WordCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first argument is slot 5 and the last is slot 4; slots 5 and 3 are both card casts and
    // slots 6 and 4 are both YSTextview casts, so either pair can be swapped without a compile
    // error while binding the wrong views.
    super(bindingComponent, root, 0
        , (com.dorsara.cn.widget.DorsaRaCardView) bindings[5]
        , (com.dorsara.cn.widget.YSTextview) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (com.dorsara.cn.widget.HeaderBar) bindings[1]
        , (com.dorsara.cn.widget.DorsaRaCardView) bindings[3]
        , (com.dorsara.cn.widget.YSTextview) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // True from construction, through invalidateAll, until executeBindings next runs and sets
        // the flags to 0.
        if (mDirtyFlags != 0) {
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
          mDirtyFlags = 0;
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
