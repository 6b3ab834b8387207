/*
 * Gives typed, final references to three views from the layout_ai_message_5 layout and holds one
 * bindable TextItemState. The variable is stored in the field messageVm but reached through
 * setM5vm and getM5vm, so tracing it means searching for both names. Instances come from the
 * inflate overloads or bind, all resolved against R.layout.layout_ai_message_5.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.aiLesson.layout.RobotTitleView;
import com.dorsara.cn.widget.LeftDialogView;
import com.dorsara.cn.widget.RightDialogView;
import ai.lesson.viewmodel.TextItemState;

public abstract class LayoutAiMessage5Binding extends ViewDataBinding {
  @NonNull
  public final LeftDialogView leftDialogView;

  @NonNull
  public final RightDialogView rightDialogView;

  @NonNull
  public final RobotTitleView robotTitleView;

  /**
   * Null until setM5vm stores a value; getM5vm returns this field unchanged.
   */
  @Bindable
  public TextItemState messageVm;

  /**
   * Hands _localFieldCount to ViewDataBinding, then stores each view in the final field of the
   * same name.
   */
  public LayoutAiMessage5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LeftDialogView leftDialogView, RightDialogView rightDialogView,
      RobotTitleView robotTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftDialogView = leftDialogView;
    this.rightDialogView = rightDialogView;
    this.robotTitleView = robotTitleView;
  }

  /**
   * Abstract, so the concrete binding class decides how the state reaches the views; null is
   * accepted.
   */
  public abstract void setM5vm(@Nullable TextItemState messageVm);

  @Nullable
  public TextItemState getM5vm() {
    return messageVm;
  }

  @NonNull
  public static LayoutAiMessage5Binding inflate(@NonNull LayoutInflater inflater) {
    // Two-argument overload with no parent and attachToRoot false, so the root comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAiMessage5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiMessage5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutAiMessage5Binding>inflateInternal(inflater, R.layout.layout_ai_message_5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAiMessage5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAiMessage5Binding>inflateInternal(inflater, R.layout.layout_ai_message_5, null, false, component);
  }

  public static LayoutAiMessage5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAiMessage5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this binding type.
    return (LayoutAiMessage5Binding)bind(component, view, R.layout.layout_ai_message_5);
  }
}
