/*
 * Exposes eight views of the fragment_q44 layout, among them a CoreJointView and a
 * TextureVideoView, plus one bindable WordPickViewModel. A generated subclass implements setQvm,
 * and getQvm reads the public field. The inflate overloads create the view tree, and bind wraps an
 * existing one. Both routes end in the library call for fragment_q44, and the component-free
 * overloads supply the default component.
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

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.core.ui.CoreJointView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.TextureVideoView;

import app.quiz.viewmodel.WordPickViewModel;

public abstract class Q44Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final CoreJointView jointView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextureVideoView videoView;

  /**
   * The only binding variable; getQvm returns null until it is assigned.
   */
  @Bindable
  public WordPickViewModel qvm;

  public Q44Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, GradientLayout gradientLayout, CoreJointView jointView,
      FrameLayout frameLayout, RelativeLayout main, ConstraintLayout constraintLayout,
      NestedScrollView scrollView, TextureVideoView videoView) {
    // The superclass is set up with the local field count before the eight views are stored in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.gradientLayout = gradientLayout;
    this.jointView = jointView;
    this.frameLayout = frameLayout;
    this.main = main;
    this.constraintLayout = constraintLayout;
    this.scrollView = scrollView;
    this.videoView = videoView;
  }

  /**
   * Abstract, so the concrete binding decides what a new view model changes in the views.
   */
  public abstract void setQvm(@Nullable WordPickViewModel qvm);

  @Nullable
  public WordPickViewModel getQvm() {
    return qvm;
  }

  @NonNull
  public static Q44Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and otherwise behaves like the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Q44Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout params, so the caller must add the root to a
    // hierarchy.
    return ViewDataBinding.<Q44Binding>inflateInternal(inflater, R.layout.fragment_q44, null, false, component);
  }

  @NonNull
  public static Q44Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Q44Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a non-null root adds the inflated view to root.
    return ViewDataBinding.<Q44Binding>inflateInternal(inflater, R.layout.fragment_q44, root, attachToRoot, component);
  }

  public static Q44Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q44Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_q44 inflation.
    return (Q44Binding)bind(component, view, R.layout.fragment_q44);
  }
}
