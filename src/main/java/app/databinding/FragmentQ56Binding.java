/*
 * Binds the fragment_q56 layout: a CoreJointView, a LessonButton, two
 * SemiSquareButton/NoRippleAudioButton pairs and a text view inside a NestedScrollView under a
 * RelativeLayout. One bindable SentenceViewModel property is declared, and a subclass sets it
 * through the abstract setQvm. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload inflates through
 * ViewDataBinding.inflateInternal or binds an already inflated root with bind.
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

import app.quiz.viewmodel.SentenceViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.core.ui.CoreJointView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ56Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final CoreJointView coreJointView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final NoRippleAudioButton playBtnIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SemiSquareButton semiSquareButtonTwo;

  @NonNull
  public final NoRippleAudioButton noRippleAudioButtonTwo;

  @NonNull
  public final YSTextview ysTextview;

  /**
   * Starts null and changes only through a setQvm override; getQvm simply returns the field.
   */
  @Bindable
  public SentenceViewModel qvm;

  /**
   * semiSquareButton and semiSquareButtonTwo share a type, as do playBtnIcon and
   * noRippleAudioButtonTwo, so swapped arguments compile but bind the wrong views; scrollView here
   * is the NestedScrollView.
   */
  public FragmentQ56Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, GradientLayout gradientLayout, CoreJointView coreJointView,
      RelativeLayout main, ConstraintLayout constraintLayout,
      SemiSquareButton semiSquareButton, NoRippleAudioButton playBtnIcon,
      NestedScrollView scrollView, SemiSquareButton semiSquareButtonTwo,
      NoRippleAudioButton noRippleAudioButtonTwo, YSTextview ysTextview) {
    // Gives ViewDataBinding the component, the root view and the number of observed local fields
    // before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.gradientLayout = gradientLayout;
    this.coreJointView = coreJointView;
    this.main = main;
    this.constraintLayout = constraintLayout;
    this.semiSquareButton = semiSquareButton;
    this.playBtnIcon = playBtnIcon;
    this.scrollView = scrollView;
    this.semiSquareButtonTwo = semiSquareButtonTwo;
    this.noRippleAudioButtonTwo = noRippleAudioButtonTwo;
    this.ysTextview = ysTextview;
  }

  public abstract void setQvm(@Nullable SentenceViewModel qvm);

  @Nullable
  public SentenceViewModel getQvm() {
    return qvm;
  }

  @NonNull
  public static FragmentQ56Binding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not applied.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ56Binding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent true the inflated view is added to root; with false, root only supplies
    // its layout parameters.
    return inflateLayout(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ56Binding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Deprecated overload with an explicit component, reached from inflateLayoutWithParent.
    return ViewDataBinding.<FragmentQ56Binding>inflateInternal(inflater, R.layout.fragment_q56, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQ56Binding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ56Binding>inflateInternal(inflater, R.layout.fragment_q56, null, false, component);
  }

  public static FragmentQ56Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ56Binding bindView(@NonNull View view, @Nullable Object component) {
    // Expects a fragment_q56 root; bindView(view) calls this method with the default component.
    return (FragmentQ56Binding)bind(component, view, R.layout.fragment_q56);
  }
}
