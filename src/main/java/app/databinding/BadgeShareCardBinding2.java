/*
 * Gives typed access to the views of the all_badge_share_card layout and creates that binding
 * either by inflating the layout or by wrapping a view already inflated from it. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.all_badge_share_card, so the layout id appears in exactly three places that must stay
 * in step. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AvatarView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binding for all_badge_share_card. It holds twelve views as final fields, assigned once in the
 * constructor. Two of the fields are GradientLayouts: backgroundLayout and nameBg.
 */
public abstract class BadgeShareCardBinding2 extends ViewDataBinding {
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final GradientLayout backgroundLayout;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final GradientLayout nameBg;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final YSTextview dateText;

  @NonNull
  public final YSTextview userName;

  /**
   * Views arrive already resolved from the inflated hierarchy; _localFieldCount goes to
   * ViewDataBinding and tells it how many observable local fields a subclass will watch.
   */
  public BadgeShareCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatar, LinearLayout infoLayout, GradientLayout backgroundLayout,
      AppCompatImageView logo, ConstraintLayout cardLayout, LinearLayout footerLayout, View divider,
      GradientLayout nameBg, YSTextview titleText, FrameLayout shareLayout,
      YSTextview dateText, YSTextview userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.infoLayout = infoLayout;
    this.backgroundLayout = backgroundLayout;
    this.logo = logo;
    this.cardLayout = cardLayout;
    this.footerLayout = footerLayout;
    this.divider = divider;
    this.nameBg = nameBg;
    this.titleText = titleText;
    this.shareLayout = shareLayout;
    this.dateText = dateText;
    this.userName = userName;
  }

  @NonNull
  public static BadgeShareCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, so inflation uses a null parent and attachToRoot false;
    // with no parent, LayoutInflater does not turn the layout_* attributes of the layout's root
    // element into layout params, leaving that to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BadgeShareCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BadgeShareCardBinding2>inflateInternal(inflater, R.layout.all_badge_share_card, null, false, component);
  }

  @NonNull
  public static BadgeShareCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the real parent lets LayoutInflater build layout params for the root element from
    // that parent; with attachToRoot true the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BadgeShareCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BadgeShareCardBinding2>inflateInternal(inflater, R.layout.all_badge_share_card, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view whose hierarchy came from all_badge_share_card rather than inflating a
   * new one; the library result is cast to this type.
   */
  public static BadgeShareCardBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BadgeShareCardBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The default component from DataBindingUtil.getDefaultComponent() may be null when none has
    // been set, and that null is passed through here as is.
    return (BadgeShareCardBinding2)bind(component, view, R.layout.all_badge_share_card);
  }
}
