package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binds the views of R.layout.layout_kp_grammars_in_topic for GrammarsInTopicBinding. The views are found by id and the
 * layout declares no variables, so a pass only clears the dirty flags.
 */
public class LayoutKpGrammarsInTopicBinding extends GrammarsInTopicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_layout, 1);
    sViewsWithIds.put(R.id.linear_first, 2);
    sViewsWithIds.put(R.id.frame_first, 3);
    sViewsWithIds.put(R.id.relative_first, 4);
    sViewsWithIds.put(R.id.linear_second, 5);
    sViewsWithIds.put(R.id.frame_second, 6);
    sViewsWithIds.put(R.id.frame_third, 7);
    sViewsWithIds.put(R.id.button_first, 8);
    sViewsWithIds.put(R.id.image_view, 9);
    sViewsWithIds.put(R.id.relative_second, 10);
    sViewsWithIds.put(R.id.button_second, 11);
    sViewsWithIds.put(R.id.text_view, 12);
    sViewsWithIds.put(R.id.image_view_icon, 13);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public LayoutKpGrammarsInTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds)));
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

  private LayoutKpGrammarsInTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (FrameLayout) bindings[3]
        , (RelativeLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (FrameLayout) bindings[6]
        , (FrameLayout) bindings[7]
        , (ImageButton) bindings[8]
        , (ImageView) bindings[9]
        , (RelativeLayout) bindings[10]
        , (ImageButton) bindings[11]
        , (YSTextview) bindings[12]
        , (AppCompatImageView) bindings[13]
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
