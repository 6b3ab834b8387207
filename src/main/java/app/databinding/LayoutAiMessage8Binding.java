/*
 * Binds the layout_ai_message_8 layout, exposing its RightDialogView and one bindable
 * ContinueSelectState under the name m8vm. The setter is abstract and the getter only returns the
 * field, so any handling of a change belongs to the concrete subclass. Construction goes through
 * inflate or bind, both keyed by R.layout.layout_ai_message_8, with the default
 * DataBindingComponent unless one is supplied.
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

import ai.lesson.viewmodel.ContinueSelectState;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RightDialogView;

public abstract class LayoutAiMessage8Binding extends ViewDataBinding {
  @NonNull
  public final RightDialogView rightDialogView;

  /**
   * Null until assigned; getM8vm returns it as-is.
   */
  @Bindable
  public ContinueSelectState m8vm;

  public LayoutAiMessage8Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RightDialogView rightDialogView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightDialogView = rightDialogView;
  }

  /**
   * Accepts null; the concrete binding class decides what storing a new state does.
   */
  public abstract void setM8vm(@Nullable ContinueSelectState m8vm);

  @Nullable
  public ContinueSelectState getM8vm() {
    return m8vm;
  }

  @NonNull
  public static LayoutAiMessage8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Give root to get correct layout params; attachToRoot true also adds the view to root.
   */
  @NonNull
  public static LayoutAiMessage8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiMessage8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAiMessage8Binding>inflateInternal(inflater, R.layout.layout_ai_message_8, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAiMessage8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAiMessage8Binding>inflateInternal(inflater, R.layout.layout_ai_message_8, null, false, component);
  }

  /**
   * For a view already inflated from layout_ai_message_8; nothing new is inflated.
   */
  public static LayoutAiMessage8Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAiMessage8Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAiMessage8Binding)bind(component, view, R.layout.layout_ai_message_8);
  }
}
