/*
 * Gives typed, final references to twelve views from the fragment_q5 layout and a bindable
 * SpellingQuizViewModel. Instances come from the inflate overloads, which build a new tree from
 * R.layout.fragment_q5, or from bind, which wraps one already built from it; overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to deprecated ones. The model
 * is handed over through setQvm and read back through getQvm, and the view fields never change
 * after construction because they are final.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.MutiplePlainInputView;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.keyboard.KeyboardFlowLayout;
import app.quiz.viewmodel.SpellingQuizViewModel;

public abstract class FragmentQ5Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RCImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MutiplePlainInputView inputLayout;

  @NonNull
  public final KeyboardFlowLayout keyboardLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final NoRippleAudioButton playBtnIcon;

  @NonNull
  public final YSTextview text;

  @NonNull
  public final YSTextview secondaryText;

  @NonNull
  public final LinearLayout view;

  /**
   * Null until setQvm stores a model; getQvm returns it unchanged, so callers must allow for null.
   */
  @Bindable
  public SpellingQuizViewModel qvm;

  /**
   * Argument order must match the parameter list. Two arguments are RelativeLayout and two are
   * YSTextview, so swapping containerLayout with footerLayout, or text with secondaryText,
   * still compiles but wires the wrong view.
   */
  public FragmentQ5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, RelativeLayout containerLayout, RCImageView imageView,
      ConstraintLayout constraintLayout, MutiplePlainInputView inputLayout,
      KeyboardFlowLayout keyboardLayout, RelativeLayout main,
      SemiSquareButton semiSquareButton, NoRippleAudioButton playBtnIcon, YSTextview text,
      YSTextview secondaryText, LinearLayout view) {
    // Runs first, as Java requires, passing _localFieldCount so ViewDataBinding knows how many
    // observable local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.inputLayout = inputLayout;
    this.keyboardLayout = keyboardLayout;
    this.main = main;
    this.semiSquareButton = semiSquareButton;
    this.playBtnIcon = playBtnIcon;
    this.text = text;
    this.secondaryText = secondaryText;
    this.view = view;
  }

  /**
   * Abstract, so the concrete binding class decides how the model reaches the views; null is
   * accepted.
   */
  public abstract void setQvm(@Nullable SpellingQuizViewModel qvm);

  @Nullable
  public SpellingQuizViewModel getQvm() {
    return qvm;
  }

  @NonNull
  public static FragmentQ5Binding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument overload with no parent and attachToRoot false, so the root comes
    // back without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_q5 and adds it to root only when attachToRoot is
    // true; with a non-null root and false, root still supplies layout params for the new root.
    return ViewDataBinding.<FragmentQ5Binding>inflateInternal(inflater, R.layout.fragment_q5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ5Binding>inflateInternal(inflater, R.layout.fragment_q5, null, false, component);
  }

  /**
   * Static, so its parameter named view is unrelated to the instance field view; pass the root of
   * a tree inflated from fragment_q5.
   */
  public static FragmentQ5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind to this binding type.
    return (FragmentQ5Binding)bind(component, view, R.layout.fragment_q5);
  }
}
