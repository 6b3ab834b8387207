/*
 * Gives typed, final access to the 30 views of the activity_discount_premium_purchase layout.
 * These include price and label text views, two PremiumDiscountCard views, a PremiumCard, a
 * countdown view, layouts, dividers and a scroll view. Instances come from the static factories:
 * inflate builds the layout, and bind wraps a view already built from it. Both end in
 * ViewDataBinding with this layout's id, and short overloads add DataBindingUtil's default
 * component. The fields are set once in the constructor and never reassigned, so replacing a view
 * in the tree leaves its field pointing at the old one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.DiscountCountDownView;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.PremiumCard;
import com.dorsara.cn.widget.PremiumDiscountCard;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class DiscountPremiumPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RCRelativeLayout cardLayout;

  @NonNull
  public final DiscountCountDownView countDownView;

  /**
   * footerLayout and purchaseLayout are both ConstraintLayout, so nothing but their constructor
   * positions distinguishes them.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout purchaseLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PremiumCard premiumCard;

  /**
   * discountCard and bottomDiscountCard share the type PremiumDiscountCard; swapping their
   * arguments would compile and reverse the two fields.
   */
  @NonNull
  public final PremiumDiscountCard discountCard;

  @NonNull
  public final PremiumDiscountCard bottomDiscountCard;

  @NonNull
  public final RelativeLayout planLayout;

  /**
   * divider, separator and bottomDivider are typed only as View, so only plain View methods apply
   * unless a caller casts them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View separator;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout benefitsLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final YSProgressBar progressBar;

  /**
   * The twelve fields from here down are all YSTextview and are declared alphabetically, unlike
   * the constructor order. A field's place in this list says nothing about its argument position.
   */
  @NonNull
  public final YSTextview buttonText;

  @NonNull
  public final YSTextview discountPriceText;

  @NonNull
  public final YSTextview lifetimePriceText;

  @NonNull
  public final YSTextview monthlyPriceText;

  @NonNull
  public final YSTextview noteText;

  @NonNull
  public final YSTextview originalPriceText;

  @NonNull
  public final YSTextview priceText;

  @NonNull
  public final YSTextview renewText;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview trialText;

  @NonNull
  public final YSTextview yearlyPriceText;

  /**
   * Thirty view arguments follow the component, root and field count. Twelve share YSTextview,
   * three share View and two share each of ConstraintLayout, LinearLayout and PremiumDiscountCard.
   * The argument order must be kept exactly, since same-type mix-ups are not caught when
   * compiling.
   */
  public DiscountPremiumPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YSTextview titleText, DiscountCountDownView countDownView, View divider,
      YSTextview originalPriceText, YSTextview discountPriceText, YSTextview priceText,
      HeaderBar headerBar, FrameLayout contentFrame, ImageView badgeImage, View separator,
      YSTextview subtitleText, RelativeLayout planLayout, LinearLayout benefitsLayout,
      ConstraintLayout footerLayout, PremiumCard premiumCard, PremiumDiscountCard discountCard,
      YSTextview buttonText, YSProgressBar progressBar, ConstraintLayout purchaseLayout,
      RCRelativeLayout cardLayout, YSTextview noteText, NestedScrollView scrollView,
      View bottomDivider, YSTextview yearlyPriceText, YSTextview monthlyPriceText,
      YSTextview lifetimePriceText, YSTextview trialText, YSTextview renewText,
      LinearLayout bottomLayout, PremiumDiscountCard bottomDiscountCard) {
    // ViewDataBinding is initialised first, as Java requires before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.countDownView = countDownView;
    this.divider = divider;
    this.originalPriceText = originalPriceText;
    this.discountPriceText = discountPriceText;
    this.priceText = priceText;
    this.headerBar = headerBar;
    this.contentFrame = contentFrame;
    this.badgeImage = badgeImage;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.planLayout = planLayout;
    this.benefitsLayout = benefitsLayout;
    this.footerLayout = footerLayout;
    this.premiumCard = premiumCard;
    this.discountCard = discountCard;
    this.buttonText = buttonText;
    this.progressBar = progressBar;
    this.purchaseLayout = purchaseLayout;
    this.cardLayout = cardLayout;
    this.noteText = noteText;
    this.scrollView = scrollView;
    this.bottomDivider = bottomDivider;
    this.yearlyPriceText = yearlyPriceText;
    this.monthlyPriceText = monthlyPriceText;
    this.lifetimePriceText = lifetimePriceText;
    this.trialText = trialText;
    this.renewText = renewText;
    this.bottomLayout = bottomLayout;
    // bottomDiscountCard is the last argument and the last field set; adding a view means
    // extending both the parameter list and this block.
    this.bottomDiscountCard = bottomDiscountCard;
  }

  @NonNull
  public static DiscountPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument inflate, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscountPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscountPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both long inflate overloads pass the same layout id, so the tree is identical whichever path
    // is used.
    return ViewDataBinding.<DiscountPremiumPurchaseBinding>inflateInternal(inflater, R.layout.activity_discount_premium_purchase, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiscountPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<DiscountPremiumPurchaseBinding>inflateInternal(inflater, R.layout.activity_discount_premium_purchase, null, false, component);
  }

  public static DiscountPremiumPurchaseBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscountPremiumPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind being given this class's layout id.
    return (DiscountPremiumPurchaseBinding)bind(component, view, R.layout.activity_discount_premium_purchase);
  }
}
