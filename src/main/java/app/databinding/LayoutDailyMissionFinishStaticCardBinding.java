/*
 * Binds layout_daily_mission_finish_static_card to three DailyMissionProgressView fields named
 * firstProgress, secondProgress and thirdProgress, with no bindable variables. A binding comes
 * from inflating R.layout.layout_daily_mission_finish_static_card through the inflate overloads or
 * from bind on an existing view; the overloads that take no component use
 * DataBindingUtil.getDefaultComponent and forward to the deprecated ones, which call
 * inflateInternal or ViewDataBinding.bind.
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
import com.dorsara.cn.ui.challenge.DailyMissionProgressView;

public abstract class LayoutDailyMissionFinishStaticCardBinding extends ViewDataBinding {
  @NonNull
  public final DailyMissionProgressView firstProgress;

  @NonNull
  public final DailyMissionProgressView secondProgress;

  @NonNull
  public final DailyMissionProgressView thirdProgress;

  /**
   * All three progress views share one type, so their order is kept only by position; swapping two
   * arguments compiles and exchanges the fields.
   */
  public LayoutDailyMissionFinishStaticCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DailyMissionProgressView firstProgress,
      DailyMissionProgressView secondProgress, DailyMissionProgressView thirdProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.thirdProgress = thirdProgress;
  }

  @NonNull
  public static LayoutDailyMissionFinishStaticCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the card is returned unattached and the
    // caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDailyMissionFinishStaticCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDailyMissionFinishStaticCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDailyMissionFinishStaticCardBinding>inflateInternal(inflater, R.layout.layout_daily_mission_finish_static_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutDailyMissionFinishStaticCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDailyMissionFinishStaticCardBinding>inflateInternal(inflater, R.layout.layout_daily_mission_finish_static_card, null, false, component);
  }

  public static LayoutDailyMissionFinishStaticCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDailyMissionFinishStaticCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout is layout_daily_mission_finish_static_card.
    return (LayoutDailyMissionFinishStaticCardBinding)bind(component, view, R.layout.layout_daily_mission_finish_static_card);
  }
}
