/*
 * Binds layout_avatar to an RCRelativeLayout and an ImageView, with no bindable variables. A
 * binding is obtained by inflating R.layout.layout_avatar through the inflate overloads or by
 * calling bind on a view of that layout; each overload that omits the component fills it from
 * DataBindingUtil.getDefaultComponent and forwards to the overload taking it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class LayoutAvatarBinding extends ViewDataBinding {
  @NonNull
  public final RCRelativeLayout avatarLayout;

  @NonNull
  public final ImageView avatarImage;

  public LayoutAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCRelativeLayout avatarLayout, ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.avatarImage = avatarImage;
  }

  @NonNull
  public static LayoutAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAvatarBinding>inflateInternal(inflater, R.layout.layout_avatar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater builds no layout params for the top view, so the caller
    // provides them when adding it to a parent.
    return ViewDataBinding.<LayoutAvatarBinding>inflateInternal(inflater, R.layout.layout_avatar, null, false, component);
  }

  public static LayoutAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAvatarBinding)bind(component, view, R.layout.layout_avatar);
  }
}
