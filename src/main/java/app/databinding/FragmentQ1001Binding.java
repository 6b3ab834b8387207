/*
 * Holds the views of the fragment_q1001 layout together with two bindable variables, an
 * OptionAdapter and a WordChoiceViewModel. Inflate and bind overloads supply DataBindingUtil's
 * default component when none is given and pass R.layout.fragment_q1001 to ViewDataBinding. The
 * view fields are final and set once in the constructor, while the two variables are read through
 * getters here and written only through abstract setters that a subclass implements.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.adapter3.OptionAdapter;
import app.quiz.viewmodel.WordChoiceViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ1001Binding extends ViewDataBinding {
  /**
   * frameRoot, frameFirst and frameSecond are all FrameLayout, so only their constructor positions
   * keep them apart.
   */
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final LessonButton actionButton;

  @NonNull
  public final YSTextview dontKnowBtn;

  @NonNull
  public final PowerFlowLayout flowLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final NoRippleAudioButton playBtnIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  public OptionAdapter mAdapter;

  @Bindable
  public WordChoiceViewModel mQvm;

  public FragmentQ1001Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameRoot, LessonButton actionButton, YSTextview dontKnowBtn,
      PowerFlowLayout flowLayout, GradientLayout gradientLayout, Guideline guideline,
      RelativeLayout main, ConstraintLayout constraintLayout, FrameLayout frameFirst,
      FrameLayout frameSecond, NoRippleAudioButton playBtnIcon, RecyclerView recyclerView,
      NestedScrollView scrollView) {
    // ViewDataBinding is initialised before any field is written; the thirteen views are then
    // stored without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameRoot = frameRoot;
    this.actionButton = actionButton;
    this.dontKnowBtn = dontKnowBtn;
    this.flowLayout = flowLayout;
    this.gradientLayout = gradientLayout;
    this.guideline = guideline;
    this.main = main;
    this.constraintLayout = constraintLayout;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.playBtnIcon = playBtnIcon;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentQ1001Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-only overload, which inflates with no parent and attachToRoot
    // false, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ1001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ1001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentQ1001Binding>inflateInternal(inflater, R.layout.fragment_q1001, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQ1001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ1001Binding>inflateInternal(inflater, R.layout.fragment_q1001, null, false, component);
  }

  public static FragmentQ1001Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ1001Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQ1001Binding)bind(component, view, R.layout.fragment_q1001);
  }

  /**
   * Abstract: how mAdapter is stored and whether the bound views update is decided by the
   * subclass.
   */
  public abstract void setAdapter(@Nullable OptionAdapter adapter);

  @Nullable
  public OptionAdapter getAdapter() {
    // Returns mAdapter directly, which is null until something assigns it.
    return mAdapter;
  }

  /**
   * Abstract like setAdapter; the subclass decides how mQvm is written.
   */
  public abstract void setQvm(@Nullable WordChoiceViewModel qvm);

  @Nullable
  public WordChoiceViewModel getQvm() {
    // Reads mQvm as is, so it returns null before any assignment.
    return mQvm;
  }
}
