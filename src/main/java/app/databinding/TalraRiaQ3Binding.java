/*
 * Declares the binding for the fragment_ja_kana_q3_fragment layout. It holds ten view references
 * fixed at construction and three bindable slots: a MatchQuestionViewModel and two
 * ViewClickListener callbacks, one for the right side and one for the left. Each slot is written
 * through an abstract setter that the concrete binding defines, and read through a plain getter.
 * Static inflate and bind overloads resolve the layout id, using DataBindingUtil's default
 * component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;

import app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener;
import app.privador.viewmodel.MatchQuestionViewModel;

public abstract class TalraRiaQ3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftButtonsLayout;

  @NonNull
  public final LessonButton leftButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final LinearLayout bgContainer;

  @NonNull
  public final LinearLayout rightButtonsLayout;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  /**
   * This field is public and bindable, and assigning it directly bypasses setQuestionVM.
   */
  @Bindable
  public MatchQuestionViewModel mQuestionVM;

  /**
   * Both callbacks share the ViewClickListener type, so passing the left listener to
   * setRightCallback still compiles. Which side a listener serves is fixed only by the setter that
   * is called.
   */
  @Bindable
  public ViewClickListener mRightCallback;

  @Bindable
  public ViewClickListener mLeftCallback;

  /**
   * The ten views come in a fixed order. There are four LinearLayouts and one FrameLayout, so a
   * swap among them compiles and binds the wrong view.
   */
  public TalraRiaQ3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftButtonsLayout, LessonButton leftButton, ConstraintLayout rootLayout,
      GradientLayout gradientLayout, LinearLayout bgContainer, LinearLayout rightButtonsLayout,
      FrameLayout rightContainer, LinearLayout contentLayout, NestedScrollView scrollView,
      View divider) {
    // _localFieldCount goes to the parent unchanged, and the view fields below are final, so they
    // cannot be reassigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButtonsLayout = leftButtonsLayout;
    this.leftButton = leftButton;
    this.rootLayout = rootLayout;
    this.gradientLayout = gradientLayout;
    this.bgContainer = bgContainer;
    this.rightButtonsLayout = rightButtonsLayout;
    this.rightContainer = rightContainer;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.divider = divider;
  }

  /**
   * Implemented by the concrete binding, which decides what a new model does to the views; this
   * class only exposes the stored value through getQuestionVM.
   */
  public abstract void setQuestionVM(@Nullable MatchQuestionViewModel questionVM);

  public abstract void setRightCallback(@Nullable ViewClickListener rightCallback);

  public abstract void setLeftCallback(@Nullable ViewClickListener leftCallback);

  @Nullable
  public MatchQuestionViewModel getQuestionVM() {
    // Null until mQuestionVM is assigned.
    return mQuestionVM;
  }

  @Nullable
  public ViewClickListener getRightCallback() {
    return mRightCallback;
  }

  @Nullable
  public ViewClickListener getLeftCallback() {
    return mLeftCallback;
  }

  @NonNull
  public static TalraRiaQ3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TalraRiaQ3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the layout to root; false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TalraRiaQ3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TalraRiaQ3Binding>inflateInternal(inflater, R.layout.fragment_ja_kana_q3_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TalraRiaQ3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached: no parent and no attach.
    return ViewDataBinding.<TalraRiaQ3Binding>inflateInternal(inflater, R.layout.fragment_ja_kana_q3_fragment, null, false, component);
  }

  public static TalraRiaQ3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TalraRiaQ3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id goes with the view, so the binding lookup resolves this layout's binding.
    return (TalraRiaQ3Binding)bind(component, view, R.layout.fragment_ja_kana_q3_fragment);
  }
}
