/*
 * Abstract data-binding type for the activity_mission_summary layout that gives typed, final
 * access to its thirteen views. It declares no bindable variable, so callers use it only for view
 * references. The inflateFrom overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bindFrom attaches to an already inflated view through the
 * inherited bind. The overloads without a component delegate with DataBindingUtil's default
 * component, so both paths reach the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.challenge.DailyMissionProgressView;
import com.dorsara.cn.ui.challenge.view.ClaimAnimationView;
import com.dorsara.cn.ui.challenge.view.GamblingMissionView;
import com.dorsara.cn.ui.challenge.view.MissionCountDownView;
import com.dorsara.cn.ui.challenge.view.RewardListView;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

/**
 * Concrete work is done by the subclass that inflateInternal or bind produces for this layout.
 * This class only stores the references passed to its constructor.
 */
public abstract class MissionSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ClaimAnimationView claimAnimationView;

  @NonNull
  public final MissionCountDownView countDownView;

  @NonNull
  public final ConstraintLayout rootLayout17;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DorsaRaCardView cardView2;

  @NonNull
  public final YSTextview textView;

  @NonNull
  public final GamblingMissionView gamblingView;

  @NonNull
  public final HeaderBar headerBar2;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final RewardListView rewardList;

  /**
   * task1, task2 and task3 share one type and differ only in which constructor argument fills
   * them.
   */
  @NonNull
  public final DailyMissionProgressView task1;

  @NonNull
  public final DailyMissionProgressView task2;

  @NonNull
  public final DailyMissionProgressView task3;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The thirteen views arrive in this
   * parameter order, and each is stored in the field of the same name.
   */
  public MissionSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClaimAnimationView claimAnimationView, MissionCountDownView countDownView,
      ConstraintLayout rootLayout17, FrameLayout container, DorsaRaCardView cardView2,
      YSTextview textView, GamblingMissionView gamblingView, HeaderBar headerBar2,
      YSProgressBar progressBar, RewardListView rewardList, DailyMissionProgressView task1,
      DailyMissionProgressView task2, DailyMissionProgressView task3) {
    // The superclass must be constructed before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.claimAnimationView = claimAnimationView;
    this.countDownView = countDownView;
    this.rootLayout17 = rootLayout17;
    this.container = container;
    this.cardView2 = cardView2;
    this.textView = textView;
    this.gamblingView = gamblingView;
    this.headerBar2 = headerBar2;
    this.progressBar = progressBar;
    this.rewardList = rewardList;
    this.task1 = task1;
    this.task2 = task2;
    this.task3 = task3;
  }

  @NonNull
  public static MissionSummaryBinding inflateFrom(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, matching the deprecated overload.
    return inflateFrom(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionSummaryBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root whose layout params are not
    // taken from any container. The caller must add the root to the hierarchy, for example with
    // setContentView.
    return ViewDataBinding.<MissionSummaryBinding>inflateInternal(inflater, R.layout.activity_mission_summary, null, false, component);
  }

  @NonNull
  public static MissionSummaryBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it inflates exactly as the four-argument form would with that
    // default.
    return inflateFrom(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionSummaryBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must be non-null for the inflated layout to be added to it.
    return ViewDataBinding.<MissionSummaryBinding>inflateInternal(inflater, R.layout.activity_mission_summary, root, attachToRoot, component);
  }

  public static MissionSummaryBinding bindFrom(@NonNull View view) {
    // Uses the default component. The view must already contain the activity_mission_summary
    // hierarchy.
    return bindFrom(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MissionSummaryBinding bindFrom(@NonNull View view, @Nullable Object component) {
    // Calls the inherited three-argument bind with this layout id. The cast succeeds only when the
    // runtime returns a binding for that layout.
    return (MissionSummaryBinding)bind(component, view, R.layout.activity_mission_summary);
  }
}
