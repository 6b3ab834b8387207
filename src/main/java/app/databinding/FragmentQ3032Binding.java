/*
 * Holds typed references to seven views of the fragment_q3032 layout plus one bindable
 * ButtonStateViewModel, qvm. An instance comes either from inflate, which builds the view tree
 * from R.layout.fragment_q3032, or from bind, which wraps a root view that already exists. Both
 * paths end in ViewDataBinding calls keyed by that layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * The view fields are final and assigned once in the constructor; only qvm changes afterwards,
 * through the abstract setQvm.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.quiz.viewmodel.ButtonStateViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.core.ui.MutipleJointTextInputView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ3032Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final MutipleJointTextInputView inputView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview textView;

  /**
   * qvm is null until something assigns it, and because the field is public, getQvm returns
   * whatever was last written, through setQvm or directly.
   */
  @Bindable
  public ButtonStateViewModel qvm;

  public FragmentQ3032Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, LessonButton lessonButton, GradientLayout gradientLayout,
      MutipleJointTextInputView inputView, RelativeLayout main,
      NestedScrollView scrollView, YSTextview textView) {
    // The superclass receives the component, root and local field count before any view field is
    // stored; the count sizes how many observable fields the base binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.lessonButton = lessonButton;
    this.gradientLayout = gradientLayout;
    this.inputView = inputView;
    this.main = main;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  public abstract void setQvm(@Nullable ButtonStateViewModel qvm);

  @Nullable
  public ButtonStateViewModel getQvm() {
    return qvm;
  }

  @NonNull
  public static FragmentQ3032Binding inflate(@NonNull LayoutInflater inflater) {
    // This chains to inflate(inflater, component), which passes a null parent and attachToRoot
    // false, so the root comes back detached and any layout_ attributes on it that need a parent's
    // LayoutParams are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ3032Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ3032Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Example: inflate(inflater, container, false) lands here with the default component, so the
    // parent supplies LayoutParams but the tree is not added to it, the usual pattern in a
    // fragment's onCreateView.
    return ViewDataBinding.<FragmentQ3032Binding>inflateInternal(inflater, R.layout.fragment_q3032, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ3032Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ3032Binding>inflateInternal(inflater, R.layout.fragment_q3032, null, false, component);
  }

  public static FragmentQ3032Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ3032Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_q3032 tree, since the layout id
    // passed along names that layout.
    return (FragmentQ3032Binding)bind(component, view, R.layout.fragment_q3032);
  }
}
