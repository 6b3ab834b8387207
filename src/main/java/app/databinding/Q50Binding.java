/*
 * Ties the five views of the fragment_q50 layout, a fill-in-the-blank screen with an input view,
 * confirm button, scroll view, container and background, to final fields. It adds one bindable
 * FillBlankViewModel, qvm. The views are captured at construction. The model is stored through the
 * abstract setQvm, which a concrete subclass implements, and read back by getQvm. Instances come
 * from inflate or bind. Nothing here assigns qvm, so it is null until set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.core.ui.CoreInputView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import app.quiz.viewmodel.FillBlankViewModel;

public abstract class Q50Binding extends ViewDataBinding {
  @NonNull
  public final GradientLayout background;

  @NonNull
  public final LessonButton confirmButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CoreInputView inputView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Public and non-final; a direct write changes only what getQvm returns, while setQvm is the
   * path into the concrete binding.
   */
  @Bindable
  public FillBlankViewModel qvm;

  public Q50Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton confirmButton, GradientLayout background, CoreInputView inputView,
      RelativeLayout container, NestedScrollView scrollView) {
    // The super call must run before the fields are set; each argument goes to the field with the
    // same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.background = background;
    this.inputView = inputView;
    this.container = container;
    this.scrollView = scrollView;
  }

  /**
   * Implemented by the concrete binding; passing null clears the model.
   */
  public abstract void setQvm(@Nullable FillBlankViewModel qvm);

  @Nullable
  public FillBlankViewModel getQvm() {
    return qvm;
  }

  @NonNull
  public static Q50Binding inflate(@NonNull LayoutInflater inflater) {
    // Default-component path: inflates with no parent and does not attach, so the caller must add
    // the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Q50Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q50Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads meet here with the fixed fragment_q50 id.
    return ViewDataBinding.<Q50Binding>inflateInternal(inflater, R.layout.fragment_q50, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Q50Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Q50Binding>inflateInternal(inflater, R.layout.fragment_q50, null, false, component);
  }

  public static Q50Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q50Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that the base bind returns for fragment_q50 to be of this type,
    // so the view passed in should be the root of that layout.
    return (Q50Binding)bind(component, view, R.layout.fragment_q50);
  }
}
