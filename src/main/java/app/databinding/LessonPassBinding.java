/*
 * Holds typed references to the twelve views of the activity_lesson_pass layout, among them two
 * animation views, a scroll view, a card layout and an income list. Every inflate overload ends in
 * inflateInternal with that layout id, and both bindView overloads end in bind with it. The
 * instance returned is therefore a concrete subclass picked for that layout. Fields are final and
 * assigned once, in parameter order, by the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.ui.common.IncomeListView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class LessonPassBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LottieAnimationView firstAnimation;

  @NonNull
  public final LottieAnimationView secondAnimation;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RCRelativeLayout cardLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final View separator;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final IncomeListView incomeList;

  public LessonPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, LinearLayout contentLayout, LottieAnimationView firstAnimation,
      LottieAnimationView secondAnimation, NestedScrollView scrollView,
      GradientLayout gradientLayout, RCRelativeLayout cardLayout, View divider,
      YSTextview titleText, View separator, YSTextview subtitleText, IncomeListView incomeList) {
    // Parameter order alone maps views to fields. firstAnimation and secondAnimation, titleText
    // and subtitleText, and divider and separator each share a type, so swapping either member of
    // a pair would compile and bind the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.contentLayout = contentLayout;
    this.firstAnimation = firstAnimation;
    this.secondAnimation = secondAnimation;
    this.scrollView = scrollView;
    this.gradientLayout = gradientLayout;
    this.cardLayout = cardLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.incomeList = incomeList;
  }

  @NonNull
  public static LessonPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with a null parent and attachToRoot false, so the returned root
    // is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LessonPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root at once, and false uses root only for layout params;
    // a null root ignores the flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LessonPassBinding>inflateInternal(inflater, R.layout.activity_lesson_pass, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LessonPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LessonPassBinding>inflateInternal(inflater, R.layout.activity_lesson_pass, null, false, component);
  }

  public static LessonPassBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonPassBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_lesson_pass, because bind chooses the
    // class by that layout id.
    return (LessonPassBinding)bind(component, view, R.layout.activity_lesson_pass);
  }
}
