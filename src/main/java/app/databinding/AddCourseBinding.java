/*
 * Gives typed access to the views of the activity_add_course layout and holds one bindable
 * ButtonState value. A caller gets an instance from one of the inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with that layout id, or from bind on a view that is already
 * inflated. A subclass fills the view fields through the constructor and implements
 * setButtonState. The view fields are final and set once, so they stay tied to the views found
 * when the binding was built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.state.ButtonState;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GeneralBackground;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class AddCourseBinding extends ViewDataBinding {
  @NonNull
  public final GeneralBackground background;

  @NonNull
  public final LessonButton actionButton;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final YSProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YSTextview titleText;

  /**
   * Written by the subclass's setButtonState and read back by getButtonState; assigning the field
   * directly bypasses that setter.
   */
  @Bindable
  public ButtonState buttonState;

  public AddCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GeneralBackground background, LessonButton actionButton, FrameLayout frame,
      LinearLayout container, HeaderBar headerBar, YSProgressBar progress,
      RecyclerView recyclerView, YSTextview titleText) {
    // The base class receives the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.actionButton = actionButton;
    this.frame = frame;
    this.container = container;
    this.headerBar = headerBar;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * Implemented by the subclass. Null is accepted, and getButtonState returns whatever value was
   * last stored in buttonState.
   */
  public abstract void setButtonState(@Nullable ButtonState buttonState);

  @Nullable
  public ButtonState getButtonState() {
    return buttonState;
  }

  @NonNull
  public static AddCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is not attached to anything; the call goes through the
    // two-argument component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call, and the layout id is fixed. Only the parent, the
    // attachment flag and the component vary between overloads.
    return ViewDataBinding.<AddCourseBinding>inflateInternal(inflater, R.layout.activity_add_course, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddCourseBinding>inflateInternal(inflater, R.layout.activity_add_course, null, false, component);
  }

  public static AddCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_add_course, the layout id that bind
    // resolves against.
    return (AddCourseBinding)bind(component, view, R.layout.activity_add_course);
  }
}
