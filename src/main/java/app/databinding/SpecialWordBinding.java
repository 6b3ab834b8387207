/*
 * Applies a WordLabelSpec model to two views. bgContainer receives the model's minimum width,
 * minimum height and margins, and wordLayout receives the margins of the model's word label
 * config. setModel records a change in bit 0 and invalidateAll uses bit 1. executeBindings
 * snapshots and clears the flags under the lock, then reads the model and calls BindingAdapters
 * when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.japanese.words.WordLayout2;
import app.wordlabel.WordLabelSpec;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.WordLayout;
import com.dorsara.cn.widget.YSTextview;

import java.util.List;

/**
 * Binding with one variable, model. Its minimum size and margins drive bgContainer and wordLayout.
 */
public class SpecialWordBinding extends StyleWordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // Slots 1 and 2 (bgContainer and wordLayout) are bound views found without an id entry. Only
    // slots 3 and 4 are looked up here.
    viewsWithIds.put(R.id.speacial_bg, 3);
    viewsWithIds.put(R.id.text_layout, 4);
  }

  @NonNull
  private final ConstraintLayout root;

  public SpecialWordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 for the root, 1 and 2 for the two bound views, 3 and 4 from viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private SpecialWordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[3]
        , (YSTextview) bindings[4]
        , (WordLayout) bindings[2]
        );
    // bgContainer and wordLayout are the views executeBindings writes to; their mapping tags are
    // cleared like the root's.
    this.bgContainer.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.wordLayout.setTag(null);
    setRootTag(root);
    // Bit 1 starts the first pass, so the adapters run once even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 1 rather than bit 0, which setModel owns; both fall inside the 0x3 mask in
        // executeBindings.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 27 is the variable id of model
    if (27 == variableId) {
      setModel((WordLabelSpec) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable WordLabelSpec Model) {
    this.mModel = Model;
    synchronized(this) {
      // OR keeps a pending full invalidation (0x2) while adding the model bit, giving 0x3 if both
      // are outstanding.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying then zeroing under the lock means a setModel made during this pass sets its bit
      // again for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WordLabelSpec model = this.mModel;
    // These are the defaults used when model is null: zero sizes and null margin lists.
    int modelMinWidth = 0;
    int modelMinHeight = 0;
    List<Integer> modelMargins = null;
    List<Integer> wordLabel1Margins = null;
    WordLayout2 wordLabel = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (model != null) {
          // read model.minWidth
          modelMinWidth = model.getMinWidth();
          // read model.minHeight
          modelMinHeight = model.getMinHeight();
          // read model.margins
          modelMargins = model.getMargins();
          // read model.wordLabelConfig
          wordLabel = model.getWordLabelConfig();
        }


        // wordLabel stays null when model is null or has no config, leaving wordLabel1Margins
        // null.
        if (wordLabel != null) {
          // read model.wordLabelConfig.margins
          wordLabel1Margins = wordLabel.getMargins();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: with no model set, the first pass sees flags 0x2, so bgContainer gets min width
      // 0, min height 0 and null margins, and wordLayout gets null margins.
      BindingAdapters.setMinWidth(this.bgContainer, modelMinWidth);
      BindingAdapters.setMinHeight(this.bgContainer, modelMinHeight);
      BindingAdapters.setMargins(this.bgContainer, modelMargins);
      BindingAdapters.setMargins(this.wordLayout, wordLabel1Margins);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
