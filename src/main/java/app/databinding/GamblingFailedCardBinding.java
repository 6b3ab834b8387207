/*
 * Binds layout_gambling_failed_card to nine final view fields: an ImageView, a
 * MissionCountDownView, two DorsaRaCardView fields, four YSTextview fields and a
 * GamblingMissionProgress. Callers either inflate the layout through one of the inflate overloads
 * or wrap an existing view with bind. Overloads that omit the component pass DataBindingUtil's
 * default component to their deprecated counterparts, which call into ViewDataBinding.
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
import com.dorsara.cn.widget.DorsaRaCardView;

public abstract class GamblingFailedCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MissionCountDownView countDownView;

  @NonNull
  public final DorsaRaCardView cardView;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final DorsaRaCardView secondCardView;

  @NonNull
  public final YSTextview secondText;

  @NonNull
  public final GamblingMissionProgress missionProgress;

  @NonNull
  public final YSTextview rewardText;

  @NonNull
  public final YSTextview hintText;

  /**
   * The nine views follow a fixed order. cardView and secondCardView share a type, and so do the
   * four YSTextview parameters, so mixing them up compiles without any error.
   */
  public GamblingFailedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MissionCountDownView countDownView, DorsaRaCardView cardView,
      YSTextview titleText, DorsaRaCardView secondCardView, YSTextview secondText,
      GamblingMissionProgress missionProgress, YSTextview rewardText, YSTextview hintText) {
    // The base class takes the component, root and observable field count first, and only then are
    // the nine fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.countDownView = countDownView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.secondCardView = secondCardView;
    this.secondText = secondText;
    this.missionProgress = missionProgress;
    this.rewardText = rewardText;
    this.hintText = hintText;
  }

  @NonNull
  public static GamblingFailedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GamblingFailedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root view is returned without being
    // attached to anything.
    return ViewDataBinding.<GamblingFailedCardBinding>inflateInternal(inflater, R.layout.layout_gambling_failed_card, null, false, component);
  }

  @NonNull
  public static GamblingFailedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A shorter form of the four-argument inflate that uses the default component, which is null
    // unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GamblingFailedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GamblingFailedCardBinding>inflateInternal(inflater, R.layout.layout_gambling_failed_card, root, attachToRoot, component);
  }

  public static GamblingFailedCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GamblingFailedCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view passed in must come from layout_gambling_failed_card.
    return (GamblingFailedCardBinding)bind(component, view, R.layout.layout_gambling_failed_card);
  }
}
