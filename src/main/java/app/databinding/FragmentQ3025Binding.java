/*
 * Binds layout R.layout.fragment_q3025 for Android data binding and exposes one bindable
 * ButtonStateViewModel named vm. A caller gets an instance either by inflating the layout through
 * one of the static inflate methods or by wrapping an inflated root with bind, and every path
 * names fragment_q3025. The constructor keeps a final reference to each view with an id, including
 * paired single and multiple word component views and their expand variants. The model is set
 * afterwards through setVm, whose body the concrete subclass provides.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.belvolia.view.MutipleWordComponentExpandView;
import com.dorsara.cn.ui.belvolia.view.MutipleWordComponentView;
import com.dorsara.cn.ui.belvolia.view.SingleWordComponentExpandView;
import com.dorsara.cn.ui.belvolia.view.SingleWordComponentView;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.MotherLocaleTextView;
import com.dorsara.cn.widget.RCRelativeLayout;

import app.quiz.viewmodel.ButtonStateViewModel;

public abstract class FragmentQ3025Binding extends ViewDataBinding {
  @NonNull
  public final TextView subPron;

  @NonNull
  public final AudioButton wordAudio;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout componentMain;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MotherLocaleTextView localeSecondText;

  @NonNull
  public final MotherLocaleTextView localeText;

  @NonNull
  public final MutipleWordComponentExpandView mutipleCExpand;

  @NonNull
  public final MutipleWordComponentView mutipleC;

  @NonNull
  public final RelativeLayout relativeFirst;

  @NonNull
  public final RelativeLayout relativeSecond;

  @NonNull
  public final RCRelativeLayout rcLayout;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SingleWordComponentExpandView singleCExpand;

  @NonNull
  public final SingleWordComponentView singleC;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setVm runs, since the constructor never assigns it; Bindable registers it as a
   * property that the layout's expressions can watch.
   */
  @Bindable
  public ButtonStateViewModel vm;

  /**
   * Parameters are positional and do not follow the field order. Many share a type, with seven
   * TextView, three FrameLayout and two each of RelativeLayout, ConstraintLayout and
   * MotherLocaleTextView, so swapping two of the same type compiles cleanly but leaves fields
   * pointing at the wrong views.
   */
  public FragmentQ3025Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, FrameLayout frameFirst, FrameLayout frameSecond,
      LessonButton lessonButton, TextView captionText, TextView footerText,
      MotherLocaleTextView localeText, RelativeLayout relativeFirst, RelativeLayout relativeSecond,
      ConstraintLayout componentMain, RCRelativeLayout rcLayout, GradientLayout gradientLayout,
      LinearLayout linearLayout, ConstraintLayout main, TextView hintText,
      TextView labelText, MutipleWordComponentView mutipleC,
      MutipleWordComponentExpandView mutipleCExpand, FrameLayout frameThird,
      TextView subtitleText, NestedScrollView scrollView, TextView titleText,
      SingleWordComponentView singleC, SingleWordComponentExpandView singleCExpand,
      TextView subPron, MotherLocaleTextView localeSecondText, AudioButton wordAudio) {
    // Must run first in the constructor; it hands the component, the root view and the count of
    // observed local fields to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.subPron = subPron;
    this.wordAudio = wordAudio;
    this.captionText = captionText;
    // componentMain and main are distinct ConstraintLayout views; keep each paired with its own
    // parameter.
    this.componentMain = componentMain;
    this.main = main;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.footerText = footerText;
    this.gradientLayout = gradientLayout;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.linearLayout = linearLayout;
    this.localeSecondText = localeSecondText;
    this.localeText = localeText;
    // The expand and non-expand component views are separate fields, one pair for the
    // multiple-word view and one for the single-word view.
    this.mutipleCExpand = mutipleCExpand;
    this.mutipleC = mutipleC;
    this.relativeFirst = relativeFirst;
    this.relativeSecond = relativeSecond;
    this.rcLayout = rcLayout;
    this.lessonButton = lessonButton;
    this.scrollView = scrollView;
    this.singleCExpand = singleCExpand;
    this.singleC = singleC;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Abstract; the concrete subclass decides how vm is stored and pushed to the views.
   */
  public abstract void setVm(@Nullable ButtonStateViewModel vm);

  @Nullable
  public ButtonStateViewModel getVm() {
    // Returns vm exactly as stored, null before the first setVm call.
    return vm;
  }

  @NonNull
  public static FragmentQ3025Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. attachToRoot decides, as in
    // LayoutInflater, whether the inflated view is added to root or root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ3025Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_q3025 and returns it typed as this class through the
    // explicit type argument.
    return ViewDataBinding.<FragmentQ3025Binding>inflateInternal(inflater, R.layout.fragment_q3025, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQ3025Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ3025Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view has no parent layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<FragmentQ3025Binding>inflateInternal(inflater, R.layout.fragment_q3025, null, false, component);
  }

  public static FragmentQ3025Binding bind(@NonNull View view) {
    // Wraps views that already exist, using the default component; view should be the root of a
    // fragment_q3025 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ3025Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the static ViewDataBinding.bind returns the base type.
    return (FragmentQ3025Binding)bind(component, view, R.layout.fragment_q3025);
  }
}
