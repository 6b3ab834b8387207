/*
 * Exposes the two text views and the BadgeView of the badge_in_share_card layout as final fields;
 * it has no bindable variables. The inflate overloads chain down to inflateInternal with that
 * layout id, using the default component when none is given. bind casts the binding of an already
 * inflated view to this type. A subclass supplies the constructor arguments.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.badge.BadgeView;
import com.dorsara.cn.widget.YSTextview;

public abstract class BadgeShareCardBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final BadgeView badgeView;

  public BadgeShareCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview titleText, YSTextview subtitleText, BadgeView badgeView) {
    // The local field count goes to the base class first; the three views are then stored once in
    // their final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeView = badgeView;
  }

  @NonNull
  public static BadgeShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BadgeShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot set to true adds the layout to root. Set to false, root only provides layout
    // parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null here. The layout id fixes which layout is inflated, whichever overload
    // was called.
    return ViewDataBinding.<BadgeShareCardBinding>inflateInternal(inflater, R.layout.badge_in_share_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BadgeShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BadgeShareCardBinding>inflateInternal(inflater, R.layout.badge_in_share_card, null, false, component);
  }

  public static BadgeShareCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BadgeShareCardBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the view against badge_in_share_card, and the cast assumes that layout
    // produced the binding.
    return (BadgeShareCardBinding)bind(component, view, R.layout.badge_in_share_card);
  }
}
