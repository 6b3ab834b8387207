/*
 * Binds the layout_gambling_finished_view layout and exposes 21 of its views as final typed
 * fields. These include three DorsaRaCardView cards, two MissionCountDownView counters, several
 * YSTextview labels and texts, image views, two ConstraintLayout sections and a divider. It has no
 * bindable variables, so it only gives direct access to the views. The static inflate overloads
 * create the hierarchy from this layout id, and the bind overloads attach to one that already
 * exists. Either path uses DataBindingUtil's default component unless a component is passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.challenge.view.MissionCountDownView;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

public abstract class LayoutGamblingFinishedViewBinding extends ViewDataBinding {
  /**
   * cardOne, cardTwo and cardThree are all DorsaRaCardView. Their numbering is fixed only by which
   * constructor position receives each view.
   */
  @NonNull
  public final DorsaRaCardView cardOne;

  @NonNull
  public final DorsaRaCardView cardThree;

  @NonNull
  public final DorsaRaCardView cardTwo;

  /**
   * countDownLeft and countDownRight are adjacent constructor parameters of the same type, so
   * which one is left or right depends only on argument position.
   */
  @NonNull
  public final MissionCountDownView countDownLeft;

  @NonNull
  public final MissionCountDownView countDownRight;

  /**
   * The four labels share the YSTextview type. labelOne, labelTwo, labelThree and labelFour are
   * not contiguous in the constructor, so their positions must be matched individually.
   */
  @NonNull
  public final YSTextview labelFour;

  @NonNull
  public final YSTextview labelOne;

  @NonNull
  public final YSTextview labelThree;

  @NonNull
  public final YSTextview labelTwo;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final AppCompatImageView badge;

  /**
   * Typed as a plain View, which gives access only to the base View API without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView starOne;

  @NonNull
  public final AppCompatImageView starTwo;

  @NonNull
  public final YSTextview scoreText;

  @NonNull
  public final YSTextview rewardText;

  @NonNull
  public final YSTextview titleText;

  /**
   * The 21 view parameters arrive in a different order from the field declarations. Many
   * neighbours share a type: several YSTextview, AppCompatImageView, DorsaRaCardView and
   * ConstraintLayout arguments. For example, starOne and starTwo are consecutive
   * AppCompatImageView parameters, so swapping them compiles and silently exchanges the two
   * fields. Any reordering here must be matched exactly by every caller.
   */
  public LayoutGamblingFinishedViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, View divider, AppCompatImageView badge,
      DorsaRaCardView cardOne, YSTextview subtitleText, MissionCountDownView countDownLeft,
      MissionCountDownView countDownRight, DorsaRaCardView cardTwo, DorsaRaCardView cardThree,
      YSTextview labelOne, AppCompatImageView closeButton, YSTextview labelTwo,
      YSTextview labelThree, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      AppCompatImageView starOne, AppCompatImageView starTwo, YSTextview labelFour,
      YSTextview scoreText, YSTextview rewardText, YSTextview titleText) {
    // The superclass is built first. Each of the 21 final fields is then assigned exactly once
    // from its same-named parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider = divider;
    this.badge = badge;
    this.cardOne = cardOne;
    this.subtitleText = subtitleText;
    this.countDownLeft = countDownLeft;
    this.countDownRight = countDownRight;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.labelOne = labelOne;
    this.closeButton = closeButton;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.starOne = starOne;
    this.starTwo = starTwo;
    this.labelFour = labelFour;
    this.scoreText = scoreText;
    this.rewardText = rewardText;
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutGamblingFinishedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGamblingFinishedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component2) {
    // No parent means the result is detached, and the XML root's layout params are not applied.
    return (LayoutGamblingFinishedViewBinding)inflateInternal(inflater, R.layout.layout_gambling_finished_view, null, false, component2);
  }

  @NonNull
  public static LayoutGamblingFinishedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGamblingFinishedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component2) {
    // attachToRoot true requires a non-null root, and the inflated view becomes its child.
    return (LayoutGamblingFinishedViewBinding)inflateInternal(inflater, R.layout.layout_gambling_finished_view, root, attachToRoot, component2);
  }

  public static LayoutGamblingFinishedViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGamblingFinishedViewBinding bind(@NonNull View view,
      @Nullable Object component2) {
    // Expects a view whose hierarchy came from layout_gambling_finished_view, and casts the
    // resulting binding to this type.
    return (LayoutGamblingFinishedViewBinding)bind(component2, view, R.layout.layout_gambling_finished_view);
  }
}
