/*
 * Maps fragment_q58 onto eleven final view fields and two @Bindable variables, adapter of type
 * OptionAdapter and qvm of type ChoiceQuestionViewModel2. Both setters are abstract, so a concrete
 * subclass decides how a new value reaches the views, while the getters only read the public
 * fields. A binding comes either from inflating R.layout.fragment_q58 through the inflate
 * overloads or from bind on an existing hierarchy, and overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent.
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
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.adapter3.OptionAdapter;
import app.quiz.viewmodel.ChoiceQuestionViewModel2;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ58Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final NoRippleAudioButton playBtnIcon;

  @NonNull
  public final YSTextview textView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SemiSquareButton secondSemiSquareButton;

  @NonNull
  public final NoRippleAudioButton secondNoRippleAudioButton;

  @NonNull
  public final YSTextview secondTextView;

  /**
   * Public and writable; assigning it directly skips setAdapter, so whatever the concrete setter
   * does with a new adapter does not run.
   */
  @Bindable
  public OptionAdapter adapter;

  /**
   * Same rule as adapter: change it through setQvm rather than by assignment so that the concrete
   * setter runs.
   */
  @Bindable
  public ChoiceQuestionViewModel2 qvm;

  /**
   * Each argument lands in the field of the same name by position; three widget types appear twice
   * (SemiSquareButton, NoRippleAudioButton, YSTextview), so swapping the first and second view of
   * a pair still compiles but binds the wrong one.
   */
  public FragmentQ58Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, GradientLayout gradientLayout, RelativeLayout main,
      SemiSquareButton semiSquareButton, NoRippleAudioButton playBtnIcon,
      YSTextview textView, RecyclerView recyclerView, NestedScrollView scrollView,
      SemiSquareButton secondSemiSquareButton, NoRippleAudioButton secondNoRippleAudioButton,
      YSTextview secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.gradientLayout = gradientLayout;
    this.main = main;
    this.semiSquareButton = semiSquareButton;
    this.playBtnIcon = playBtnIcon;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.secondSemiSquareButton = secondSemiSquareButton;
    this.secondNoRippleAudioButton = secondNoRippleAudioButton;
    this.secondTextView = secondTextView;
  }

  public abstract void setAdapter(@Nullable OptionAdapter adapter);

  @Nullable
  public OptionAdapter getAdapter() {
    // Returns the field as it stands, which is null until an adapter has been stored in it.
    return adapter;
  }

  public abstract void setQvm(@Nullable ChoiceQuestionViewModel2 qvm);

  @Nullable
  public ChoiceQuestionViewModel2 getQvm() {
    // Null until a view model has been stored in qvm.
    return qvm;
  }

  @NonNull
  public static FragmentQ58Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ58Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ58Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to inflateInternal unchanged together with the layout id,
    // so LayoutInflater rules for parent params and attaching apply.
    return ViewDataBinding.<FragmentQ58Binding>inflateInternal(inflater, R.layout.fragment_q58, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQ58Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ58Binding>inflateInternal(inflater, R.layout.fragment_q58, null, false, component);
  }

  public static FragmentQ58Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ58Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQ58Binding)bind(component, view, R.layout.fragment_q58);
  }
}
