/*
 * Gives typed access to the views of layout_discount_banner: icon, badge and arrow images, a
 * YSTextview title, an RCRelativeLayout and several ConstraintLayout guidelines. No bindable
 * variables are declared. Inflate overloads reach ViewDataBinding.inflateInternal and bind
 * overloads reach ViewDataBinding.bind, keyed by R.layout.layout_discount_banner, with the default
 * DataBindingComponent unless a component is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutDiscountBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RCRelativeLayout bannerLayout;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final ImageView badgeImage;

  /**
   * arrowImage is declared as AppCompatImageView, while iconImage and badgeImage are plain
   * ImageView.
   */
  @NonNull
  public final AppCompatImageView arrowImage;

  /**
   * A Guideline draws nothing and serves only as an anchor that other views are constrained to.
   * Moving one, for example with setGuidelinePercent, moves the views tied to it.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineInner;

  /**
   * Assignment is by position, and six Guideline arguments plus two ImageView arguments share
   * types. Exchanging guidelineTop and guidelineBottom, for example, compiles yet leaves each
   * field pointing at the other guideline.
   */
  public LayoutDiscountBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RCRelativeLayout bannerLayout, YSTextview titleText, ImageView badgeImage,
      AppCompatImageView arrowImage, Guideline guidelineStart, Guideline guidelineEnd,
      Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineMiddle,
      Guideline guidelineInner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.bannerLayout = bannerLayout;
    this.titleText = titleText;
    this.badgeImage = badgeImage;
    this.arrowImage = arrowImage;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineInner = guidelineInner;
  }

  @NonNull
  public static LayoutDiscountBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root provides layout params; attachToRoot true also adds the banner to it, and a
   * null root returns it unattached.
   */
  @NonNull
  public static LayoutDiscountBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscountBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDiscountBannerBinding>inflateInternal(inflater, R.layout.layout_discount_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDiscountBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDiscountBannerBinding>inflateInternal(inflater, R.layout.layout_discount_banner, null, false, component);
  }

  /**
   * Works on a view tree that already came from layout_discount_banner.
   */
  public static LayoutDiscountBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDiscountBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDiscountBannerBinding)bind(component, view, R.layout.layout_discount_banner);
  }
}
