/*
 * Gives typed, final references to nine views from the fragment_q3033 layout plus one bindable
 * ButtonStateViewModel, so fragment code reaches those views without id lookups. An instance comes
 * from an inflate overload, which builds a new view tree, or from bind, which wraps a tree already
 * inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that does the work.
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
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.keyboard.KeyboardFlowLayout;
import com.dorsara.cn.widget.keyboard.KeyboardlessEditText;
import app.quiz.viewmodel.ButtonStateViewModel;

public abstract class FragmentQ3033Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final KeyboardlessEditText inputLayout;

  @NonNull
  public final KeyboardFlowLayout keyboardFlowLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final YSTextview question;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview subtitleText;

  @Bindable
  public ButtonStateViewModel qvm;

  /**
   * Each view goes into the final field of the same name. containerLayout and main are both
   * RelativeLayout, and question and subtitleText are both YSTextview, so swapping either pair
   * still compiles but wires the wrong view.
   */
  public FragmentQ3033Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, RelativeLayout containerLayout, GradientLayout gradientLayout,
      KeyboardlessEditText inputLayout, KeyboardFlowLayout keyboardFlowLayout,
      RelativeLayout main, YSTextview question, NestedScrollView scrollView,
      YSTextview subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.containerLayout = containerLayout;
    this.gradientLayout = gradientLayout;
    this.inputLayout = inputLayout;
    this.keyboardFlowLayout = keyboardFlowLayout;
    this.main = main;
    this.question = question;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract, so the concrete binding class decides how the model is stored and pushed to the
   * views; null is accepted.
   */
  public abstract void setQvm(@Nullable ButtonStateViewModel qvm);

  @Nullable
  public ButtonStateViewModel getQvm() {
    return qvm;
  }

  @NonNull
  public static FragmentQ3033Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with no parent and attachToRoot false, so the
    // returned root has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ3033Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ3033Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_q3033, adds it to root only when attachToRoot is
    // true, and returns the binding made for it.
    return ViewDataBinding.<FragmentQ3033Binding>inflateInternal(inflater, R.layout.fragment_q3033, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ3033Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ3033Binding>inflateInternal(inflater, R.layout.fragment_q3033, null, false, component);
  }

  public static FragmentQ3033Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ3033Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is typed to the general ViewDataBinding for this layout id, hence the
    // cast.
    return (FragmentQ3033Binding)bind(component, view, R.layout.fragment_q3033);
  }
}
