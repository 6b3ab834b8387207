/*
 * Exposes fourteen views of the activity_coin_reward layout as final fields, among them two
 * LottieAnimationView instances, several ImageViews and two YSTextview labels. The binding is
 * built either by inflating the layout or by binding an existing view of it. Calls without a
 * component use the default data-binding component and lead to inflateInternal or bind with the
 * same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

/**
 * Abstract, so an instance is obtained only through the static inflate or bind methods.
 */
public abstract class CoinRewardBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LottieAnimationView coinAnimation;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final View divider;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview rewardText;

  /**
   * Arguments are assigned by position, and several share a type: four ImageViews, two
   * LottieAnimationViews, two FrameLayouts and two LinearLayouts. Swapping two of them still
   * compiles but puts the wrong view in the field.
   */
  public CoinRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, ImageView icon, ImageView iconTwo, ImageView iconThree,
      FrameLayout frame, LessonButton lessonButton, LinearLayout rowOne, ImageView badge,
      LinearLayout rowTwo, LottieAnimationView coinAnimation, FrameLayout frameTwo, View divider,
      YSTextview titleText, YSTextview rewardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.icon = icon;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.frame = frame;
    this.lessonButton = lessonButton;
    this.rowOne = rowOne;
    this.badge = badge;
    this.rowTwo = rowTwo;
    this.coinAnimation = coinAnimation;
    this.frameTwo = frameTwo;
    this.divider = divider;
    this.titleText = titleText;
    this.rewardText = rewardText;
  }

  @NonNull
  public static CoinRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoinRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root null and attachToRoot false: the returned view has no parent until the caller attaches
    // it.
    return ViewDataBinding.<CoinRewardBinding>inflateInternal(inflater, R.layout.activity_coin_reward, null, false, component);
  }

  @NonNull
  public static CoinRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoinRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoinRewardBinding>inflateInternal(inflater, R.layout.activity_coin_reward, root, attachToRoot, component);
  }

  public static CoinRewardBinding bind(@NonNull View view) {
    // The default component is whatever was set globally for data binding and may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoinRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of an inflated activity_coin_reward layout.
    return (CoinRewardBinding)bind(component, view, R.layout.activity_coin_reward);
  }
}
