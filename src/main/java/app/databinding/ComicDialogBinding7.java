package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.comic.ComicDialog;
import com.dorsara.cn.widget.comic.ComicSentenceSelectView;

/**
 * Binds the views of R.layout.layout_comic_m4 for LayoutComicM4Binding. The views are found by id and the
 * layout declares no variables, so a pass only clears the dirty flags.
 */
public class ComicDialogBinding7 extends LayoutComicM4Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.comic_dialog, 1);
    sViewsWithIds.put(R.id.sentence_select_view, 2);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public ComicDialogBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    int index = sViewsWithIds.get(root.getId(), -1);
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private ComicDialogBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ComicDialog) bindings[1]
        , (ComicSentenceSelectView) bindings[2]
        );
    this.mboundView0 = (View) bindings[0];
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
      mDirtyFlags = 0;
    }
  }
}
