package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.badge.BadgeView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binding for activity_badge_updated. Every view field is fixed at construction and none is
 * bindable.
 */
public abstract class ActivityBadgeUpdatedBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LessonButton primaryButton;

  @NonNull
  public final LinearLayout leftRow;

  @NonNull
  public final LinearLayout rightRow;

  @NonNull
  public final GradientLayout gradientBackground;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout bottomLeftRow;

  @NonNull
  public final LinearLayout bottomRightRow;

  @NonNull
  public final ImageView cornerImage;

  @NonNull
  public final LessonButton secondaryButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final YSTextview footerText;

  /**
   * Four ImageView fields, four LinearLayout rows, two LessonButtons and three YSTextviews share
   * types. Views are matched only by argument position, so a reorder among them compiles and binds
   * the wrong view.
   */
  public ActivityBadgeUpdatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badgeView, YSTextview titleText, YSTextview subtitleText,
      AppCompatImageView iconImage, LessonButton primaryButton, LinearLayout leftRow,
      LinearLayout rightRow, GradientLayout gradientBackground, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, LinearLayout bottomLeftRow,
      LinearLayout bottomRightRow, ImageView cornerImage, LessonButton secondaryButton,
      View dividerView, YSTextview footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.primaryButton = primaryButton;
    this.leftRow = leftRow;
    this.rightRow = rightRow;
    this.gradientBackground = gradientBackground;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.bottomLeftRow = bottomLeftRow;
    this.bottomRightRow = bottomRightRow;
    this.cornerImage = cornerImage;
    this.secondaryButton = secondaryButton;
    this.dividerView = dividerView;
    this.footerText = footerText;
  }

  @NonNull
  public static ActivityBadgeUpdatedBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with the component registered in DataBindingUtil, which may be null.
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBadgeUpdatedBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewInGroup(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBadgeUpdatedBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent. Otherwise parent only supplies layout
    // params.
    return androidx.databinding.ViewDataBinding.<ActivityBadgeUpdatedBinding>inflateInternal(inflater, R.layout.activity_badge_updated, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBadgeUpdatedBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved against one.
    return androidx.databinding.ViewDataBinding.<ActivityBadgeUpdatedBinding>inflateInternal(inflater, R.layout.activity_badge_updated, null, false, component);
  }

  public static ActivityBadgeUpdatedBinding bindView(@NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBadgeUpdatedBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_badge_updated.
    return (ActivityBadgeUpdatedBinding)bind(component, view, R.layout.activity_badge_updated);
  }
}
