/*
 * Holds typed references to the four views of the badge share-card layout and offers entry points
 * that create or attach such a binding. Each inflate overload ends in inflateInternal with
 * R.layout.badge_in_share_card_2. Each bind overload ends in the base bind with that same layout
 * id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass calls the constructor with views it has already located.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.badge.BadgeView;
import com.dorsara.cn.widget.YSTextview;

/**
 * Base class for the inflated badge_in_share_card_2 layout.
 */
public abstract class BadgeInShareCard2Binding extends ViewDataBinding {
  @NonNull
  public final YSTextview primaryText;

  @NonNull
  public final YSTextview secondaryText;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Passes the root and local-field count to ViewDataBinding, then stores the view references. The
   * fields are final, so they keep pointing at the same views for the binding's lifetime.
   */
  public BadgeInShareCard2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview primaryText, YSTextview secondaryText, BadgeView badgeView,
      AppCompatImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.badgeView = badgeView;
    this.iconView = iconView;
  }

  @NonNull
  public static BadgeInShareCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and falls through to the overload that inflates with no parent
    // and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BadgeInShareCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeInShareCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false it is returned detached,
    // and root only supplies layout parameters.
    return ViewDataBinding.<BadgeInShareCard2Binding>inflateInternal(inflater, R.layout.badge_in_share_card_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BadgeInShareCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the result is never attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<BadgeInShareCard2Binding>inflateInternal(inflater, R.layout.badge_in_share_card_2, null, false, component);
  }

  public static BadgeInShareCard2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BadgeInShareCard2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding for this layout id.
    return (BadgeInShareCard2Binding)bind(component, view, R.layout.badge_in_share_card_2);
  }
}
