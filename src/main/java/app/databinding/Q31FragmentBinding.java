/*
 * Binds the fragment_q31 layout, holding eight final views, among them a LeftDialogView and a
 * RightDialogView, and one bindable SentenceViewModel3 named qvm. The views are fixed by the
 * constructor. qvm has an abstract setter for a subclass to implement and a getter that returns
 * the field as is. The inflate overloads build fresh views and the bind overloads wrap an existing
 * view, each handing R.layout.fragment_q31 and a component to ViewDataBinding.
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

import app.quiz.viewmodel.SentenceViewModel3;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LeftDialogView;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.RightDialogView;
import com.dorsara.cn.widget.YSTextview;

public abstract class Q31FragmentBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final LeftDialogView leftDialog;

  @NonNull
  public final RightDialogView rightDialog;

  @NonNull
  public final PowerFlowLayout flowLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview titleText;

  @Bindable
  public SentenceViewModel3 qvm;

  public Q31FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, LeftDialogView leftDialog, RightDialogView rightDialog,
      PowerFlowLayout flowLayout, GradientLayout gradientLayout, RelativeLayout relativeLayout,
      NestedScrollView scrollView, YSTextview titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.leftDialog = leftDialog;
    this.rightDialog = rightDialog;
    this.flowLayout = flowLayout;
    this.gradientLayout = gradientLayout;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  public abstract void setQvm(@Nullable SentenceViewModel3 qvm);

  @Nullable
  public SentenceViewModel3 getQvm() {
    // Null while no view model has been assigned, since the field has no initial value in this
    // class.
    return qvm;
  }

  @NonNull
  public static Q31FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument path, which inflates with a null parent and no attach, so layout
    // attributes on the layout's root have no parent to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Q31FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Q31FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Although deprecated, this is where the three-argument inflate arrives, with the default
    // component filled in.
    return ViewDataBinding.<Q31FragmentBinding>inflateInternal(inflater, R.layout.fragment_q31, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static Q31FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Q31FragmentBinding>inflateInternal(inflater, R.layout.fragment_q31, null, false, component);
  }

  public static Q31FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q31FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the base bind returns a binding of another type for
    // this view.
    return (Q31FragmentBinding)bind(component, view, R.layout.fragment_q31);
  }
}
