/*
 * Binds the fragment_q3005 layout through eleven final view fields and three bindable variables: a
 * MatchViewModel named questionVM and two ViewClickListener callbacks, leftCallback and
 * rightCallback. The constructor stores the views. Each variable has an abstract setter for a
 * subclass to supply and a getter that returns the field unchanged. inflate creates the views from
 * the layout and bind attaches to ones already inflated, and every overload ends in
 * ViewDataBinding with R.layout.fragment_q3005.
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

import app.quiz.viewmodel.MatchViewModel;
import app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class Q3005FragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final YSTextview titleText;

  @Bindable
  public MatchViewModel questionVM;

  /**
   * leftCallback and rightCallback share the ViewClickListener type, so passing the right-side
   * listener to setLeftCallback compiles without complaint.
   */
  @Bindable
  public ViewClickListener leftCallback;

  @Bindable
  public ViewClickListener rightCallback;

  /**
   * There are three LinearLayout arguments, two FrameLayout arguments and a divider typed as plain
   * View, so many misorderings still compile; keep the argument order matched to the field order.
   */
  public Q3005FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, LessonButton lessonButton, ConstraintLayout constraintLayout,
      GradientLayout gradientLayout, FrameLayout frameLayout, LinearLayout secondLinearLayout,
      FrameLayout secondFrameLayout, LinearLayout thirdLinearLayout, NestedScrollView scrollView,
      View divider, YSTextview titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.lessonButton = lessonButton;
    this.constraintLayout = constraintLayout;
    this.gradientLayout = gradientLayout;
    this.frameLayout = frameLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.scrollView = scrollView;
    // divider is typed only as View, so any view at all is accepted in that position.
    this.divider = divider;
    this.titleText = titleText;
  }

  public abstract void setQuestionVM(@Nullable MatchViewModel questionVM);

  @Nullable
  public MatchViewModel getQuestionVM() {
    return questionVM;
  }

  /**
   * Abstract, like the other two setters; the getters beside them read the fields directly and
   * give null while nothing has been assigned.
   */
  public abstract void setLeftCallback(@Nullable ViewClickListener leftCallback);

  @Nullable
  public ViewClickListener getLeftCallback() {
    return leftCallback;
  }

  public abstract void setRightCallback(@Nullable ViewClickListener rightCallback);

  @Nullable
  public ViewClickListener getRightCallback() {
    return rightCallback;
  }

  @NonNull
  public static Q3005FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Q3005FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil.getDefaultComponent() and defers to the deprecated four-argument
    // overload, which does the inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Q3005FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<Q3005FragmentBinding>inflateInternal(inflater, R.layout.fragment_q3005, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static Q3005FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Q3005FragmentBinding>inflateInternal(inflater, R.layout.fragment_q3005, null, false, component);
  }

  public static Q3005FragmentBinding bind(@NonNull View view) {
    // Use this for a view already inflated from fragment_q3005; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q3005FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ClassCastException results if the binding the base method returns for this view is not a
    // Q3005FragmentBinding.
    return (Q3005FragmentBinding)bind(component, view, R.layout.fragment_q3005);
  }
}
