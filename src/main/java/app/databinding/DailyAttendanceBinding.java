/*
 * Gives typed access to the views of the activity_daily_attendance layout: two animation views,
 * three icons, reward and progress containers, two LessonButtons, two dividers, a title and five
 * per-day text views. Instances come from inflate, which inflates that layout, or from bind, which
 * wraps a view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. Every path therefore ends in
 * inflateInternal or the base bind, both with the same layout id. The class is abstract, so a
 * subclass must look up the views and hand them to the constructor.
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

public abstract class DailyAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final FrameLayout rewardLayout;

  @NonNull
  public final LessonButton claimButton;

  @NonNull
  public final LinearLayout rewardContainer;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final LottieAnimationView celebrationAnimation;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final LessonButton signButton;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final YSTextview dayOneText;

  @NonNull
  public final YSTextview dayTwoText;

  @NonNull
  public final YSTextview dayThreeText;

  @NonNull
  public final YSTextview dayFourText;

  @NonNull
  public final YSTextview dayFiveText;

  /**
   * The base constructor takes the binding component, the root view and the count of observed
   * local fields. Each view argument is then stored in the final field with the same name, so a
   * reference never changes for the life of the binding.
   */
  public DailyAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView checkIcon, ImageView giftIcon,
      ImageView coinIcon, FrameLayout rewardLayout, LessonButton claimButton,
      LinearLayout rewardContainer, YSTextview titleText, LottieAnimationView celebrationAnimation,
      LinearLayout progressContainer, LessonButton signButton, View dividerTop, View dividerBottom,
      YSTextview dayOneText, YSTextview dayTwoText, YSTextview dayThreeText,
      YSTextview dayFourText, YSTextview dayFiveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.checkIcon = checkIcon;
    this.giftIcon = giftIcon;
    this.coinIcon = coinIcon;
    this.rewardLayout = rewardLayout;
    this.claimButton = claimButton;
    this.rewardContainer = rewardContainer;
    this.titleText = titleText;
    this.celebrationAnimation = celebrationAnimation;
    this.progressContainer = progressContainer;
    this.signButton = signButton;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dayOneText = dayOneText;
    this.dayTwoText = dayTwoText;
    this.dayThreeText = dayThreeText;
    this.dayFourText = dayFourText;
    this.dayFiveText = dayFiveText;
  }

  @NonNull
  public static DailyAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is passed instead of null, so any adapters it supplies also apply to
    // views inflated through this short form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned root view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DailyAttendanceBinding>inflateInternal(inflater, R.layout.activity_daily_attendance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DailyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This matches the four-argument form with no parent and attachToRoot false, so the inflated
    // view comes back detached.
    return ViewDataBinding.<DailyAttendanceBinding>inflateInternal(inflater, R.layout.activity_daily_attendance, null, false, component);
  }

  public static DailyAttendanceBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_daily_attendance, because the
    // base bind looks it up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DailyAttendanceBinding)bind(component, view, R.layout.activity_daily_attendance);
  }
}
