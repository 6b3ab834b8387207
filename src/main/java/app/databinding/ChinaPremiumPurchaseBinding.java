/*
 * Collects the views of the activity_china_premium_purchase layout as final fields on an abstract
 * binding. These include text views, a check box, a countdown view, three ChinaPremiumPurchaseItem
 * rows, layouts and a scroll view. A subclass constructor receives each view and passes it up.
 * Callers get an instance from the static inflate and bind factories. The short overloads fill in
 * DataBindingUtil's default component and end at ViewDataBinding, which inflates or binds the
 * layout by its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.ChinaPremiumPurchaseItem;
import com.dorsara.cn.widget.DiscountCountDownView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class ChinaPremiumPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView badgeImage;

  /**
   * restoreButton is typed as RCRelativeLayout, not a button class, so only the methods of that
   * layout type are available on it.
   */
  @NonNull
  public final RCRelativeLayout restoreButton;

  @NonNull
  public final DiscountCountDownView countdownView;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final FrameLayout payBar;

  /**
   * A Guideline is a ConstraintLayout positioning aid that draws nothing. To move views aligned to
   * it, change its layout params, not its visibility or content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final MaterialCheckBox loginCheckBox;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSProgressBar progress;

  @NonNull
  public final YSTextview noteText;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * months, singleMonth and year share one type, so only the constructor's argument position
   * decides which row each field holds.
   */
  @NonNull
  public final ChinaPremiumPurchaseItem months;

  @NonNull
  public final ChinaPremiumPurchaseItem singleMonth;

  @NonNull
  public final ChinaPremiumPurchaseItem year;

  @NonNull
  public final LinearLayout purchaseLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final GradientLayout topGradient;

  /**
   * payButton is a YSTextview, so a click handler is attached to the text view itself.
   */
  @NonNull
  public final YSTextview payButton;

  @NonNull
  public final YSTextview expireAt;

  @NonNull
  public final YSTextview payTitle;

  @NonNull
  public final YSTextview discountText;

  @NonNull
  public final YSTextview note1;

  @NonNull
  public final YSTextview payCost;

  @NonNull
  public final YSTextview countDays;

  /**
   * The 26 views after the first three parameters come in an order unlike the fields. Eight are
   * YSTextview, four LinearLayout, two AppCompatImageView and three ChinaPremiumPurchaseItem.
   * Arguments must follow this exact order, because a same-type pair given in the wrong place
   * still compiles.
   */
  public ChinaPremiumPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview countDays, DiscountCountDownView countdownView, AppCompatImageView closeButton,
      AppCompatImageView badgeImage, LinearLayout discountLayout, YSTextview expireAt,
      YSTextview payButton, Guideline guideline, HeaderBar header,
      LinearLayout itemLayout, LinearLayout purchaseLayout, LinearLayout footerLayout,
      MaterialCheckBox loginCheckBox, ChinaPremiumPurchaseItem months,
      YSTextview note1, FrameLayout payBar, YSTextview payTitle,
      YSTextview payCost, YSProgressBar progress, RCRelativeLayout restoreButton,
      NestedScrollView scrollView, ChinaPremiumPurchaseItem singleMonth, YSTextview discountText,
      YSTextview noteText, GradientLayout topGradient, ChinaPremiumPurchaseItem year) {
    // The superclass is set up with the component, root and local field count before any view
    // field, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.countDays = countDays;
    this.countdownView = countdownView;
    this.closeButton = closeButton;
    this.badgeImage = badgeImage;
    this.discountLayout = discountLayout;
    this.expireAt = expireAt;
    this.payButton = payButton;
    this.guideline = guideline;
    this.header = header;
    this.itemLayout = itemLayout;
    this.purchaseLayout = purchaseLayout;
    this.footerLayout = footerLayout;
    this.loginCheckBox = loginCheckBox;
    this.months = months;
    this.note1 = note1;
    this.payBar = payBar;
    this.payTitle = payTitle;
    this.payCost = payCost;
    this.progress = progress;
    this.restoreButton = restoreButton;
    this.scrollView = scrollView;
    this.singleMonth = singleMonth;
    this.discountText = discountText;
    this.noteText = noteText;
    this.topGradient = topGradient;
    // Every field is final and set once here, so replacing a view in the tree later leaves its
    // field pointing at the old view.
    this.year = year;
  }

  @NonNull
  public static ChinaPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument inflate with the default component, which inflates with no
    // parent and attachToRoot false. The returned root is therefore not yet in any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChinaPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only lends layout parameters to the
    // inflated top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChinaPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument overload, and both use the same layout
    // id.
    return ViewDataBinding.<ChinaPremiumPurchaseBinding>inflateInternal(inflater, R.layout.activity_china_premium_purchase, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChinaPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChinaPremiumPurchaseBinding>inflateInternal(inflater, R.layout.activity_china_premium_purchase, null, false, component);
  }

  public static ChinaPremiumPurchaseBinding bind(@NonNull View view) {
    // Binding an existing view uses the same default component as the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChinaPremiumPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because ViewDataBinding.bind receives this class's own layout id.
    return (ChinaPremiumPurchaseBinding)bind(component, view, R.layout.activity_china_premium_purchase);
  }
}
