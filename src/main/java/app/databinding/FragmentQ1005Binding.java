/*
 * Binds the fragment_q1005 layout, exposing eight views: a NestedScrollView, content and gradient
 * layouts, a KeyboardFlowLayout, a MutipleInputView, a hint YSTextview, a LessonButton and the
 * RelativeLayout named main. It carries one bindable variable, a SentenceQuizViewModel. The model
 * is written through the abstract setQvm, which a concrete subclass implements, and read back
 * through getQvm from the mQvm field. The static inflate and bind factories create or attach the
 * binding through ViewDataBinding with R.layout.fragment_q1005.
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

import app.quiz.viewmodel.SentenceQuizViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.MutipleInputView;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.keyboard.KeyboardFlowLayout;

public abstract class FragmentQ1005Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final KeyboardFlowLayout keyboardLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final MutipleInputView inputView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview hintText;

  /**
   * Null until a model is stored. Being public, it can also be written directly, which skips
   * whatever setQvm does besides storing the value.
   */
  @Bindable
  public SentenceQuizViewModel mQvm;

  /**
   * Eight views are passed with lessonButton first, unlike the field order. The parameter names,
   * not their positions, decide which field each view lands in.
   */
  public FragmentQ1005Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, LinearLayout contentLayout, GradientLayout gradientLayout,
      KeyboardFlowLayout keyboardLayout, RelativeLayout main, MutipleInputView inputView,
      NestedScrollView scrollView, YSTextview hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.gradientLayout = gradientLayout;
    this.keyboardLayout = keyboardLayout;
    this.main = main;
    this.lessonButton = lessonButton;
    this.inputView = inputView;
    this.scrollView = scrollView;
    this.hintText = hintText;
  }

  /**
   * Declared abstract, so every concrete binding for fragment_q1005 must say how a new
   * SentenceQuizViewModel is stored and applied to the views.
   */
  public abstract void setQvm(@Nullable SentenceQuizViewModel qvm);

  /**
   * Returns whatever was last stored in mQvm, or null before any model is set. It only reads the
   * field and starts no binding work.
   */
  @Nullable
  public SentenceQuizViewModel getQvm() {
    return mQvm;
  }

  @NonNull
  public static FragmentQ1005Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ1005Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQ1005Binding>inflateInternal(inflater, R.layout.fragment_q1005, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQ1005Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ1005Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ1005Binding>inflateInternal(inflater, R.layout.fragment_q1005, null, false, component);
  }

  public static FragmentQ1005Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ1005Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_q1005 tree; the binding found for that layout id is
    // cast to this type.
    return (FragmentQ1005Binding)bind(component, view, R.layout.fragment_q1005);
  }
}
