/*
 * Binds the fragment_q3020 layout to a ButtonStateViewModel and exposes five views, including a
 * continue button and a linear container. The setter is abstract and implemented by a generated
 * subclass, and the getter only returns the field. Static inflate and bind overloads create or
 * attach the binding, all keyed on the same layout id. The overloads without a component pass the
 * default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;

import app.quiz.viewmodel.ButtonStateViewModel;

public abstract class Q3020Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LessonButton continueButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Null until assigned; layout expressions read their button state from whatever this holds.
   */
  @Bindable
  public ButtonStateViewModel vm;

  public Q3020Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, LessonButton continueButton, LinearLayout container,
      GradientLayout gradientLayout, NestedScrollView scrollView) {
    // The superclass gets the local field count first, then the five views are stored in the order
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.continueButton = continueButton;
    this.container = container;
    this.gradientLayout = gradientLayout;
    this.scrollView = scrollView;
  }

  public abstract void setVm(@Nullable ButtonStateViewModel vm);

  @Nullable
  public ButtonStateViewModel getVm() {
    return vm;
  }

  @NonNull
  public static Q3020Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the deprecated overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Q3020Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent and is not attached.
    return ViewDataBinding.<Q3020Binding>inflateInternal(inflater, R.layout.fragment_q3020, null, false, component);
  }

  @NonNull
  public static Q3020Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Q3020Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new view ends up as a child of root.
    return ViewDataBinding.<Q3020Binding>inflateInternal(inflater, R.layout.fragment_q3020, root, attachToRoot, component);
  }

  public static Q3020Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q3020Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_q3020 so the cast holds.
    return (Q3020Binding)bind(component, view, R.layout.fragment_q3020);
  }
}
