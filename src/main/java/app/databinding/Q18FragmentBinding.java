/*
 * Binds the fragment_q18 layout, exposing eleven final views and two bindable variables: an
 * OrderQuestionViewModel named qvm and a SentenceOptionAdapter named adapter. The views are fixed
 * when the constructor runs. Each variable has an abstract setter left to a subclass, while getQvm
 * and getAdapter just read the fields. New instances come from inflate and existing layouts are
 * wrapped by bind; both reach ViewDataBinding with R.layout.fragment_q18 and a component that
 * defaults to DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.viewmodel.OrderQuestionViewModel;
import app.lesson.adapter3.SentenceOptionAdapter;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class Q18FragmentBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final NoRippleAudioButton playBtnIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subtitleText;

  @Bindable
  public OrderQuestionViewModel qvm;

  /**
   * The same applies as for qvm: a direct assignment goes around setAdapter.
   */
  @Bindable
  public SentenceOptionAdapter adapter;

  public Q18FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, GradientLayout gradientLayout, RelativeLayout main,
      ConstraintLayout constraintLayout, SemiSquareButton semiSquareButton,
      NoRippleAudioButton playBtnIcon, RecyclerView recyclerView, NestedScrollView scrollView,
      FrameLayout frameLayout, YSTextview titleText, YSTextview subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.gradientLayout = gradientLayout;
    this.main = main;
    this.constraintLayout = constraintLayout;
    this.semiSquareButton = semiSquareButton;
    this.playBtnIcon = playBtnIcon;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.frameLayout = frameLayout;
    // titleText and subtitleText are both YSTextview and are the last two arguments; swapping them
    // compiles and leaves each name on the other view.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setQvm(@Nullable OrderQuestionViewModel qvm);

  @Nullable
  public OrderQuestionViewModel getQvm() {
    return qvm;
  }

  /**
   * Abstract; getAdapter returns null while no adapter has been assigned, since the field has no
   * initial value here.
   */
  public abstract void setAdapter(@Nullable SentenceOptionAdapter adapter);

  @Nullable
  public SentenceOptionAdapter getAdapter() {
    return adapter;
  }

  @NonNull
  public static Q18FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Q18FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent is used only for layout params; when true, the inflated
    // root is also added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Q18FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<Q18FragmentBinding>inflateInternal(inflater, R.layout.fragment_q18, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static Q18FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Q18FragmentBinding>inflateInternal(inflater, R.layout.fragment_q18, null, false, component);
  }

  public static Q18FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q18FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; a view whose layout produces a different binding type makes this
    // throw ClassCastException.
    return (Q18FragmentBinding)bind(component, view, R.layout.fragment_q18);
  }
}
