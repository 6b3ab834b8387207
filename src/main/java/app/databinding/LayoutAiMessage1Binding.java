/*
 * Binds layout_ai_message_1 to an ImageView, a ConstraintLayout, a plain View named divider and a
 * YSTextview, plus one @Bindable variable m1vm of type PictureTextState. setM1vm is abstract, so
 * the concrete subclass decides how the state reaches the views, and getM1vm only reads the field.
 * The inflate overloads reach inflateInternal with R.layout.layout_ai_message_1, bind wraps an
 * already inflated view, and overloads lacking a component use
 * DataBindingUtil.getDefaultComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ai.lesson.viewmodel.PictureTextState;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutAiMessage1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final YSTextview contentView;

  /**
   * Public, so a direct assignment changes what getM1vm returns without running setM1vm.
   */
  @Bindable
  public PictureTextState m1vm;

  /**
   * divider is typed as plain View, so only View methods are available on it without a cast.
   */
  public LayoutAiMessage1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ConstraintLayout rootLayout, View divider, YSTextview contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.contentView = contentView;
  }

  public abstract void setM1vm(@Nullable PictureTextState m1vm);

  @Nullable
  public PictureTextState getM1vm() {
    // Null until a state has been stored in m1vm.
    return m1vm;
  }

  @NonNull
  public static LayoutAiMessage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAiMessage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAiMessage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it is given, it decides the layout params of the inflated view and,
    // with attachToRoot true, becomes its parent.
    return ViewDataBinding.<LayoutAiMessage1Binding>inflateInternal(inflater, R.layout.layout_ai_message_1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAiMessage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAiMessage1Binding>inflateInternal(inflater, R.layout.layout_ai_message_1, null, false, component);
  }

  public static LayoutAiMessage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAiMessage1Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAiMessage1Binding)bind(component, view, R.layout.layout_ai_message_1);
  }
}
