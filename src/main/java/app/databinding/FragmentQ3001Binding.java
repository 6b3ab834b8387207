/*
 * Holds the views of layout R.layout.fragment_q3001 and one bindable ButtonStateViewModel slot,
 * for Android data binding. The static inflate overloads create the view tree from the layout,
 * while bind wraps a tree that is already inflated; both routes hand the layout id to
 * ViewDataBinding. The constructor stores each view reference once. The model is attached later
 * through setQvm, which the concrete subclass implements because this class is abstract.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.ui.belvolia.view.ExplodeView;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.MotherLocaleTextView;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

import app.quiz.viewmodel.ButtonStateViewModel;

public abstract class FragmentQ3001Binding extends ViewDataBinding {
  @NonNull
  public final YSTextview trans;

  @NonNull
  public final AudioButton wordAudio;

  @NonNull
  public final YSTextview choose;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final YSTextview guess;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final YSTextview mnemonics;

  @NonNull
  public final ExplodeView explodeViewFirst;

  @NonNull
  public final ExplodeView explodeViewSecond;

  @NonNull
  public final YSTextview hintText;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final MotherLocaleTextView localeText;

  @NonNull
  public final LottieAnimationView headImage;

  /**
   * Not final and not passed to the constructor, so it stays null until setQvm is called; the
   * Bindable annotation gives it a property id that layout expressions can observe.
   */
  @Bindable
  public ButtonStateViewModel qvm;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final RCRelativeLayout replayBtn;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments are matched by position, and this list orders the views differently from the field
   * block above. Several parameters share a type, such as the five YSTextview and two CardView
   * ones, so a call with two same-typed views swapped still compiles but binds the wrong view to
   * each field.
   */
  public FragmentQ3001Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, FrameLayout frameContainer, ConstraintLayout bottomLayout,
      CardView card1, AppCompatTextView subtitleText, CardView card2,
      AppCompatTextView titleText, LessonButton lessonButton, YSTextview choose,
      ExplodeView explodeViewFirst, ExplodeView explodeViewSecond, GradientLayout gradientLayout,
      YSTextview guess, MotherLocaleTextView localeText, LottieAnimationView headImage,
      YSTextview mnemonics, YSTextview hintText, RCRelativeLayout replayBtn,
      ConstraintLayout constraintRoot, YSTextview trans, AudioButton wordAudio) {
    // The binding component, root view and observed local field count go to ViewDataBinding before
    // any field is stored; the views are already inflated by this point.
    super(_bindingComponent, _root, _localFieldCount);
    this.trans = trans;
    this.wordAudio = wordAudio;
    this.choose = choose;
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.card1 = card1;
    this.card2 = card2;
    this.guess = guess;
    this.constraintRoot = constraintRoot;
    this.frameContainer = frameContainer;
    this.mnemonics = mnemonics;
    this.explodeViewFirst = explodeViewFirst;
    this.explodeViewSecond = explodeViewSecond;
    this.hintText = hintText;
    this.gradientLayout = gradientLayout;
    this.localeText = localeText;
    this.headImage = headImage;
    this.lessonButton = lessonButton;
    this.replayBtn = replayBtn;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Declared abstract, so how the model is stored and applied to the views is defined by the
   * concrete subclass.
   */
  public abstract void setQvm(@Nullable ButtonStateViewModel qvm);

  @Nullable
  public ButtonStateViewModel getQvm() {
    return qvm;
  }

  @NonNull
  public static FragmentQ3001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. As with LayoutInflater, attachToRoot true with
    // a non-null root adds the new view to root, and false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ3001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this class directly for layout
    // fragment_q3001, so no cast is needed.
    return ViewDataBinding.<FragmentQ3001Binding>inflateInternal(inflater, R.layout.fragment_q3001, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQ3001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ3001Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root view gets no parent layout params and is not attached
    // anywhere; the caller must add it to a container.
    return ViewDataBinding.<FragmentQ3001Binding>inflateInternal(inflater, R.layout.fragment_q3001, null, false, component);
  }

  public static FragmentQ3001Binding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one; the view should be the root of a
    // fragment_q3001 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ3001Binding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general ViewDataBinding type, hence the cast.
    return (FragmentQ3001Binding)bind(component, view, R.layout.fragment_q3001);
  }
}
