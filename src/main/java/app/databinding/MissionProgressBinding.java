/*
 * Lets callers reach the mission progress views through typed fields instead of findViewById. The
 * library builds the concrete subclass when inflate or bind runs on layout_mission_progress_view,
 * and every overload ends in inflateInternal or the protected bind with that layout id. No
 * bindable variables are declared here, so the class holds views only.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.dorsara.cn.widget.ColorArcProgressBar;
import com.dorsara.cn.widget.YSTextview;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

/**
 * Holds the 5 views of R.layout.layout_mission_progress_view, each final and set once in the constructor.
 * Used by MissionProgressView, which inflates it into itself.
 */
public abstract class MissionProgressBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView strokeCard;

  @NonNull
  public final View backBgInMission;

  @NonNull
  public final ColorArcProgressBar progressInMission;

  @NonNull
  public final ImageView finishViewInMission;

  @NonNull
  public final YSTextview labelInMission;

  /**
   * Arguments are assigned in parameter order, so a subclass must pass the views in the same order
   * as its id map: card, background, progress bar, finish icon, label.
   */
  public MissionProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView strokeCard,
      View backBgInMission,
      ColorArcProgressBar progressInMission,
      ImageView finishViewInMission,
      YSTextview labelInMission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.strokeCard = strokeCard;
    this.backBgInMission = backBgInMission;
    this.progressInMission = progressInMission;
    this.finishViewInMission = finishViewInMission;
    this.labelInMission = labelInMission;
  }

  /**
   * Chains to the four-argument overload with the default component, which is null when none was
   * set.
   */
  @NonNull
  public static MissionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MissionProgressBinding>inflateInternal(inflater, R.layout.layout_mission_progress_view, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root to its own container.
   */
  @NonNull
  public static MissionProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MissionProgressBinding>inflateInternal(inflater, R.layout.layout_mission_progress_view, null, false, component);
  }

  /**
   * The view must be the root inflated from layout_mission_progress_view; the library's result is
   * cast to this type.
   */
  public static MissionProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MissionProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (MissionProgressBinding)bind(component, view, R.layout.layout_mission_progress_view);
  }
}
