/*
 * Holds typed references to the thirteen views of the badge list dialog layout and offers the
 * entry points that build or attach such a binding. Every inflate overload ends in inflateInternal
 * with R.layout.dialog_badge_list, and the shorter ones fill in DataBindingUtil's default
 * component. Both bind overloads wrap a view that already exists. The views are only received
 * here; which inflated view fills each field is decided by the concrete subclass that calls the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class BadgeListDialogBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview badgeGotAt;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final YSTextview countText;

  @NonNull
  public final ImageView bilingbiling;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final YSTextview maxLevelTip;

  @NonNull
  public final LessonButton notEarnBtn;

  @NonNull
  public final FrameLayout pagerContainer;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LessonButton shareButton;

  /**
   * Parameters are positional, so the subclass must pass views in exactly this order; swapping two
   * YSTextview or two LessonButton arguments would still compile but bind the wrong views.
   */
  public BadgeListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview badgeGotAt, YSTextview subtitleText, YSTextview countText, ImageView bilingbiling,
      ImageButton closeButton, LinearLayout badgeContainer, YSTextview maxLevelTip,
      LessonButton notEarnBtn, FrameLayout pagerContainer, ViewPager viewPager,
      ConstraintLayout rootLayout, NestedScrollView scrollView,
      LessonButton shareButton) {
    // _localFieldCount sets how many observable fields the base class tracks for change listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeGotAt = badgeGotAt;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.bilingbiling = bilingbiling;
    this.closeButton = closeButton;
    this.badgeContainer = badgeContainer;
    this.maxLevelTip = maxLevelTip;
    this.notEarnBtn = notEarnBtn;
    this.pagerContainer = pagerContainer;
    this.viewPager = viewPager;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.shareButton = shareButton;
  }

  @NonNull
  public static BadgeListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BadgeListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BadgeListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, a given parent only supplies layout params, and the root is
    // returned unattached.
    return ViewDataBinding.<BadgeListDialogBinding>inflateInternal(inflater, R.layout.dialog_badge_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static BadgeListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BadgeListDialogBinding>inflateInternal(inflater, R.layout.dialog_badge_list, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_badge_list; the base bind looks up the binding for that
   * layout id.
   */
  public static BadgeListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BadgeListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BadgeListDialogBinding)bind(component, view, R.layout.dialog_badge_list);
  }
}
