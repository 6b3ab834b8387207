/*
 * Gives code typed access to the views of the fragment_q50a layout and one bindable
 * BlankViewModel, and creates the binding either by inflating that layout or by attaching to a
 * view already inflated from it. The inflate overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal. The bind pair works the same way through ViewDataBinding.bind.
 * The layout id R.layout.fragment_q50a is the one key shared by all these paths.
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

import app.quiz.viewmodel.BlankViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.core.ui.CoreMutilpleJointWordsInputView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ50aBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final CoreMutilpleJointWordsInputView jointWordsInputView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview titleView;

  /**
   * Read back by getQvm; it stays null until something assigns it, so callers must handle null.
   */
  @Bindable
  public BlankViewModel qvm;

  public FragmentQ50aBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, GradientLayout gradientLayout,
      CoreMutilpleJointWordsInputView jointWordsInputView, RelativeLayout main,
      NestedScrollView scrollView, YSTextview titleView) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.gradientLayout = gradientLayout;
    this.jointWordsInputView = jointWordsInputView;
    this.main = main;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  /**
   * Abstract, so the concrete binding subclass decides how a view model is stored and applied;
   * null is allowed.
   */
  public abstract void setQvm(@Nullable BlankViewModel qvm);

  @Nullable
  public BlankViewModel getQvm() {
    return qvm;
  }

  @NonNull
  public static FragmentQ50aBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root, attachToRoot is ignored and the view comes back detached; with a root and
   * true, the view is added to that parent.
   */
  @NonNull
  public static FragmentQ50aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ50aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQ50aBinding>inflateInternal(inflater, R.layout.fragment_q50a, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ50aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ50aBinding>inflateInternal(inflater, R.layout.fragment_q50a, null, false, component);
  }

  public static FragmentQ50aBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ50aBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQ50aBinding)bind(component, view, R.layout.fragment_q50a);
  }
}
