/*
 * Holds the two image views of the badge_view layout as final fields and declares no bindable
 * variables. The inflate overloads differ only in parent, attachment and binding component, and
 * all of them reach ViewDataBinding.inflateInternal with badge_view. bind instead wraps a view
 * that is already inflated.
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

public abstract class BadgeViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconPrimary;

  @NonNull
  public final AppCompatImageView iconSecondary;

  /**
   * Both icons are assigned once here and never reassigned, so callers can keep references to
   * them.
   */
  public BadgeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconPrimary, AppCompatImageView iconSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
  }

  @NonNull
  public static BadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The two-argument overload inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BadgeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BadgeViewBinding>inflateInternal(inflater, R.layout.badge_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout's root layout parameters are not applied to any parent.
    return ViewDataBinding.<BadgeViewBinding>inflateInternal(inflater, R.layout.badge_view, null, false, component);
  }

  public static BadgeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BadgeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from badge_view.
    return (BadgeViewBinding)bind(component, view, R.layout.badge_view);
  }
}
