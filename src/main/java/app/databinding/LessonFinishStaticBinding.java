/*
 * Holds non-null references to a LessonButton, a NestedScrollView and a LinearLayout from the
 * activity_lesson_finish_static layout, together with the usual inflate and bind entry points.
 * Overloads without a component argument pass DataBindingUtil's default component and route to
 * inflateInternal or the base bind with that layout id. A subclass supplies the three views
 * through the constructor.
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

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;

public abstract class LessonFinishStaticBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton button;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout container;

  /**
   * Stores the views after the base constructor records the component, root and local field count;
   * the fields are final, so they are set once and cannot be replaced later.
   */
  public LessonFinishStaticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton button, NestedScrollView scrollView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.scrollView = scrollView;
    this.container = container;
  }

  @NonNull
  public static LessonFinishStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the returned root still has to be added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LessonFinishStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root receives the inflated view; when it is false, root only
    // lends it layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonFinishStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LessonFinishStaticBinding>inflateInternal(inflater, R.layout.activity_lesson_finish_static, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LessonFinishStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LessonFinishStaticBinding>inflateInternal(inflater, R.layout.activity_lesson_finish_static, null, false, component);
  }

  public static LessonFinishStaticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonFinishStaticBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_lesson_finish_static, the layout id handed
    // to the base bind.
    return (LessonFinishStaticBinding)bind(component, view, R.layout.activity_lesson_finish_static);
  }
}
