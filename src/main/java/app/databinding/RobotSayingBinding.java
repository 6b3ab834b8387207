/*
 * Exposes the animation view and message text of the robot-saying layout, along with the factory
 * methods that create or attach its binding. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_robot_saying, using either an explicit
 * component or the default one from DataBindingUtil. bind looks up the binding for a view of that
 * same layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class RobotSayingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final YSTextview messageView;

  /**
   * The generated subclass supplies the animation view first and the message text second, matching
   * this signature.
   */
  public RobotSayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, com.dorsara.cn.widget.YSTextview messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.messageView = messageView;
  }

  @NonNull
  public static RobotSayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotSayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RobotSayingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_robot_saying, root, attachToRoot, component);
  }

  @NonNull
  public static RobotSayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotSayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root is detached and the layout params of the XML root are
    // dropped.
    return (RobotSayingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_robot_saying, null, false, component);
  }

  public static RobotSayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RobotSayingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to layout_robot_saying.
    return (RobotSayingBinding)bind(component, view, R.layout.layout_robot_saying);
  }
}
