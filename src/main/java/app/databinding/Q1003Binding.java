/*
 * Binds the fragment_q1003 layout to a WordAdapter2 and a QuestionViewModel2, and exposes nine of
 * its views as final fields. Callers inflate it or bind an existing root view through the static
 * overloads, then set both variables through the abstract setters, which a generated subclass
 * implements. The getters return the public fields, which hold null until assigned. The
 * component-free overloads forward the default binding component to the deprecated ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

import app.lesson.adapter3.WordAdapter2;
import app.quiz.viewmodel.QuestionViewModel2;

public abstract class Q1003Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final YSTextview dontKnowBtn;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview subtitleText;

  /**
   * Binding variable that layout expressions can read; getAdapter returns it as last assigned.
   */
  @Bindable
  public WordAdapter2 adapter;

  /**
   * Question view model variable, read back through getQvm and null before any assignment.
   */
  @Bindable
  public QuestionViewModel2 qvm;

  /**
   * dontKnowBtn and subtitleText are both YSTextview. A swapped call compiles and binds each to the
   * other's view.
   */
  public Q1003Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, LessonButton lessonButton, YSTextview dontKnowBtn,
      GradientLayout gradientLayout, Guideline guideline, RelativeLayout main,
      RecyclerView recyclerView, NestedScrollView scrollView, YSTextview subtitleText) {
    // The superclass is initialised first with the local field count it uses to track observable
    // variables. The views are then stored in the order of the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.lessonButton = lessonButton;
    this.dontKnowBtn = dontKnowBtn;
    this.gradientLayout = gradientLayout;
    this.guideline = guideline;
    this.main = main;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract; the concrete binding defines what assigning the adapter does to the views.
   */
  public abstract void setAdapter(@Nullable WordAdapter2 adapter);

  @Nullable
  public WordAdapter2 getAdapter() {
    return adapter;
  }

  /**
   * Abstract like setAdapter, so any refresh of layout expressions happens in the generated
   * subclass.
   */
  public abstract void setQvm(@Nullable QuestionViewModel2 qvm);

  @Nullable
  public QuestionViewModel2 getQvm() {
    return qvm;
  }

  @NonNull
  public static Q1003Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result is the same as the deprecated call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Q1003Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is unattached and has no parent
    // layout params.
    return ViewDataBinding.<Q1003Binding>inflateInternal(inflater, R.layout.fragment_q1003, null, false, component);
  }

  @NonNull
  public static Q1003Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Q1003Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflater adds the new view to root;
    // otherwise root only shapes layout params.
    return ViewDataBinding.<Q1003Binding>inflateInternal(inflater, R.layout.fragment_q1003, root, attachToRoot, component);
  }

  public static Q1003Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q1003Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_q1003 inflation, so the library returns this
    // binding type.
    return (Q1003Binding)bind(component, view, R.layout.fragment_q1003);
  }
}
