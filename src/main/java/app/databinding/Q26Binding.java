/*
 * Exposes seven views of the fragment_q26 layout and one bindable SentenceQuestionViewModel2. A
 * generated subclass implements setQvm, and getQvm reads the public field back. Instances come
 * from the inflate overloads or from bind on an inflated root. Each of these ends in the library's
 * inflateInternal or bind for fragment_q26.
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
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.WordLayout;
import com.dorsara.cn.widget.YSTextview;

import app.quiz.viewmodel.SentenceQuestionViewModel2;

public abstract class Q26Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final PowerFlowLayout powerFlowLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final WordLayout wordLayout;

  /**
   * The only binding variable here; it is null until a setter or direct write assigns it.
   */
  @Bindable
  public SentenceQuestionViewModel2 qvm;

  public Q26Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, PowerFlowLayout powerFlowLayout, GradientLayout gradientLayout,
      RelativeLayout main, NestedScrollView scrollView, YSTextview titleText,
      WordLayout wordLayout) {
    // The local field count must reach the superclass before any view is stored. The seven views
    // are then assigned in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.powerFlowLayout = powerFlowLayout;
    this.gradientLayout = gradientLayout;
    this.main = main;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.wordLayout = wordLayout;
  }

  /**
   * Abstract, so how a new view model updates the layout is defined by the concrete binding.
   */
  public abstract void setQvm(@Nullable SentenceQuestionViewModel2 qvm);

  @Nullable
  public SentenceQuestionViewModel2 getQvm() {
    return qvm;
  }

  @NonNull
  public static Q26Binding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default binding component to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Q26Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place the root view in a
    // hierarchy.
    return ViewDataBinding.<Q26Binding>inflateInternal(inflater, R.layout.fragment_q26, null, false, component);
  }

  @NonNull
  public static Q26Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Q26Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true makes the inflater add the view to root.
    return ViewDataBinding.<Q26Binding>inflateInternal(inflater, R.layout.fragment_q26, root, attachToRoot, component);
  }

  public static Q26Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q26Binding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of an inflated fragment_q26, which lets the cast to Q26Binding
    // succeed.
    return (Q26Binding)bind(component, view, R.layout.fragment_q26);
  }
}
