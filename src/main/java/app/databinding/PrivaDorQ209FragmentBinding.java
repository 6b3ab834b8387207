/*
 * Binds the fragment_ko_letter_q209_fragment layout to nine final view fields and two bindable
 * variables, the KeyLayoutViewModel questionVM and the OnCompleteListener audioCallback. The views
 * arrive through the constructor. The variables have abstract setters that a subclass implements,
 * and the getters hand back the fields as they stand. Instances come from inflate, which builds
 * new views from the layout, or from bind, which wraps a view already inflated from it; every
 * overload ends in a ViewDataBinding base method with the default or a given component.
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

import app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener;
import app.quiz.viewmodel2.KeyLayoutViewModel;

import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class PrivaDorQ209FragmentBinding extends ViewDataBinding {
  @NonNull
  public final NoRippleAudioButton audioButton;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final LessonButton checkButton;

  @NonNull
  public final PowerFlowLayout flow;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PowerFlowLayout blankContainer;

  @NonNull
  public final YSTextview transText;

  @Bindable
  public KeyLayoutViewModel questionVM;

  @Bindable
  public OnCompleteListener audioCallback;

  /**
   * flow and secondFlowLayout share a type. If their arguments are swapped, the code
   * still compiles but each name points at the other view.
   */
  public PrivaDorQ209FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoRippleAudioButton audioButton, SemiSquareButton semiSquareButton, LessonButton checkButton,
      PowerFlowLayout flow, RCImageView image, RelativeLayout main,
      NestedScrollView scrollView, PowerFlowLayout blankContainer, YSTextview transText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioButton = audioButton;
    this.semiSquareButton = semiSquareButton;
    this.checkButton = checkButton;
    // flow is the fourth view argument and blankContainer the eighth; both are typed
    // PowerFlowLayout, so position alone decides which is which.
    this.flow = flow;
    this.image = image;
    this.main = main;
    this.scrollView = scrollView;
    this.blankContainer = blankContainer;
    this.transText = transText;
  }

  public abstract void setQuestionVM(@Nullable KeyLayoutViewModel questionVM);

  @Nullable
  public KeyLayoutViewModel getQuestionVM() {
    // Returns the field with no fallback, so it is null whenever nothing has assigned a view model
    // yet.
    return questionVM;
  }

  public abstract void setAudioCallback(@Nullable OnCompleteListener audioCallback);

  @Nullable
  public OnCompleteListener getAudioCallback() {
    // Like getQuestionVM, this is null until a callback is assigned; OnCompleteListener is the
    // type nested in BaseLessonFragment.
    return audioCallback;
  }

  @NonNull
  public static PrivaDorQ209FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivaDorQ209FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivaDorQ209FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This file imports no R, so the layout id is written with the full com.dorsara.cn.R name; the
    // layout's name does not match the class name.
    return ViewDataBinding.<PrivaDorQ209FragmentBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.fragment_ko_letter_q209_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PrivaDorQ209FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivaDorQ209FragmentBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.fragment_ko_letter_q209_fragment, null, false, component);
  }

  public static PrivaDorQ209FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivaDorQ209FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrivaDorQ209FragmentBinding)bind(component, view, com.dorsara.cn.R.layout.fragment_ko_letter_q209_fragment);
  }
}
