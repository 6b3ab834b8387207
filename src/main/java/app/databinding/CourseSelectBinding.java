/*
 * Holds references to the views of the course selection layout plus one bindable button state, and
 * offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Each factory that takes no component fills in DataBindingUtil's default component and
 * forwards to an overload that names R.layout.activity_course_select, so every path ends in the
 * same layout resource. A subclass has to supply setButtonState; getButtonState only reads
 * mButtonState, which this class never writes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSProgressBar;

import app.data.state.ButtonState;

public abstract class CourseSelectBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton button;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final YSProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public ButtonState mButtonState;

  /**
   * The view arguments are stored in the order given, so a caller must pass them in exactly this
   * order for each field to point at the intended view.
   */
  public CourseSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton button, HeaderBar header, ConstraintLayout container,
      YSProgressBar progress, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.header = header;
    this.container = container;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  /**
   * Declared abstract so the class that knows the layout's bindings decides how a new state
   * reaches the views.
   */
  public abstract void setButtonState(@Nullable ButtonState buttonState);

  @Nullable
  public ButtonState getButtonState() {
    // Returns null before any state has been set.
    return mButtonState;
  }

  @NonNull
  public static CourseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the result has no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, also becomes the parent of the
    // inflated view.
    return ViewDataBinding.<CourseSelectBinding>inflateInternal(inflater, R.layout.activity_course_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without parent layout
    // params.
    return ViewDataBinding.<CourseSelectBinding>inflateInternal(inflater, R.layout.activity_course_select, null, false, component);
  }

  public static CourseSelectBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseSelectBinding bind(@androidx.annotation.NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_course_select; a view from
    // another layout does not yield this type.
    return (CourseSelectBinding)bind(component, view, R.layout.activity_course_select);
  }
}
