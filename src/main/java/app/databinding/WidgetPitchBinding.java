/*
 * Gives typed access to seven views of activity_widget_pitch and builds the binding by inflating
 * that layout or by wrapping a view already created from it. Every overload without a component
 * supplies DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that names
 * R.layout.activity_widget_pitch.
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
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;

public abstract class WidgetPitchBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton firstButton;

  @NonNull
  public final LessonButton secondButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * firstButton and secondButton are both LessonButton, and titleText and subtitleText both
   * TextView, so only argument position keeps each pair apart; callers must pass them in this
   * order.
   */
  public WidgetPitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton firstButton, LessonButton secondButton, LinearLayout container,
      HeaderBar headerBar, ImageView image, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.container = container;
    this.headerBar = headerBar;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static WidgetPitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root element's layout_* attributes are not applied, and the
    // returned root has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetPitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WidgetPitchBinding>inflateInternal(inflater, R.layout.activity_widget_pitch, null, false, component);
  }

  @NonNull
  public static WidgetPitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root given, layout params are built from that parent; if attachToRoot is true the
    // inflated view is added to root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetPitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetPitchBinding>inflateInternal(inflater, R.layout.activity_widget_pitch, root, attachToRoot, component);
  }

  public static WidgetPitchBinding bind(@NonNull View view) {
    // Binds to an existing hierarchy from activity_widget_pitch without inflating; the default
    // component may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetPitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetPitchBinding)bind(component, view, R.layout.activity_widget_pitch);
  }
}
