/*
 * Maps the views of R.layout.fragment_q53_ja to final fields and carries one bindable
 * SingleWordViewModel under the name qvm. Construction goes through inflateView, for a new view
 * tree, or bindView, for an existing tree from the same layout. After that the model is set with
 * the abstract setQvm and read with getQvm. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent() down, so all of them end at inflateInternal or bind with
 * the fragment_q53_ja id.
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

import app.quiz.viewmodel.SingleWordViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.keyboard.KeyboardFlowLayout;

public abstract class FragmentQ53JaBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final PowerFlowLayout powerFlowLayout;

  @NonNull
  public final LinearLayout flLayoutInside;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final KeyboardFlowLayout keyboardFlowLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final YSTextview ysTextView;

  @NonNull
  public final YSTextview secondYsTextView;

  /**
   * Starts as null and changes only when assigned, either through setQvm or by writing this public
   * field directly, which skips the setter.
   */
  @Bindable
  public SingleWordViewModel qvm;

  public FragmentQ53JaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, RelativeLayout relativeLayout, PowerFlowLayout powerFlowLayout,
      LinearLayout flLayoutInside, GradientLayout gradientLayout,
      KeyboardFlowLayout keyboardFlowLayout, RelativeLayout main,
      NestedScrollView nestedScrollView, YSTextview ysTextView, YSTextview secondYsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // relativeLayout and main are both RelativeLayouts, and ysTextView and secondYsTextView are
    // both YSTextviews. Within each pair, only the constructor's argument order tells the two
    // apart.
    this.lessonButton = lessonButton;
    this.relativeLayout = relativeLayout;
    this.powerFlowLayout = powerFlowLayout;
    this.flLayoutInside = flLayoutInside;
    this.gradientLayout = gradientLayout;
    this.keyboardFlowLayout = keyboardFlowLayout;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.ysTextView = ysTextView;
    this.secondYsTextView = secondYsTextView;
  }

  /**
   * Declared abstract here, so a subclass supplies the body that pushes the model into the views.
   */
  public abstract void setQvm(@Nullable SingleWordViewModel qvm);

  @Nullable
  public SingleWordViewModel getQvm() {
    return qvm;
  }

  @NonNull
  public static FragmentQ53JaBinding inflateView(@NonNull LayoutInflater inflater) {
    // Falls through to the component-only overload, so the result has no parent and no
    // parent-derived layout parameters.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ53JaBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded as given; a null root with false behaves like the
    // single-argument form.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ53JaBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQ53JaBinding>inflateInternal(inflater, R.layout.fragment_q53_ja, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ53JaBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ53JaBinding>inflateInternal(inflater, R.layout.fragment_q53_ja, null, false, component);
  }

  public static FragmentQ53JaBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ53JaBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_q53_ja inflation, since bind receives that
    // layout id and its result is cast to this type.
    return (FragmentQ53JaBinding)bind(component, view, R.layout.fragment_q53_ja);
  }
}
