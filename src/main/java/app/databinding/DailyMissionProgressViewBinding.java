/*
 * Exposes the seven views of layout_daily_mission_progress_view as final fields: a
 * ConstraintLayout, three AppCompatImageView icons, two YSTextview labels and a
 * RoundCornerProgressBar. The inflate overloads create the tree, either detached or under a given
 * parent, and bind adopts a tree that is already inflated. Each route ends in ViewDataBinding with
 * this layout's id, and the default component is filled in when the caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RoundCornerProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class DailyMissionProgressViewBinding extends ViewDataBinding {
  /**
   * rootLayout gets its own constructor argument; nothing here requires it to be the same object
   * as the _root passed to the base class.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView missionInfo;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final YSTextview progressText;

  @NonNull
  public final AppCompatImageView statusIcon;

  /**
   * Arguments are positional. leftIcon, missionInfo and statusIcon share a type, as do titleText and
   * progressText, so swapping two of them still compiles but wires the wrong view.
   */
  public DailyMissionProgressViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView leftIcon,
      AppCompatImageView missionInfo, YSTextview titleText, RoundCornerProgressBar progressBar,
      YSTextview progressText, AppCompatImageView statusIcon) {
    // Runs before any field assignment, so the base constructor cannot see the views stored below.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftIcon = leftIcon;
    this.missionInfo = missionInfo;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.statusIcon = statusIcon;
  }

  @NonNull
  public static DailyMissionProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are forwarded unchanged. A null root with attachToRoot false yields a
   * detached tree, like the one-argument overload.
   */
  @NonNull
  public static DailyMissionProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyMissionProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here and in the three other places that name
    // layout_daily_mission_progress_view, which must all agree.
    return ViewDataBinding.<DailyMissionProgressViewBinding>inflateInternal(inflater, R.layout.layout_daily_mission_progress_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DailyMissionProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DailyMissionProgressViewBinding>inflateInternal(inflater, R.layout.layout_daily_mission_progress_view, null, false, component);
  }

  public static DailyMissionProgressViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyMissionProgressViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the top of a layout_daily_mission_progress_view tree. The cast throws
    // ClassCastException if the binding made for it has a different class.
    return (DailyMissionProgressViewBinding)bind(component, view, R.layout.layout_daily_mission_progress_view);
  }
}
