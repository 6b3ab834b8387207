/*
 * Wraps eleven views of the fragment_q46 layout together with three bindable values: a
 * MatchQuestionViewModel in qvm and two ViewClickListener callbacks, leftCallback and
 * rightCallback. An instance comes from inflating R.layout.fragment_q46 or from bind on an
 * existing root, and every public entry point funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The views are captured once in the constructor and
 * never reassigned. The three bindable fields change through abstract setters that a subclass
 * supplies. Since both callbacks share one type, which side each serves is set only by the setter
 * that is called.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener;
import app.quiz.viewmodel.MatchQuestionViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ46Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final FrameLayout bgContainer;

  @NonNull
  public final LinearLayout trailingLayout;

  @NonNull
  public final FrameLayout centerFrame;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final YSTextview textView;

  /**
   * Both callbacks are ViewClickListener, so swapping setLeftCallback(x) and setRightCallback(y)
   * still compiles and simply swaps the stored values.
   */
  @Bindable
  public ViewClickListener leftCallback;

  @Bindable
  public MatchQuestionViewModel qvm;

  @Bindable
  public ViewClickListener rightCallback;

  /**
   * Three LinearLayouts (linearLayout, trailingLayout, headerLayout) and two FrameLayouts
   * (bgContainer, centerFrame) arrive by position, so a call site must keep this exact argument
   * order or views end up in the wrong fields without a compile error.
   */
  public FragmentQ46Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, LessonButton lessonButton, ConstraintLayout constraintLayout,
      GradientLayout gradientLayout, FrameLayout bgContainer, LinearLayout trailingLayout,
      FrameLayout centerFrame, LinearLayout headerLayout, NestedScrollView scrollView, View divider,
      YSTextview textView) {
    // Java requires the superclass call first, so the base binding holds the root and local field
    // count before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.lessonButton = lessonButton;
    this.constraintLayout = constraintLayout;
    this.gradientLayout = gradientLayout;
    this.bgContainer = bgContainer;
    this.trailingLayout = trailingLayout;
    this.centerFrame = centerFrame;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.divider = divider;
    this.textView = textView;
  }

  /**
   * Abstract: storing the listener and any refresh of the layout are up to the subclass, while
   * getLeftCallback only reads the field and returns null until it is set.
   */
  public abstract void setLeftCallback(@Nullable ViewClickListener leftCallback);

  @Nullable
  public ViewClickListener getLeftCallback() {
    return leftCallback;
  }

  public abstract void setQvm(@Nullable MatchQuestionViewModel qvm);

  @Nullable
  public MatchQuestionViewModel getQvm() {
    return qvm;
  }

  public abstract void setRightCallback(@Nullable ViewClickListener rightCallback);

  @Nullable
  public ViewClickListener getRightCallback() {
    return rightCallback;
  }

  @NonNull
  public static FragmentQ46Binding inflate(@NonNull LayoutInflater inflater) {
    // Example: inflate(inflater) goes to inflate(inflater, defaultComponent), then to
    // inflateInternal(inflater, R.layout.fragment_q46, null, false, component), giving an
    // unattached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ46Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ46Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with root null the attach flag has no
    // effect, as in LayoutInflater.
    return ViewDataBinding.<FragmentQ46Binding>inflateInternal(inflater, R.layout.fragment_q46, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ46Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both the one-argument overload and callers with their own component end here;
    // R.layout.fragment_q46 fixes which layout is inflated whatever the component is.
    return ViewDataBinding.<FragmentQ46Binding>inflateInternal(inflater, R.layout.fragment_q46, null, false, component);
  }

  public static FragmentQ46Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ46Binding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_q46 tree, because that layout id is what
    // the cast result is looked up by.
    return (FragmentQ46Binding)bind(component, view, R.layout.fragment_q46);
  }
}
