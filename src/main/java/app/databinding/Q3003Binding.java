/*
 * Provides the typed view holder for fragment_q3003, with an answer container, a frame layout, a
 * title, an RecyclerView named rv inside a NestedScrollView, a subtitle and a lesson button. It
 * carries one bindable ButtonStateViewModel in vm. The subclass's setVm must store vm, because
 * getVm only returns the field. Each static inflate or bind overload ends in the base-class lookup
 * with the fragment_q3003 id and uses the default binding component when the caller passes none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;
import app.quiz.viewmodel.ButtonStateViewModel;

public abstract class Q3003Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout answerContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview subtitleText;

  /**
   * This is null until setVm is called; assigning the field directly does not trigger the
   * subclass's view update.
   */
  @Bindable
  public ButtonStateViewModel vm;

  public Q3003Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout answerContainer, FrameLayout frameLayout, LessonButton lessonButton,
      GradientLayout gradientLayout1, ConstraintLayout constraintLayout, TextView titleText,
      RecyclerView rv, NestedScrollView scrollView, YSTextview subtitleText) {
    // The base class keeps the root and the local field count; no bindable value is set here.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerContainer = answerContainer;
    this.frameLayout = frameLayout;
    this.lessonButton = lessonButton;
    this.gradientLayout = gradientLayout1;
    this.constraintLayout = constraintLayout;
    this.titleText = titleText;
    this.rv = rv;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
  }

  /**
   * An implementation that did not write vm would make getVm keep returning null.
   */
  public abstract void setVm(@Nullable ButtonStateViewModel vm);

  @Nullable
  public ButtonStateViewModel getVm() {
    return vm;
  }

  @NonNull
  public static Q3003Binding inflate(@NonNull LayoutInflater inflater) {
    // This routes to the component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Q3003Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q3003Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect.
    return ViewDataBinding.<Q3003Binding>inflateInternal(inflater, R.layout.fragment_q3003, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Q3003Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller is responsible for attaching the returned root view.
    return ViewDataBinding.<Q3003Binding>inflateInternal(inflater, R.layout.fragment_q3003, null, false, component);
  }

  public static Q3003Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q3003Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view was inflated from fragment_q3003.
    return (Q3003Binding)bind(component, view, R.layout.fragment_q3003);
  }
}
