/*
 * Holds typed, final references to nine views of the reward detail layout, along with the static
 * methods that inflate or bind that layout. Overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass
 * R.layout.layout_reward_detail_view to inflateInternal or bind and cast the result to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class RewardDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview amountText;

  @NonNull
  public final YSTextview contentText;

  @NonNull
  public final RelativeLayout betLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RelativeLayout dailyMissionLayout;

  @NonNull
  public final YSTextview descText;

  @NonNull
  public final RelativeLayout streakLayout;

  @NonNull
  public final YSTextview timeText;

  @NonNull
  public final YSTextview titleText;

  /**
   * Parameters run amount, bet, content, dailyMission, icon, desc, time, title, streak, which
   * differs from the field order. Same-typed neighbours such as timeText and titleText are told
   * apart only by position, so a caller must keep this order.
   */
  public RewardDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview amountText, RelativeLayout betLayout, YSTextview contentText,
      RelativeLayout dailyMissionLayout, AppCompatImageView iconImage, YSTextview descText,
      YSTextview timeText, YSTextview titleText, RelativeLayout streakLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.betLayout = betLayout;
    this.contentText = contentText;
    this.dailyMissionLayout = dailyMissionLayout;
    this.iconImage = iconImage;
    this.descText = descText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.streakLayout = streakLayout;
  }

  @NonNull
  public static RewardDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflater has no parent to resolve the root's
    // layout_ attributes against, so those attributes are ignored; the ViewGroup overloads avoid
    // this.
    return ViewDataBinding.<RewardDetailViewBinding>inflateInternal(inflater, R.layout.layout_reward_detail_view, null, false, component);
  }

  @NonNull
  public static RewardDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RewardDetailViewBinding>inflateInternal(inflater, R.layout.layout_reward_detail_view, root, attachToRoot, component);
  }

  /**
   * Expects a view inflated from layout_reward_detail_view; the default component is supplied
   * before delegating.
   */
  public static RewardDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardDetailViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RewardDetailViewBinding)bind(component, view, R.layout.layout_reward_detail_view);
  }
}
