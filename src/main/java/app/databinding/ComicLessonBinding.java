package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.comic.ComicDialogLayout;
import com.dorsara.cn.widget.comic.ComicTransView;

/**
 * Binds the views of R.layout.layout_comic_dialog for LayoutComicDialogBinding. The views are found by id and the
 * layout declares no variables, so a pass only clears the dirty flags.
 */
public class ComicLessonBinding extends LayoutComicDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background_view, 1);
    sViewsWithIds.put(R.id.left_audio_button, 2);
    sViewsWithIds.put(R.id.left_frame_layout, 3);
    sViewsWithIds.put(R.id.bottom_view, 4);
    sViewsWithIds.put(R.id.avatar_image_view, 5);
    sViewsWithIds.put(R.id.dialog_layout, 6);
    sViewsWithIds.put(R.id.right_audio_button, 7);
    sViewsWithIds.put(R.id.animation_view, 8);
    sViewsWithIds.put(R.id.root_layout, 9);
    // The guides and the translation bubble carry the ids ComicDialog constrains the bubbles against.
    sViewsWithIds.put(R.id.quater_3_guide, 10);
    sViewsWithIds.put(R.id.quater_guide, 11);
    sViewsWithIds.put(R.id.bottom_frame_layout, 12);
    sViewsWithIds.put(R.id.left_flow_layout, 13);
    sViewsWithIds.put(R.id.right_flow_layout, 14);
    sViewsWithIds.put(R.id.overlay_view, 15);
    sViewsWithIds.put(R.id.trans_layout, 16);
    sViewsWithIds.put(R.id.content_text_view, 17);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public ComicLessonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds)));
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

  private ComicLessonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (NoRippleAudioButton) bindings[2]
        , (FrameLayout) bindings[3]
        , (View) bindings[4]
        , (AppCompatImageView) bindings[5]
        , (ComicDialogLayout) bindings[6]
        , (NoRippleAudioButton) bindings[7]
        , (LottieAnimationView) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (Guideline) bindings[10]
        , (Guideline) bindings[11]
        , (FrameLayout) bindings[12]
        , (PowerFlowLayout) bindings[13]
        , (PowerFlowLayout) bindings[14]
        , (View) bindings[15]
        , (ComicTransView) bindings[16]
        , (YSTextview) bindings[17]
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
