/*
 * Binds the fragment_q3021 layout, which includes a Lottie animation view, a LessonButton, a
 * TextView and containers inside a NestedScrollView. The binding holds one ButtonStateViewModel
 * property, named vm rather than qvm, which a subclass sets through the abstract setVm. Instances
 * come from the static factories. Overloads without a component argument add the default
 * DataBindingUtil component and delegate to the deprecated overloads, which either inflate through
 * ViewDataBinding.inflateInternal or bind an existing root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.quiz.viewmodel.ButtonStateViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;

public abstract class FragmentQ3021Binding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textView;

  /**
   * Starts null and changes only through a setVm override; getVm returns the last stored value.
   */
  @Bindable
  public ButtonStateViewModel vm;

  /**
   * Eight views are passed by position after the three base-class arguments, and each must match
   * the field of the same name.
   */
  public FragmentQ3021Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieAnimationView, FrameLayout frameLayout, LessonButton lessonButton,
      ConstraintLayout constraintLayout, GradientLayout gradientLayout, LinearLayout linearLayout,
      NestedScrollView nestedScrollView, TextView textView) {
    // The base constructor receives the component, the root view and the observed-field count
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnimationView = lottieAnimationView;
    this.frameLayout = frameLayout;
    this.lessonButton = lessonButton;
    this.constraintLayout = constraintLayout;
    this.gradientLayout = gradientLayout;
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
    this.textView = textView;
  }

  public abstract void setVm(@Nullable ButtonStateViewModel vm);

  @Nullable
  public ButtonStateViewModel getVm() {
    return vm;
  }

  @NonNull
  public static FragmentQ3021Binding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not applied.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ3021Binding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Supplies the default component; with attachToParent true and a non-null root, the inflated
    // view is also added to root.
    return inflateLayout(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ3021Binding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Deprecated overload that takes an explicit component; inflateLayoutWithParent ends here.
    return ViewDataBinding.<FragmentQ3021Binding>inflateInternal(inflater, R.layout.fragment_q3021, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQ3021Binding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ3021Binding>inflateInternal(inflater, R.layout.fragment_q3021, null, false, component);
  }

  public static FragmentQ3021Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ3021Binding bindView(@NonNull View view, @Nullable Object component) {
    // The cast expects a fragment_q3021 root; bindView(view) reaches this method with the default
    // component.
    return (FragmentQ3021Binding)bind(component, view, R.layout.fragment_q3021);
  }
}
