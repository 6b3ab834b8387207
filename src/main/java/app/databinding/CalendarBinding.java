/*
 * Holds typed references to three views of the activity_calendar layout: a CalendarView, a plain
 * View named headStep and a HeaderBar. The class is abstract, and instances come from the static
 * inflate and bind factories. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() before reaching ViewDataBinding with the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.calendar.CalendarView;

public abstract class CalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final View headStep;

  @NonNull
  public final HeaderBar headerBarInCalendar;

  /**
   * headStep is typed as plain View, so any view, including the calendar or the header, would be
   * accepted in that position without a compile error.
   */
  public CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, View headStep, HeaderBar headerBarInCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.headStep = headStep;
    this.headerBarInCalendar = headerBarInCalendar;
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_calendar, null, false, component);
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the inflater uses the parent only to build layout
    // parameters and leaves the view detached. With true, it also adds the view to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, component);
  }

  public static CalendarBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called, and the
    // overload below accepts null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalendarBinding)bind(component, view, R.layout.activity_calendar);
  }
}
