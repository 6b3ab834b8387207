/*
 * Exposes six views of the fragment_q55 layout, including a CoreJointView, and one bindable
 * SentenceQuestionViewModel. The abstract setQvm is supplied by a generated subclass, and getQvm
 * reads the field. Callers inflate a new tree or bind an existing root through static overloads.
 * All of these resolve to the library call for fragment_q55, and those without a component pass
 * the default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.core.ui.CoreJointView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;

import app.quiz.viewmodel.SentenceQuestionViewModel;

public abstract class Q55Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final CoreJointView jointView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Null until assigned; this is the value that layout expressions in fragment_q55 read.
   */
  @Bindable
  public SentenceQuestionViewModel qvm;

  public Q55Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, GradientLayout gradientLayout, CoreJointView jointView,
      RelativeLayout main, ConstraintLayout constraintLayout, NestedScrollView scrollView) {
    // The local field count goes to ViewDataBinding first, and then the six views are stored in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.gradientLayout = gradientLayout;
    this.jointView = jointView;
    this.main = main;
    this.constraintLayout = constraintLayout;
    this.scrollView = scrollView;
  }

  /**
   * Abstract, so any view refresh after assignment comes from the concrete binding.
   */
  public abstract void setQvm(@Nullable SentenceQuestionViewModel qvm);

  @Nullable
  public SentenceQuestionViewModel getQvm() {
    return qvm;
  }

  @NonNull
  public static Q55Binding inflate(@NonNull LayoutInflater inflater) {
    // Forwards DataBindingUtil.getDefaultComponent() to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Q55Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is unattached and has no parent, so the caller places it.
    return ViewDataBinding.<Q55Binding>inflateInternal(inflater, R.layout.fragment_q55, null, false, component);
  }

  @NonNull
  public static Q55Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Q55Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true makes the inflater attach the view to root.
    return ViewDataBinding.<Q55Binding>inflateInternal(inflater, R.layout.fragment_q55, root, attachToRoot, component);
  }

  public static Q55Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q55Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_q55 for the cast to this type to hold.
    return (Q55Binding)bind(component, view, R.layout.fragment_q55);
  }
}
