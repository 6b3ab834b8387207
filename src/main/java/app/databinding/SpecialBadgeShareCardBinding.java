/*
 * Gives typed access to the views of the special_badge_share_card layout, including an AvatarView,
 * a BadgeView and a BadgeShareCardBackground. Inflate and bind overloads without a component
 * argument fetch DataBindingUtil's default component and delegate, and the rest pass
 * R.layout.special_badge_share_card to ViewDataBinding. All fourteen view fields are final and set
 * once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.badge.BadgeShareCardBackground;
import com.dorsara.cn.ui.badge.BadgeView;
import com.dorsara.cn.widget.AvatarView;
import com.dorsara.cn.widget.YSTextview;

public abstract class SpecialBadgeShareCardBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final BadgeShareCardBackground shareCardBackground;

  /**
   * Six fields share the YSTextview type: titleText, subtitleText, labelOne, labelTwo,
   * footerTextOne and footerTextTwo, so the constructor tells them apart only by position.
   */
  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * topDivider and bottomDivider are both plain View; swapping their arguments would compile and
   * exchange them without any error.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final YSTextview labelOne;

  @NonNull
  public final YSTextview labelTwo;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final YSTextview footerTextOne;

  @NonNull
  public final YSTextview footerTextTwo;

  public SpecialBadgeShareCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatar, BadgeView badge, BadgeShareCardBackground shareCardBackground,
      YSTextview titleText, YSTextview subtitleText, LinearLayout linearContainer, View topDivider,
      View bottomDivider, ConstraintLayout constraintRoot, YSTextview labelOne,
      YSTextview labelTwo, FrameLayout shareLayout, YSTextview footerTextOne,
      YSTextview footerTextTwo) {
    // ViewDataBinding is initialised before any field is assigned; the fields then take the
    // arguments in order, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.badge = badge;
    this.shareCardBackground = shareCardBackground;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.linearContainer = linearContainer;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.constraintRoot = constraintRoot;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.shareLayout = shareLayout;
    this.footerTextOne = footerTextOne;
    this.footerTextTwo = footerTextTwo;
  }

  @NonNull
  public static SpecialBadgeShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving a detached root whose top-level
    // layout attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpecialBadgeShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecialBadgeShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only provides layout
    // parameters and the caller adds getRoot().
    return ViewDataBinding.<SpecialBadgeShareCardBinding>inflateInternal(inflater, R.layout.special_badge_share_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SpecialBadgeShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpecialBadgeShareCardBinding>inflateInternal(inflater, R.layout.special_badge_share_card, null, false, component);
  }

  public static SpecialBadgeShareCardBinding bind(@NonNull View view) {
    // Passes DataBindingUtil's default component, null unless one was registered with
    // setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecialBadgeShareCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from special_badge_share_card.
    return (SpecialBadgeShareCardBinding)bind(component, view, R.layout.special_badge_share_card);
  }
}
