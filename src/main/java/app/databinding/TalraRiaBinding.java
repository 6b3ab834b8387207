/*
 * Binds the fragment_ja_kana_s1 layout to two variables, a BaseLessonFragment.OnCompleteListener
 * and a JudgeViewModel, and exposes nine of its views. Both setters are abstract and implemented
 * by a generated subclass, and the getters return the public fields. Instances come from the
 * static inflate overloads or from bind on an existing root, all keyed on fragment_ja_kana_s1. The
 * overloads without a component pass the default binding component.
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

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.lesson.FormulaView;

import app.privador.viewmodel.JudgeViewModel;
import app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener;

public abstract class TalraRiaBinding extends ViewDataBinding {
  @NonNull
  public final NoRippleAudioButton audioButton;

  @NonNull
  public final SemiSquareButton squareButton;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final FormulaView formulaView;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview subtitleText;

  /**
   * Listener variable that layout expressions can reach; it is null until assigned.
   */
  @Bindable
  public OnCompleteListener audioCallback;

  /**
   * The field is named questionVm, while its setter and getter are named with VM in capitals.
   */
  @Bindable
  public JudgeViewModel questionVm;

  public TalraRiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoRippleAudioButton audioButton, SemiSquareButton squareButton, LessonButton lessonButton,
      FormulaView formulaView, RCImageView image, RelativeLayout container, YSTextview titleText,
      NestedScrollView scrollView, YSTextview subtitleText) {
    // The superclass call comes first with the local field count, and then the nine views are
    // stored in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioButton = audioButton;
    this.squareButton = squareButton;
    this.lessonButton = lessonButton;
    this.formulaView = formulaView;
    this.image = image;
    this.container = container;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract, so the concrete binding defines how the listener reaches the views.
   */
  public abstract void setAudioCallback(@Nullable OnCompleteListener audioCallback);

  @Nullable
  public OnCompleteListener getAudioCallback() {
    return audioCallback;
  }

  /**
   * Abstract; the generated subclass decides what assigning a new view model updates.
   */
  public abstract void setQuestionVM(@Nullable JudgeViewModel questionVm);

  @Nullable
  public JudgeViewModel getQuestionVM() {
    return questionVm;
  }

  @NonNull
  public static TalraRiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the deprecated overload given the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TalraRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, so the caller must attach it.
    return ViewDataBinding.<TalraRiaBinding>inflateInternal(inflater, R.layout.fragment_ja_kana_s1, null, false, component);
  }

  @NonNull
  public static TalraRiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TalraRiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflater adds the view to root; otherwise
    // root only supplies layout params.
    return ViewDataBinding.<TalraRiaBinding>inflateInternal(inflater, R.layout.fragment_ja_kana_s1, root, attachToRoot, component);
  }

  public static TalraRiaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TalraRiaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of an inflated fragment_ja_kana_s1.
    return (TalraRiaBinding)bind(component, view, R.layout.fragment_ja_kana_s1);
  }
}
