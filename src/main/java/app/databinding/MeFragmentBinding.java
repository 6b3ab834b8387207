/*
 * Abstract binding for the me_fragment layout. It holds one final reference per id-tagged view
 * plus a bindable StatsViewModel, and its static factories either inflate the layout or wrap a
 * view that is already inflated. The overloads without a component argument fetch the default
 * component from DataBindingUtil and forward to the deprecated overloads, which call into
 * ViewDataBinding with the layout resource. A concrete subclass passes the located views to the
 * constructor and implements setVm. Reads of the model go through getVm and the mVm field kept
 * here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.course.progress2.StatsViewModel;

import com.dorsara.cn.R;

public abstract class MeFragmentBinding extends ViewDataBinding {
  /**
   * getVm returns this field as it stands, so it stays null until something assigns it.
   */
  @Bindable
  public StatsViewModel mVm;

  @NonNull
  public final android.view.View bottomLineOne;

  @NonNull
  public final com.dorsara.cn.widget.YSTextview contentNameTv;

  @NonNull
  public final com.dorsara.cn.widget.AvatarView avatar;

  @NonNull
  public final com.dorsara.cn.ui.badge.BadgeWall badges;

  @NonNull
  public final android.widget.LinearLayout dataLayout;

  @NonNull
  public final android.widget.FrameLayout cardView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomSheet;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final com.dorsara.cn.widget.YSTextview keyboardSubView;

  @NonNull
  public final android.view.View bottomLineThree;

  @NonNull
  public final android.view.View lineSpace;

  @NonNull
  public final com.dorsara.cn.widget.YSTextview modeSubView;

  @NonNull
  public final android.widget.LinearLayout modeView;

  @NonNull
  public final android.widget.FrameLayout contentLayout;

  @NonNull
  public final com.dorsara.cn.widget.RCRelativeLayout youShowLayout;

  @NonNull
  public final com.dorsara.cn.widget.YSTextview addLanguageTv;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.RelativeLayout panelRight;

  @NonNull
  public final com.dorsara.cn.widget.DorsaRaCardView languageAvatarCard;

  @NonNull
  public final com.dorsara.cn.widget.RCImageView languageSummaryImg;

  @NonNull
  public final android.widget.FrameLayout overlayFrame;

  @NonNull
  public final android.widget.RelativeLayout panelBottom;

  @NonNull
  public final com.dorsara.cn.widget.RCRelativeLayout languageLayout;

  @NonNull
  public final android.widget.LinearLayout languageTitleLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout statsLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

  @NonNull
  public final com.dorsara.cn.widget.YSTextview rightTitle;

  @NonNull
  public final android.widget.ImageView rightTitleView;

  @NonNull
  public final androidx.cardview.widget.CardView thirdPartyLabel;

  @NonNull
  public final com.dorsara.cn.widget.YSTextview rightTitleViewSub;

  @NonNull
  public final com.dorsara.cn.widget.YSTextview rightView;

  @NonNull
  public final android.widget.LinearLayout xpLayout;

  @NonNull
  public final com.dorsara.cn.widget.YSTextview xpView;

  @NonNull
  public final android.view.View lineXpView;

  @NonNull
  public final com.dorsara.cn.widget.GradientLayout gradientLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView meImg;

  @NonNull
  public final android.widget.FrameLayout progressLayout;

  @NonNull
  public final com.dorsara.cn.widget.XpLevelProgressBar xpBar;

  @NonNull
  public final com.dorsara.cn.widget.YSTextview xpProgressView;

  @NonNull
  public final com.dorsara.cn.widget.YSTextview userAccount;

  public MeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomLineOne, com.dorsara.cn.widget.YSTextview contentNameTv,
      com.dorsara.cn.widget.AvatarView avatar, com.dorsara.cn.ui.badge.BadgeWall badges,
      android.widget.LinearLayout dataLayout, android.widget.FrameLayout cardView,
      androidx.constraintlayout.widget.ConstraintLayout bottomSheet,
      androidx.core.widget.NestedScrollView scrollView, com.dorsara.cn.widget.YSTextview keyboardSubView,
      android.view.View bottomLineThree, android.view.View lineSpace,
      com.dorsara.cn.widget.YSTextview modeSubView, android.widget.LinearLayout modeView,
      android.widget.FrameLayout contentLayout,
      com.dorsara.cn.widget.RCRelativeLayout youShowLayout, com.dorsara.cn.widget.YSTextview addLanguageTv,
      android.widget.RelativeLayout rootLayout, android.widget.RelativeLayout panelRight,
      com.dorsara.cn.widget.DorsaRaCardView languageAvatarCard,
      com.dorsara.cn.widget.RCImageView languageSummaryImg, android.widget.FrameLayout overlayFrame,
      android.widget.RelativeLayout panelBottom, com.dorsara.cn.widget.RCRelativeLayout languageLayout,
      android.widget.LinearLayout languageTitleLayout,
      androidx.constraintlayout.widget.ConstraintLayout statsLayout,
      androidx.constraintlayout.widget.ConstraintLayout mainLayout,
      com.dorsara.cn.widget.YSTextview rightTitle, android.widget.ImageView rightTitleView,
      androidx.cardview.widget.CardView thirdPartyLabel,
      com.dorsara.cn.widget.YSTextview rightTitleViewSub, com.dorsara.cn.widget.YSTextview rightView,
      android.widget.LinearLayout xpLayout,
      com.dorsara.cn.widget.YSTextview xpView, android.view.View lineXpView,
      com.dorsara.cn.widget.GradientLayout gradientLayout,
      androidx.appcompat.widget.AppCompatImageView meImg,
      android.widget.FrameLayout progressLayout,
      com.dorsara.cn.widget.XpLevelProgressBar xpBar,
      com.dorsara.cn.widget.YSTextview xpProgressView, com.dorsara.cn.widget.YSTextview userAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineOne = bottomLineOne;
    this.contentNameTv = contentNameTv;
    this.avatar = avatar;
    this.badges = badges;
    this.dataLayout = dataLayout;
    this.cardView = cardView;
    this.bottomSheet = bottomSheet;
    this.scrollView = scrollView;
    this.keyboardSubView = keyboardSubView;
    this.bottomLineThree = bottomLineThree;
    this.lineSpace = lineSpace;
    this.modeSubView = modeSubView;
    this.modeView = modeView;
    this.contentLayout = contentLayout;
    this.youShowLayout = youShowLayout;
    this.addLanguageTv = addLanguageTv;
    this.rootLayout = rootLayout;
    this.panelRight = panelRight;
    this.languageAvatarCard = languageAvatarCard;
    this.languageSummaryImg = languageSummaryImg;
    this.overlayFrame = overlayFrame;
    this.panelBottom = panelBottom;
    this.languageLayout = languageLayout;
    this.languageTitleLayout = languageTitleLayout;
    this.statsLayout = statsLayout;
    this.mainLayout = mainLayout;
    this.rightTitle = rightTitle;
    this.rightTitleView = rightTitleView;
    this.thirdPartyLabel = thirdPartyLabel;
    this.rightTitleViewSub = rightTitleViewSub;
    this.rightView = rightView;
    this.xpLayout = xpLayout;
    this.xpView = xpView;
    this.lineXpView = lineXpView;
    this.gradientLayout = gradientLayout;
    this.meImg = meImg;
    this.progressLayout = progressLayout;
    this.xpBar = xpBar;
    this.xpProgressView = xpProgressView;
    this.userAccount = userAccount;
  }

  /**
   * Left to the concrete subclass. The annotation allows null, so anything bound from the model
   * has to cope with the model being absent.
   */
  public abstract void setVm(@Nullable StatsViewModel vm);

  @Nullable
  public StatsViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent, so the returned root has no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the caller must add the detached root to a hierarchy
   * itself.
   */
  @Deprecated
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<MeFragmentBinding>inflateInternal(inflater, R.layout.me_fragment, null, false, bindingComponent);
  }

  /**
   * With attachToRoot false, the parent only supplies layout params. With true, the inflated root
   * is also added to the parent.
   */
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate paths end in one of the two deprecated overloads, and each names
    // R.layout.me_fragment. Changing the layout therefore means changing it in both places and in
    // bind.
    return ViewDataBinding.<MeFragmentBinding>inflateInternal(inflater, R.layout.me_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from me_fragment instead of creating a new one, using the
   * default component.
   */
  public static MeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id is passed so ViewDataBinding can look up the binding type for this view. The
    // cast assumes the view really came from me_fragment.
    return (MeFragmentBinding)bind(bindingComponent, view, R.layout.me_fragment);
  }
}
