/*
 * Gives direct access to the views of the intro lesson layout, among them an animation view, a
 * back button, two guidelines and a download progress view, and provides static factories for
 * R.layout.activity_ko_intro_lesson. The constructor passes the component, root and local field
 * count to ViewDataBinding before it stores the nine view references. Inflate calls without a
 * component add DataBindingUtil's default one, and both component-taking overloads end in
 * inflateInternal with the same layout id. bind wraps a view that already exists and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonDownloadProgressView;
import com.dorsara.cn.widget.YSTextview;

public abstract class IntroLessonBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * guidelineStart and guidelineEnd are ConstraintLayout guides; they position other views and do
   * not draw anything themselves.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final View headerstep;

  @NonNull
  public final YSTextview info;

  /**
   * The field name progessMask is spelled this way and is used under this name wherever the field
   * is referenced.
   */
  @NonNull
  public final LessonDownloadProgressView progessMask;

  /**
   * The arguments are assigned in parameter order, so the two Guideline and two FrameLayout
   * arguments must not be swapped, since the compiler cannot catch that mistake.
   */
  public IntroLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageButton back, FrameLayout frameTop,
      FrameLayout contentLayout, Guideline guidelineStart, Guideline guidelineEnd, View headerstep,
      YSTextview info, LessonDownloadProgressView progessMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.back = back;
    this.frameTop = frameTop;
    this.contentLayout = contentLayout;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.headerstep = headerstep;
    this.info = info;
    this.progessMask = progessMask;
  }

  @NonNull
  public static IntroLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the overload that takes a component, supplying the default
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IntroLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntroLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads name activity_ko_intro_lesson; root only affects layout
    // params unless attachToRoot is true.
    return ViewDataBinding.<IntroLessonBinding>inflateInternal(inflater, R.layout.activity_ko_intro_lesson, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IntroLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent and false, leaving the caller to attach the returned
    // root.
    return ViewDataBinding.<IntroLessonBinding>inflateInternal(inflater, R.layout.activity_ko_intro_lesson, null, false, component);
  }

  public static IntroLessonBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroLessonBinding bind(@androidx.annotation.NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_ko_intro_lesson.
    return (IntroLessonBinding)bind(component, view, R.layout.activity_ko_intro_lesson);
  }
}
