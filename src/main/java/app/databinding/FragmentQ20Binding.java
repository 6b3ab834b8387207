/*
 * Gives typed access to the views of the fragment_q20 layout plus one bindable
 * SentenceAnswerViewModel variable. The short inflate and bind overloads fetch DataBindingUtil's
 * default component and forward to the component-taking ones, which pass R.layout.fragment_q20 to
 * ViewDataBinding. The fourteen view fields are final and fixed by the constructor, while mQvm is
 * read by getQvm and written only through the abstract setQvm.
 */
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

public abstract class FragmentQ20Binding extends ViewDataBinding {
  @NonNull
  public final InputOrLabelCheckButton funcBtn;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final InputViewInLabelQuestion inputView;

  @NonNull
  public final CoreJointView jointView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final NoRippleAudioButton playBtnIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View step;

  @NonNull
  public final View step2;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview title;

  @Bindable
  public SentenceAnswerViewModel mQvm;

  /**
   * step and step2 share a type, as do titleText and title. Their positions
   * must match the assignments, or the fields swap views without any compile error.
   */
  public FragmentQ20Binding(Object _bindingComponent, View _root, int _localFieldCount,
      InputOrLabelCheckButton funcBtn, GradientLayout gradientLayout,
      InputViewInLabelQuestion inputView, CoreJointView jointView, RelativeLayout main,
      ConstraintLayout constraintLayout, SemiSquareButton semiSquareButton,
      NoRippleAudioButton playBtnIcon, NestedScrollView scrollView,
      FrameLayout frameLayout, View step, View step2, YSTextview titleText,
      YSTextview title) {
    // The superclass constructor must run first; after it, every view parameter is stored once,
    // with no null checks behind @NonNull.
    super(_bindingComponent, _root, _localFieldCount);
    this.funcBtn = funcBtn;
    this.gradientLayout = gradientLayout;
    this.inputView = inputView;
    this.jointView = jointView;
    this.main = main;
    this.constraintLayout = constraintLayout;
    this.semiSquareButton = semiSquareButton;
    this.playBtnIcon = playBtnIcon;
    this.scrollView = scrollView;
    this.frameLayout = frameLayout;
    this.step = step;
    this.step2 = step2;
    this.titleText = titleText;
    this.title = title;
  }

  @NonNull
  public static FragmentQ20Binding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false, so the root is detached
    // and its top-level layout attributes are dropped.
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
    // attachToRoot true adds the inflated view to root; false uses root only to build layout
    // parameters.
    return ViewDataBinding.<FragmentQ20Binding>inflateInternal(inflater, R.layout.fragment_q20, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQ20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload called with root null and attachToRoot false.
    return ViewDataBinding.<FragmentQ20Binding>inflateInternal(inflater, R.layout.fragment_q20, null, false, component);
  }

  public static FragmentQ20Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ20Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_q20.
    return (FragmentQ20Binding)bind(component, view, R.layout.fragment_q20);
  }

  /**
   * Abstract: how the view model is stored and applied to the views is left to the subclass.
   */
  public abstract void setQvm(@Nullable SentenceAnswerViewModel qvm);

  @Nullable
  public SentenceAnswerViewModel getQvm() {
    // Returns mQvm unchanged, including null before any assignment.
    return mQvm;
  }
}
