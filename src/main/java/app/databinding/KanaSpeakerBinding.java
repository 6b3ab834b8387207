package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.dorsara.cn.widget.AudioButton;

/**
 * Binds the views of R.layout.layout_kana_media for KanaMediaBinding. The views are found by id and the
 * layout declares no variables, so a pass only clears the dirty flags.
 */
public class KanaSpeakerBinding extends KanaMediaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.audio_play_a, 1);
    sViewsWithIds.put(R.id.audio_play_b, 2);
    sViewsWithIds.put(R.id.audio_play_c, 3);
    sViewsWithIds.put(R.id.audio_play_d, 4);
    sViewsWithIds.put(R.id.image_first, 5);
    sViewsWithIds.put(R.id.image_second, 6);
    sViewsWithIds.put(R.id.image_third, 7);
    sViewsWithIds.put(R.id.image_fourth, 8);
    sViewsWithIds.put(R.id.frame_first, 9);
    sViewsWithIds.put(R.id.frame_second, 10);
    sViewsWithIds.put(R.id.frame_third, 11);
    sViewsWithIds.put(R.id.frame_fourth, 12);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public KanaSpeakerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds)));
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

  private KanaSpeakerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AudioButton) bindings[1]
        , (AudioButton) bindings[2]
        , (AudioButton) bindings[3]
        , (AudioButton) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (FrameLayout) bindings[9]
        , (FrameLayout) bindings[10]
        , (FrameLayout) bindings[11]
        , (FrameLayout) bindings[12]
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
