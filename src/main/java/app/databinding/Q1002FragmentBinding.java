/*
 * Holds typed references to fifteen views of the fragment_q1002 layout, plus two bindable
 * variables: an OptionAdapter and an OptionsViewModel. Callers inflate or bind through the static
 * factories, which all resolve R.layout.fragment_q1002, and then pass in the adapter and view
 * model through setAdapter and setQvm. Those setters are abstract, so what happens on a change is
 * left to the concrete binding the library returns. The getters only read the stored fields back.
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

import app.quiz.viewmodel.OptionsViewModel;
import app.lesson.adapter3.OptionAdapter;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class Q1002FragmentBinding extends ViewDataBinding {
  @NonNull
  public final AudioButton audioButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout bottomLayout2;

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
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final NoRippleAudioButton playBtnIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * getAdapter reads this field. Assigning it directly goes around setAdapter, so whatever the
   * concrete setter does on a change does not run.
   */
  @Bindable
  public OptionAdapter mAdapter;

  /**
   * Read through getQvm. Like mAdapter, a direct assignment skips setQvm and whatever that setter
   * does.
   */
  @Bindable
  public OptionsViewModel mQvm;

  /**
   * There are three FrameLayout and two RelativeLayout parameters. A swapped argument still
   * compiles, but it points frameLayout, footerFrame, overlayFrame, bottomLayout2 or main
   * at the wrong view.
   */
  public Q1002FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioButton audioButton, FrameLayout frameLayout, RelativeLayout bottomLayout2,
      LessonButton lessonButton, YSTextview dontKnowBtn, GradientLayout gradientLayout,
      Guideline guideline, RelativeLayout main, ConstraintLayout constraintLayout,
      FrameLayout footerFrame, SemiSquareButton semiSquareButton,
      NoRippleAudioButton playBtnIcon, RecyclerView recyclerView, NestedScrollView scrollView,
      FrameLayout overlayFrame) {
    // The superclass must be set up before the fields; _localFieldCount tells ViewDataBinding how
    // many observable fields it tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioButton = audioButton;
    this.frameLayout = frameLayout;
    this.bottomLayout2 = bottomLayout2;
    this.lessonButton = lessonButton;
    this.dontKnowBtn = dontKnowBtn;
    this.gradientLayout = gradientLayout;
    this.guideline = guideline;
    this.main = main;
    this.constraintLayout = constraintLayout;
    this.footerFrame = footerFrame;
    this.semiSquareButton = semiSquareButton;
    this.playBtnIcon = playBtnIcon;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.overlayFrame = overlayFrame;
  }

  /**
   * Accepts null. The value that getAdapter returns afterwards is whatever the concrete setter
   * left in mAdapter.
   */
  public abstract void setAdapter(@Nullable OptionAdapter adapter);

  /**
   * Returns null unless something has stored an adapter in mAdapter.
   */
  @Nullable
  public OptionAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Accepts null; the concrete binding decides how a new view model is stored and applied.
   */
  public abstract void setQvm(@Nullable OptionsViewModel qvm);

  @Nullable
  public OptionsViewModel getQvm() {
    return mQvm;
  }

  @NonNull
  public static Q1002FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which inflates with a null parent and attachToRoot false,
    // so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Q1002FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the view is
    // added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q1002FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is allowed, and it is what the default becomes when none has been set.
    return ViewDataBinding.<Q1002FragmentBinding>inflateInternal(inflater, R.layout.fragment_q1002, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Q1002FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is returned detached, and the caller must add it to a parent itself.
    return ViewDataBinding.<Q1002FragmentBinding>inflateInternal(inflater, R.layout.fragment_q1002, null, false, component);
  }

  public static Q1002FragmentBinding bind(@NonNull View view) {
    // The view must come from fragment_q1002, since the overload below casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q1002FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library maps this view and layout id to a Q1002FragmentBinding
    // subclass.
    return (Q1002FragmentBinding)bind(component, view, R.layout.fragment_q1002);
  }
}
