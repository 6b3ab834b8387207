/*
 * Gives typed access to the views of the daily-goal activity layout and offers static factories
 * that either inflate that layout or attach a binding to an already inflated view. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.activity_daily_goal, which
 * yields the concrete subclass. That subclass finds the views and passes them to the constructor
 * in a fixed order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RCProgressBar;
import com.dorsara.cn.widget.YSTextview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

/**
 * Holds the 9 views of R.layout.activity_daily_goal, each final and set once in the constructor.
 */
public abstract class DailyGoalActivityBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar toolbar;

  @NonNull
  public final View step;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RCProgressBar progressBar;

  @NonNull
  public final YSTextview currentProgressText;

  @NonNull
  public final YSTextview streakDayTxt;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LessonButton openGoalButton;

  @NonNull
  public final ImageView calendarButton;

  public DailyGoalActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar toolbar,
      View step,
      Guideline guideline,
      RCProgressBar progressBar,
      YSTextview currentProgressText,
      YSTextview streakDayTxt,
      RecyclerView rv,
      LessonButton openGoalButton,
      ImageView calendarButton) {
    // The local field count goes to ViewDataBinding, which sizes its listeners for observed fields
    // by it; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.step = step;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.currentProgressText = currentProgressText;
    this.streakDayTxt = streakDayTxt;
    this.rv = rv;
    this.openGoalButton = openGoalButton;
    this.calendarButton = calendarButton;
  }

  @NonNull
  public static DailyGoalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation goes through the default component, so the only change from the four-argument form
    // is that no component is chosen here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyGoalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class to build, and the type argument only fixes the static
    // return type.
    return ViewDataBinding.<DailyGoalActivityBinding>inflateInternal(inflater, R.layout.activity_daily_goal, root, attachToRoot, component);
  }

  @NonNull
  public static DailyGoalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyGoalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root gets no layout
    // params from a parent.
    return ViewDataBinding.<DailyGoalActivityBinding>inflateInternal(inflater, R.layout.activity_daily_goal, null, false, component);
  }

  public static DailyGoalActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyGoalActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding built for this layout id is a subclass of this type.
    return (DailyGoalActivityBinding)bind(component, view, R.layout.activity_daily_goal);
  }
}
