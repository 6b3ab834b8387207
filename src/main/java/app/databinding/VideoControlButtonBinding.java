/*
 * Exposes the icon, SemiSquareButton and container views of layout_video_control_button as final
 * fields set by the constructor. Static inflate and bind overloads become
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind calls with that layout id. Those without
 * a component argument use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.SemiSquareButton;

public abstract class VideoControlButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final SemiSquareButton button;

  @NonNull
  public final FrameLayout container;

  public VideoControlButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, SemiSquareButton button, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.button = button;
    this.container = container;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * view tree.
   */
  @NonNull
  public static VideoControlButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoControlButtonBinding>inflateInternal(inflater, R.layout.layout_video_control_button, null, false, component);
  }

  @NonNull
  public static VideoControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoControlButtonBinding>inflateInternal(inflater, R.layout.layout_video_control_button, root, attachToRoot, component);
  }

  public static VideoControlButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoControlButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result.
    return (VideoControlButtonBinding)bind(component, view, R.layout.layout_video_control_button);
  }
}
