package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.dorsara.cn.ui.story.HSKTitleView;

/**
 * Binds the views of R.layout.layout_hsk_category_view for LayoutHskCategoryViewBinding. The views are found by id and the
 * layout declares no variables, so a pass only clears the dirty flags.
 */
public class HskTitleBinding2 extends LayoutHskCategoryViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.icon_view, 4);
    sViewsWithIds.put(R.id.title_view, 5);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public HskTitleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)));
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

  private HskTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewPager) bindings[1]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (HSKTitleView) bindings[5]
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
