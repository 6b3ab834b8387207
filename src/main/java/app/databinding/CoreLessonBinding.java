/*
 * Gives typed access to the ten views of the activity_core_lesson layout, among them a header,
 * progress bars, a fragment container and a guide view. It also carries one bindable variable, a
 * PracticeViewModel. setVm is abstract, and getVm reads the mVm field directly. The inflate and
 * bind overloads all resolve through that layout id, using the default component unless one is
 * passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.quiz.viewmodel.PracticeViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CustomProgressBar;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.UIGuideView;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class CoreLessonBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final YSProgressBar lessonProgress;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final UIGuideView guideView;

  @Bindable
  public PracticeViewModel mVm;

  /**
   * All ten views are stored as final fields. None of them can be swapped after construction; only
   * mVm changes.
   */
  public CoreLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview titleText, HeaderBar headerBar, TextView counterText, RelativeLayout contentLayout,
      FrameLayout overlayFrame, ImageView coverImage, CustomProgressBar progressBar,
      YSProgressBar lessonProgress, FragmentContainerView fragmentContainer,
      UIGuideView guideView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerBar = headerBar;
    this.counterText = counterText;
    this.contentLayout = contentLayout;
    this.overlayFrame = overlayFrame;
    this.coverImage = coverImage;
    this.progressBar = progressBar;
    this.lessonProgress = lessonProgress;
    this.fragmentContainer = fragmentContainer;
    this.guideView = guideView;
  }

  @NonNull
  public static CoreLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout joins root at once; with false the caller must add the
    // returned root view.
    return ViewDataBinding.<CoreLessonBinding>inflateInternal(inflater, R.layout.activity_core_lesson, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoreLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment.
    return ViewDataBinding.<CoreLessonBinding>inflateInternal(inflater, R.layout.activity_core_lesson, null, false, component);
  }

  public static CoreLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreLessonBinding bind(@NonNull View view, @Nullable Object component) {
    // view should have been inflated from activity_core_lesson for the lookup and the cast to
    // match.
    return (CoreLessonBinding)bind(component, view, R.layout.activity_core_lesson);
  }

  /**
   * Abstract, so the concrete binding decides how a new view model is stored and how it reaches
   * the views.
   */
  public abstract void setVm(@Nullable PracticeViewModel vm);

  @Nullable
  public PracticeViewModel getVm() {
    // Returns whatever mVm holds, including null before any view model is assigned.
    return mVm;
  }
}
