/*
 * Wraps R.layout.layout_ai_message_7 in a typed handle that exposes its RightDialogView and one
 * optional GuideSentenceState variable. Every static factory passes that same layout id to
 * ViewDataBinding.inflateInternal or bind. When the caller gives no component, the factories fill
 * in DataBindingUtil's default component.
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
import com.dorsara.cn.widget.RightDialogView;

import ai.lesson.viewmodel.GuideSentenceState;

public abstract class AiMessage7Binding extends ViewDataBinding {
  @NonNull
  public final RightDialogView dialogView;

  /**
   * The constructor never assigns this field, so it starts null. setM7vm is abstract, so a
   * concrete subclass decides how the field is written. getM7vm reads it directly.
   */
  @Bindable
  public GuideSentenceState mViewModel;

  /**
   * The base class receives _localFieldCount unchanged and uses it to track observed variables.
   * dialogView is stored as given and can't be reassigned later.
   */
  public AiMessage7Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RightDialogView dialogView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogView = dialogView;
  }

  public abstract void setM7vm(@Nullable GuideSentenceState viewModel);

  @Nullable
  public GuideSentenceState getM7vm() {
    return mViewModel;
  }

  @NonNull
  public static AiMessage7Binding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiMessage7Binding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMessage7Binding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_ai_message_7, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AiMessage7Binding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_ai_message_7, null, false, component);
  }

  /**
   * This wraps a view that is already inflated from layout_ai_message_7 instead of inflating a new
   * one. The base result is then cast to this type.
   */
  public static AiMessage7Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiMessage7Binding bindView(@NonNull View view, @Nullable Object component) {
    return (AiMessage7Binding)bind(component, view, R.layout.layout_ai_message_7);
  }
}
