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
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binds the views of R.layout.activity_coin_reward for CoinRewardBinding. The views are found by id and the
 * layout declares no variables, so a pass only clears the dirty flags.
 */
public class CoinRewardBindingImpl extends CoinRewardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.animation, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.icon_two, 3);
    sViewsWithIds.put(R.id.icon_three, 4);
    sViewsWithIds.put(R.id.frame, 5);
    sViewsWithIds.put(R.id.lesson_button, 6);
    sViewsWithIds.put(R.id.row_one, 7);
    sViewsWithIds.put(R.id.badge, 8);
    sViewsWithIds.put(R.id.row_two, 9);
    sViewsWithIds.put(R.id.coin_animation, 10);
    sViewsWithIds.put(R.id.frame_two, 11);
    sViewsWithIds.put(R.id.divider, 12);
    sViewsWithIds.put(R.id.title_text, 13);
    sViewsWithIds.put(R.id.reward_text, 14);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public CoinRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds)));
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

  private CoinRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (FrameLayout) bindings[5]
        , (LessonButton) bindings[6]
        , (LinearLayout) bindings[7]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[9]
        , (LottieAnimationView) bindings[10]
        , (FrameLayout) bindings[11]
        , (View) bindings[12]
        , (YSTextview) bindings[13]
        , (YSTextview) bindings[14]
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
