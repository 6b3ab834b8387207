/*
 * Gives a question screen typed handles to ten views of the fragment_ko_letter_q3_fragment layout,
 * plus three bindable variables: a left and a right ViewClickListener and a MatchViewModel. The
 * views are fixed when the object is built. The variables are stored later through abstract
 * setters, which a concrete subclass implements, and are read back through plain getters. The
 * static inflate and bind methods create the instance, and the variables are set after that.
 * Nothing in this class assigns the variables, so they stay null until something writes them.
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
import app.quiz.viewmodel2.MatchViewModel;

public abstract class PrivaDorQ3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LessonButton confirmButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final GradientLayout gradientBackground;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Left-side click handler that layout expressions can reach; nullable, and getLeftCallback
   * returns whatever value was last stored here.
   */
  @Bindable
  public ViewClickListener leftCallback;

  /**
   * Right-side counterpart of leftCallback, with the same nullable, store-and-return behaviour
   * through its own setter and getter.
   */
  @Bindable
  public ViewClickListener rightCallback;

  @Bindable
  public MatchViewModel questionVM;

  public PrivaDorQ3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionLayout, LessonButton confirmButton, ConstraintLayout rootLayout,
      GradientLayout gradientBackground, FrameLayout contentFrame, LinearLayout bottomLayout,
      FrameLayout footerFrame, LinearLayout optionsLayout, NestedScrollView scrollContainer,
      View divider) {
    // The super call has to come first; after it, each view argument is copied into the field with
    // the same name, whatever order the fields are declared in.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
    this.gradientBackground = gradientBackground;
    this.contentFrame = contentFrame;
    this.bottomLayout = bottomLayout;
    this.footerFrame = footerFrame;
    this.optionsLayout = optionsLayout;
    this.scrollContainer = scrollContainer;
    this.divider = divider;
  }

  /**
   * The concrete binding implements this. Assigning the public leftCallback field directly skips
   * whatever that implementation does, so callers that need the layout to react should go through
   * the setter.
   */
  public abstract void setLeftCallback(@Nullable ViewClickListener leftCallback);

  @Nullable
  public ViewClickListener getLeftCallback() {
    // Returns the field as stored, possibly null, without touching the view tree.
    return leftCallback;
  }

  public abstract void setRightCallback(@Nullable ViewClickListener rightCallback);

  @Nullable
  public ViewClickListener getRightCallback() {
    return rightCallback;
  }

  /**
   * Implemented by the concrete binding; passing null is allowed by the annotation and clears the
   * stored model.
   */
  public abstract void setQuestionVM(@Nullable MatchViewModel questionVM);

  @Nullable
  public MatchViewModel getQuestionVM() {
    return questionVM;
  }

  @NonNull
  public static PrivaDorQ3Binding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component, then inflates with no parent and without attaching, so the
    // caller must add the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivaDorQ3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivaDorQ3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fixed fragment_ko_letter_q3_fragment id; with
    // attachToRoot true the new tree is added as a child of root.
    return ViewDataBinding.<PrivaDorQ3Binding>inflateInternal(inflater, R.layout.fragment_ko_letter_q3_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PrivaDorQ3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PrivaDorQ3Binding>inflateInternal(inflater, R.layout.fragment_ko_letter_q3_fragment, null, false, component);
  }

  public static PrivaDorQ3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivaDorQ3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that the base bind returns for fragment_ko_letter_q3_fragment
    // to be of this type, so the view passed in should be the root of that layout.
    return (PrivaDorQ3Binding)bind(component, view, R.layout.fragment_ko_letter_q3_fragment);
  }
}
