/*
 * Gives typed access to the views of the fragment_q63 layout and to two independent bindable
 * slots, an OptionAdapter and a QuestionViewModel, each with its own abstract setter and plain
 * getter. Creation goes through inflate, which ends in ViewDataBinding.inflateInternal, or through
 * bind, which ends in ViewDataBinding.bind. In both, R.layout.fragment_q63 picks the layout, and
 * the default DataBindingComponent is used unless the deprecated overloads receive one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.lesson.adapter3.OptionAdapter;
import app.quiz.viewmodel.QuestionViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ63Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final PowerFlowLayout powerFlowLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final NoRippleAudioButton noRippleAudioButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Paired with semiSquareButton; the two share a type, so only their position in the constructor
   * tells them apart.
   */
  @NonNull
  public final SemiSquareButton secondSemiSquareButton;

  @NonNull
  public final NoRippleAudioButton secondNoRippleAudioButton;

  @NonNull
  public final PowerFlowLayout secondPowerFlowLayout;

  @NonNull
  public final YSTextview textView;

  /**
   * Both bindable fields start null and getAdapter and getQvm return them unchanged, so callers
   * must handle null for whichever one has not been assigned.
   */
  @Bindable
  public OptionAdapter adapter;

  @Bindable
  public QuestionViewModel qvm;

  /**
   * Views are matched to fields purely by argument position. Three types appear twice
   * (SemiSquareButton, NoRippleAudioButton, PowerFlowLayout), so swapping semiSquareButton and
   * secondSemiSquareButton, for example, still compiles but makes each field point at the other
   * view.
   */
  public FragmentQ63Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, LinearLayout linearLayout, PowerFlowLayout powerFlowLayout,
      GradientLayout gradientLayout, RelativeLayout relativeLayout,
      SemiSquareButton semiSquareButton, NoRippleAudioButton noRippleAudioButton,
      NestedScrollView scrollView, SemiSquareButton secondSemiSquareButton,
      NoRippleAudioButton secondNoRippleAudioButton, PowerFlowLayout secondPowerFlowLayout,
      YSTextview textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.linearLayout = linearLayout;
    this.powerFlowLayout = powerFlowLayout;
    this.gradientLayout = gradientLayout;
    this.relativeLayout = relativeLayout;
    this.semiSquareButton = semiSquareButton;
    this.noRippleAudioButton = noRippleAudioButton;
    this.scrollView = scrollView;
    this.secondSemiSquareButton = secondSemiSquareButton;
    this.secondNoRippleAudioButton = secondNoRippleAudioButton;
    this.secondPowerFlowLayout = secondPowerFlowLayout;
    this.textView = textView;
  }

  /**
   * Setting the adapter and setting qvm are separate calls; nothing here ties one to the other or
   * fixes their order.
   */
  public abstract void setAdapter(@Nullable OptionAdapter adapter);

  @Nullable
  public OptionAdapter getAdapter() {
    return adapter;
  }

  public abstract void setQvm(@Nullable QuestionViewModel qvm);

  @Nullable
  public QuestionViewModel getQvm() {
    return qvm;
  }

  @NonNull
  public static FragmentQ63Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets the inflater build layout params for it. attachToRoot true also adds the
   * view to that parent, while a null root returns a detached view.
   */
  @NonNull
  public static FragmentQ63Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ63Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQ63Binding>inflateInternal(inflater, R.layout.fragment_q63, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ63Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ63Binding>inflateInternal(inflater, R.layout.fragment_q63, null, false, component);
  }

  /**
   * Use for a view that already came from fragment_q63; no new views are created.
   */
  public static FragmentQ63Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ63Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQ63Binding)bind(component, view, R.layout.fragment_q63);
  }
}
