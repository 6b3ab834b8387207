/*
 * Binds the fragment_q51 layout, holding thirteen views and one bindable WordInputViewModel. The
 * views include a KeyboardlessEditText, a KeyboardFlowLayout, two SemiSquareButtons, two
 * NoRippleAudioButtons and a YSTextview. Because several views share types, the field each
 * reference lands in depends entirely on the position of the constructor argument. qvm is null
 * until setQvm, which a concrete subclass implements, and getQvm reads it back. All inflate and
 * bind overloads pass fragment_q51 to ViewDataBinding, either with the default component or with
 * an explicit one.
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

import app.quiz.viewmodel.WordInputViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.keyboard.KeyboardFlowLayout;
import com.dorsara.cn.widget.keyboard.KeyboardlessEditText;

public abstract class Q51FragmentBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final KeyboardlessEditText inputLayout;

  @NonNull
  public final KeyboardFlowLayout keyboardFlowLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final NoRippleAudioButton playBtnIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SemiSquareButton secondaryButton;

  @NonNull
  public final NoRippleAudioButton secondaryAudioButton;

  @NonNull
  public final YSTextview ysTextView;

  @Bindable
  public WordInputViewModel qvm;

  /**
   * Arguments are positional, and three pairs share a type. relativeLayout and footerLayout,
   * semiSquareButton and secondaryButton, and playBtnIcon and secondaryAudioButton can be swapped
   * without any compile error.
   */
  public Q51FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, LinearLayout linearLayout, RelativeLayout relativeLayout,
      GradientLayout gradientLayout, KeyboardlessEditText inputLayout,
      KeyboardFlowLayout keyboardFlowLayout, RelativeLayout main,
      SemiSquareButton semiSquareButton, NoRippleAudioButton playBtnIcon,
      NestedScrollView scrollView, SemiSquareButton secondaryButton,
      NoRippleAudioButton secondaryAudioButton, YSTextview ysTextView) {
    // _localFieldCount goes to ViewDataBinding to size its observer slots before the thirteen
    // final view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.gradientLayout = gradientLayout;
    // inputLayout holds a KeyboardlessEditText, not a container, despite its name.
    this.inputLayout = inputLayout;
    this.keyboardFlowLayout = keyboardFlowLayout;
    // main is also a RelativeLayout and comes after relativeLayout in the parameter list. Swapping
    // those two arguments also compiles.
    this.main = main;
    this.semiSquareButton = semiSquareButton;
    this.playBtnIcon = playBtnIcon;
    this.scrollView = scrollView;
    // secondaryButton and secondaryAudioButton mirror semiSquareButton and playBtnIcon in type.
    // Only their order in the argument list tells them apart.
    this.secondaryButton = secondaryButton;
    this.secondaryAudioButton = secondaryAudioButton;
    this.ysTextView = ysTextView;
  }

  /**
   * Abstract: the concrete binding stores the model and handles updates to the views. The
   * annotation allows null.
   */
  public abstract void setQvm(@Nullable WordInputViewModel qvm);

  @Nullable
  public WordInputViewModel getQvm() {
    // Returns the field as stored. It is null before setQvm, or a value written directly to the
    // public field.
    return qvm;
  }

  @NonNull
  public static Q51FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated overload, which names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q51FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters. With true, the inflated tree is
    // also added to it.
    return ViewDataBinding.<Q51FragmentBinding>inflateInternal(inflater, R.layout.fragment_q51, root, attachToRoot, component);
  }

  @NonNull
  public static Q51FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q51FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<Q51FragmentBinding>inflateInternal(inflater, R.layout.fragment_q51, null, false, component);
  }

  public static Q51FragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q51FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by fragment_q51, so view should be that layout's root for the cast to
    // hold.
    return (Q51FragmentBinding)bind(component, view, R.layout.fragment_q51);
  }
}
