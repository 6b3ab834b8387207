/*
 * Binds the fragment_q4 layout to twelve final views and two bindable variables, a
 * PicWordQuestionViewModel named qvm and a PicTextAdapter named adapter. The constructor takes the
 * views in one fixed order and stores them. Each variable has an abstract setter left to a
 * subclass and a getter that returns the field unchanged. Callers obtain an instance from inflate,
 * which builds the views, or from bind, which wraps views already inflated from this layout; every
 * overload reaches ViewDataBinding with R.layout.fragment_q4.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.viewmodel.PicWordQuestionViewModel;
import app.lesson.adapter3.PicTextAdapter;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class Q4FragmentBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final PowerFlowLayout flowLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NoRippleAudioButton noRippleButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final ImageView imageView;

  @Bindable
  public PicWordQuestionViewModel qvm;

  @Bindable
  public PicTextAdapter adapter;

  /**
   * The view arguments arrive in the same order as the fields are declared, ending with imageView;
   * keep the two orders together when adding a view.
   */
  public Q4FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, PowerFlowLayout flowLayout, GradientLayout gradientLayout,
      RelativeLayout relativeLayout, ConstraintLayout constraintLayout,
      SemiSquareButton semiSquareButton, FrameLayout frameLayout, NoRippleAudioButton noRippleButton,
      RecyclerView recyclerView, NestedScrollView scrollView, YSTextview titleText,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.flowLayout = flowLayout;
    this.gradientLayout = gradientLayout;
    this.relativeLayout = relativeLayout;
    this.constraintLayout = constraintLayout;
    this.semiSquareButton = semiSquareButton;
    this.frameLayout = frameLayout;
    this.noRippleButton = noRippleButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.imageView = imageView;
  }

  public abstract void setQvm(@Nullable PicWordQuestionViewModel qvm);

  @Nullable
  public PicWordQuestionViewModel getQvm() {
    return qvm;
  }

  /**
   * Abstract; getAdapter returns null until an adapter is assigned, since no initial value is
   * given here.
   */
  public abstract void setAdapter(@Nullable PicTextAdapter adapter);

  @Nullable
  public PicTextAdapter getAdapter() {
    return adapter;
  }

  @NonNull
  public static Q4FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Q4FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent; with false, parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Q4FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<Q4FragmentBinding>inflateInternal(inflater, R.layout.fragment_q4, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static Q4FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; this is where the one-argument inflate ends
    // up.
    return ViewDataBinding.<Q4FragmentBinding>inflateInternal(inflater, R.layout.fragment_q4, null, false, component);
  }

  public static Q4FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q4FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding the base bind produces for this view is not a
    // Q4FragmentBinding.
    return (Q4FragmentBinding)bind(component, view, R.layout.fragment_q4);
  }
}
