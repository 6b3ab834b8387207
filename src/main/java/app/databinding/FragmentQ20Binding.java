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

import app.quiz.viewmodel.SentenceAnswerViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.core.ui.CoreJointView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.InputOrLabelCheckButton;
import com.dorsara.cn.widget.InputViewInLabelQuestion;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binds fragment_q20 with fourteen final view fields and one layout variable, qvm, exposed through
 * an abstract setter and a getter.
 */
public abstract class FragmentQ20Binding extends ViewDataBinding {
  @NonNull
  public final InputOrLabelCheckButton checkButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final InputViewInLabelQuestion inputView;

  @NonNull
  public final CoreJointView jointView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final NoRippleAudioButton noRippleAudioButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subtitleText;

  /**
   * Null until a value is stored. Since the field is public, a direct write skips setQvm.
   */
  @Bindable
  public SentenceAnswerViewModel mQvm;

  /**
   * dividerTop and dividerBottom share a type, as do titleText and subtitleText. Their positions
   * must match the assignments, or the fields swap views without any compile error.
   */
  public FragmentQ20Binding(Object _bindingComponent, View _root, int _localFieldCount,
      InputOrLabelCheckButton checkButton, GradientLayout gradientLayout,
      InputViewInLabelQuestion inputView, CoreJointView jointView, RelativeLayout relativeLayout,
      ConstraintLayout constraintLayout, SemiSquareButton semiSquareButton,
      NoRippleAudioButton noRippleAudioButton, NestedScrollView scrollView,
      FrameLayout frameLayout, View dividerTop, View dividerBottom, YSTextview titleText,
      YSTextview subtitleText) {
    // The superclass is initialised first, and every field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButton = checkButton;
    this.gradientLayout = gradientLayout;
    this.inputView = inputView;
    this.jointView = jointView;
    this.relativeLayout = relativeLayout;
    this.constraintLayout = constraintLayout;
    this.semiSquareButton = semiSquareButton;
    this.noRippleAudioButton = noRippleAudioButton;
    this.scrollView = scrollView;
    this.frameLayout = frameLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static FragmentQ20Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<FragmentQ20Binding>inflateInternal(inflater, R.layout.fragment_q20, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQ20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ20Binding>inflateInternal(inflater, R.layout.fragment_q20, null, false, component);
  }

  public static FragmentQ20Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ20Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_q20.
    return (FragmentQ20Binding)bind(component, view, R.layout.fragment_q20);
  }

  /**
   * Null is accepted. The concrete binding decides what happens to the views when qvm changes.
   */
  public abstract void setQvm(@Nullable SentenceAnswerViewModel qvm);

  /**
   * Returns the current mQvm, which may be null.
   */
  @Nullable
  public SentenceAnswerViewModel getQvm() {
    return mQvm;
  }
}
