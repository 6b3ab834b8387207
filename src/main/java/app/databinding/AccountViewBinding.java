/*
 * Holds typed references to six views of layout_account_view: an arrow, an avatar, a delete icon,
 * a container and two text views, so callers reach them without lookups. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that one layout id. Both bind overloads end in
 * ViewDataBinding.bind. DataBindingUtil's default component is filled in wherever the caller
 * passes none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AvatarView;

public abstract class AccountViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView userSubTitle;

  @NonNull
  public final TextView subtitle;

  /**
   * Arguments are positional. Swapping arrow and deleteIcon (both ImageView) or userSubTitle and subtitle (both
   * TextView) still compiles but wires the wrong view.
   */
  public AccountViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, AvatarView avatar, ImageView deleteIcon, LinearLayout container, TextView userSubTitle,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.avatar = avatar;
    this.deleteIcon = deleteIcon;
    this.container = container;
    this.userSubTitle = userSubTitle;
    this.subtitle = subtitle;
  }

  @NonNull
  public static AccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the component overload below, which inflates with no parent and attachToRoot
    // false. The root view therefore comes back detached, and the inflater applies no layout_
    // attributes from a parent to its top element.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component. With
    // attachToRoot true, the inflated views are added to root before the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountViewBinding>inflateInternal(inflater, R.layout.layout_account_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountViewBinding>inflateInternal(inflater, R.layout.layout_account_view, null, false, component);
  }

  public static AccountViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for view belongs to another binding
    // class. Pass the top view of an inflated layout_account_view.
    return (AccountViewBinding)bind(component, view, R.layout.layout_account_view);
  }
}
