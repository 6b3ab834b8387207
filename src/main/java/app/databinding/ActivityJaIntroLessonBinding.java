/*
 * Gives typed, final references to the views of the activity_ja_intro_lesson layout, plus static
 * factories that produce the binding from that layout. inflateView and inflateViewWithParent fill
 * in DataBindingUtil's default component and forward to the component-taking variants, which pass
 * R.layout.activity_ja_intro_lesson to ViewDataBinding.inflateInternal. bindView and
 * bindViewWithComponent wrap a hierarchy that was already inflated. The class is abstract, so the
 * objects returned are concrete subclasses, and its constructor only hands the first three
 * arguments to ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AutoReleaseImageView;
import com.dorsara.cn.widget.LessonDownloadProgressView;
import com.dorsara.cn.widget.language.ja.introduction.IntroHighlightView;

public abstract class ActivityJaIntroLessonBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Held only as a plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View headerstep;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final IntroHighlightView highlightView;

  @NonNull
  public final AutoReleaseImageView paperPlane;

  @NonNull
  public final LessonDownloadProgressView progessMask;

  /**
   * The scene fields run from scene1 to scene6, with extra scene22 to scene25 and scene31 to
   * scene35. The numbers are not contiguous, so code cannot step through them by index and must
   * name each field.
   */
  @NonNull
  public final AutoReleaseImageView scene1;

  @NonNull
  public final AutoReleaseImageView scene2;

  @NonNull
  public final AutoReleaseImageView scene22;

  @NonNull
  public final AutoReleaseImageView scene23;

  @NonNull
  public final AutoReleaseImageView scene24;

  @NonNull
  public final AutoReleaseImageView scene25;

  @NonNull
  public final AutoReleaseImageView scene3;

  @NonNull
  public final AutoReleaseImageView scene31;

  @NonNull
  public final AutoReleaseImageView scene32;

  @NonNull
  public final AutoReleaseImageView scene33;

  @NonNull
  public final AutoReleaseImageView scene34;

  @NonNull
  public final AutoReleaseImageView scene35;

  @NonNull
  public final AutoReleaseImageView scene4;

  @NonNull
  public final AutoReleaseImageView scene5;

  @NonNull
  public final AutoReleaseImageView scene6;

  /**
   * stage1Layout, stage2Layout and stage3Layout share one type, so only the field name tells them
   * apart.
   */
  @NonNull
  public final FrameLayout stage1Layout;

  @NonNull
  public final FrameLayout stage2Layout;

  @NonNull
  public final FrameLayout stage3Layout;

  @NonNull
  public final AutoReleaseImageView sunShine;

  /**
   * Arguments are matched to fields by position only. Seventeen parameters share the type
   * AutoReleaseImageView, and progessMask sits between paperPlane and scene1. A reordered
   * argument still compiles and silently swaps views.
   */
  public ActivityJaIntroLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, FrameLayout leftFrame, FrameLayout contentLayout, View headerstep,
      FrameLayout bottomFrame, IntroHighlightView highlightView, AutoReleaseImageView paperPlane,
      LessonDownloadProgressView progessMask, AutoReleaseImageView scene1,
      AutoReleaseImageView scene2, AutoReleaseImageView scene22,
      AutoReleaseImageView scene23, AutoReleaseImageView scene24, AutoReleaseImageView scene25,
      AutoReleaseImageView scene3, AutoReleaseImageView scene31, AutoReleaseImageView scene32,
      AutoReleaseImageView scene33, AutoReleaseImageView scene34,
      AutoReleaseImageView scene35, AutoReleaseImageView scene4,
      AutoReleaseImageView scene5, AutoReleaseImageView scene6, FrameLayout stage1Layout,
      FrameLayout stage2Layout, FrameLayout stage3Layout, AutoReleaseImageView sunShine) {
    // Java requires this call first. It stores the component and root, and sizes the base class's
    // table of observable fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned exactly once here, so a binding points at the same view
    // objects for its whole life.
    this.back = back;
    this.leftFrame = leftFrame;
    this.contentLayout = contentLayout;
    this.headerstep = headerstep;
    this.bottomFrame = bottomFrame;
    this.highlightView = highlightView;
    this.paperPlane = paperPlane;
    this.progessMask = progessMask;
    this.scene1 = scene1;
    this.scene2 = scene2;
    this.scene22 = scene22;
    this.scene23 = scene23;
    this.scene24 = scene24;
    this.scene25 = scene25;
    this.scene3 = scene3;
    this.scene31 = scene31;
    this.scene32 = scene32;
    this.scene33 = scene33;
    this.scene34 = scene34;
    this.scene35 = scene35;
    this.scene4 = scene4;
    this.scene5 = scene5;
    this.scene6 = scene6;
    this.stage1Layout = stage1Layout;
    this.stage2Layout = stage2Layout;
    this.stage3Layout = stage3Layout;
    this.sunShine = sunShine;
  }

  @NonNull
  public static ActivityJaIntroLessonBinding inflateView(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last stored, or
    // null when nothing was set.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJaIntroLessonBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
    // With a non-null parent, the root's layout params are resolved against it. When
    // attachToParent is true, the root is also added to parent; otherwise the caller must add
    // binding.getRoot() itself.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJaIntroLessonBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
                                                                               @Nullable ViewGroup parent, boolean attachToParent,
                                                                               @Nullable Object component) {
    // All inflate paths end here with the same layout id. The explicit type argument makes
    // inflateInternal return this binding type with no cast.
    return ViewDataBinding.<ActivityJaIntroLessonBinding>inflateInternal(inflater, R.layout.activity_ja_intro_lesson, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityJaIntroLessonBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                                      @Nullable Object component) {
    // With a null parent, LayoutInflater ignores attachToParent and the root comes back detached.
    return ViewDataBinding.<ActivityJaIntroLessonBinding>inflateInternal(inflater, R.layout.activity_ja_intro_lesson, null, false, component);
  }

  public static ActivityJaIntroLessonBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJaIntroLessonBinding bindViewWithComponent(@NonNull View view,
                                                                   @Nullable Object component) {
    // bind is typed to return ViewDataBinding, so this cast throws ClassCastException if a binding
    // of another class comes back; a null result passes through the cast.
    return (ActivityJaIntroLessonBinding)bind(component, view, R.layout.activity_ja_intro_lesson);
  }
}
