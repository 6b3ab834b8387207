/*
 * Wraps R.layout.layout_discount_banner_2 so callers reach its banner views through final fields
 * instead of findViewById. The two public entry points, inflateLayout and inflateLayoutWithParent,
 * fill in DataBindingUtil's default component. They then route to deprecated overloads that call
 * ViewDataBinding.inflateInternal with the fixed layout id. bindView follows the same two-step
 * pattern for a view that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binding for R.layout.layout_discount_banner_2, with five final views and no bindable variables.
 * backgroundImage and discountBg share the ImageView type, so swapping them in the constructor
 * would still compile.
 */
public abstract class DiscountBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RCRelativeLayout bannerLayout;

  @NonNull
  public final YSTextview countDownText;

  @NonNull
  public final ImageView discountBg;

  @NonNull
  public final AppCompatImageView discountImage;

  /**
   * Assignment follows argument order one to one. backgroundImage is the first ImageView argument
   * and discountBg is the fourth, so a caller that builds this binding must keep that order.
   * countDownText is the only text view, and discountImage is the only AppCompatImageView.
   */
  public DiscountBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, RCRelativeLayout bannerLayout, YSTextview countDownText,
      ImageView discountBg, AppCompatImageView discountImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.bannerLayout = bannerLayout;
    this.countDownText = countDownText;
    this.discountBg = discountBg;
    this.discountImage = discountImage;
  }

  /**
   * The root comes back without a parent, so its layout params come only from the XML. Attach it
   * yourself, for example with addView, before it is measured.
   */
  @NonNull
  public static DiscountBannerBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Choose this overload when the banner goes into a known container, so that container resolves
   * the root's width and height params.
   */
  @NonNull
  public static DiscountBannerBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscountBannerBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_discount_banner_2, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DiscountBannerBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_discount_banner_2, null, false, component);
  }

  /**
   * Wraps an existing root view instead of inflating one. That view must come from
   * layout_discount_banner_2, because the result is cast to DiscountBannerBinding.
   */
  public static DiscountBannerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscountBannerBinding bindView(@NonNull View view, @Nullable Object component) {
    return (DiscountBannerBinding)bind(component, view, R.layout.layout_discount_banner_2);
  }
}
