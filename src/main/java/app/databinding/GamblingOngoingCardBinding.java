/*
 * Gathers the views of layout_gambling_ongoing_card: an icon ImageView, a MissionCountDownView, a
 * GamblingMissionProgress, and title and subtitle YSTextview fields. It has no bindable variables,
 * so callers set content on these fields after getting an instance from an inflate overload or
 * from bind. Overloads without a component argument forward DataBindingUtil's default component,
 * and every path ends in ViewDataBinding with the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.challenge.view.GamblingMissionProgress;
import com.dorsara.cn.ui.challenge.view.MissionCountDownView;
import com.dorsara.cn.widget.YSTextview;

public abstract class GamblingOngoingCardBinding extends ViewDataBinding {
  @NonNull
  public final MissionCountDownView countDownView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final GamblingMissionProgress progressView;

  @NonNull
  public final YSTextview subtitleView;

  @NonNull
  public final YSTextview titleView;

  /**
   * titleView and subtitleView share a type and come last in this order, so swapping those two
   * arguments compiles yet puts the title text in the subtitle slot. The other three types are
   * distinct, so a mistake there fails to compile.
   */
  public GamblingOngoingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, MissionCountDownView countDownView, GamblingMissionProgress progressView,
      YSTextview titleView, YSTextview subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.countDownView = countDownView;
    this.progressView = progressView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static GamblingOngoingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GamblingOngoingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GamblingOngoingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GamblingOngoingCardBinding>inflateInternal(inflater, R.layout.layout_gambling_ongoing_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GamblingOngoingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GamblingOngoingCardBinding>inflateInternal(inflater, R.layout.layout_gambling_ongoing_card, null, false, component);
  }

  public static GamblingOngoingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GamblingOngoingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the layout the view was inflated from for this cast to yield the
    // card's binding.
    return (GamblingOngoingCardBinding)bind(component, view, R.layout.layout_gambling_ongoing_card);
  }
}
