package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

/**
 * Holds the 2 views of R.layout.activity_streak_day, each final and set once in the constructor.
 */
public abstract class ActivityStreakDayBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview streakDay;

  @NonNull
  public final LessonButton continueButton;

  public ActivityStreakDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview streakDay,
      LessonButton continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.streakDay = streakDay;
    this.continueButton = continueButton;
  }

  @NonNull
  public static ActivityStreakDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStreakDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStreakDayBinding>inflateInternal(inflater, R.layout.activity_streak_day, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStreakDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStreakDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStreakDayBinding>inflateInternal(inflater, R.layout.activity_streak_day, null, false, component);
  }

  public static ActivityStreakDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStreakDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStreakDayBinding)bind(component, view, R.layout.activity_streak_day);
  }
}
