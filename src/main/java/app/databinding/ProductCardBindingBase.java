/*
 * Holds the discount card's views as final fields, each set once by the constructor. The static
 * inflate and bind overloads all resolve to layout_premium_discount_card through the data binding
 * library, which supplies the concrete subclass that calls this constructor. The class declares no
 * bindable variables, so it carries only view references: eleven guidelines, three texts and the
 * card's three container views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.ArcView;
import com.dorsara.cn.widget.DorsaRaCardView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.YSTextview;

/**
 * Typed access to the views of layout_premium_discount_card: the badge arc, the shadowed card,
 * its gradient background, the guidelines that place them and the three price texts.
 */
public abstract class ProductCardBindingBase extends ViewDataBinding {
  @NonNull
  public final ArcView badgeBackground;

  @NonNull
  public final DorsaRaCardView shadowContainer;

  @NonNull
  public final GradientLayout cardBackground;

  /**
   * Guidelines draw nothing; moving one at runtime shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide10;

  @NonNull
  public final Guideline guide11;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final Guideline guide4;

  @NonNull
  public final Guideline guide5;

  @NonNull
  public final Guideline guide6;

  @NonNull
  public final Guideline guide7;

  @NonNull
  public final Guideline guide8;

  @NonNull
  public final Guideline guide9;

  /**
   * originPriceText, priceText and titleText are left for a caller to fill; nothing in this
   * binding sets their text.
   */
  @NonNull
  public final YSTextview originPriceText;

  @NonNull
  public final YSTextview priceText;

  @NonNull
  public final YSTextview titleText;

  /**
   * The Guideline parameters run in text order (guide1, guide10, guide11, then guide2 up to
   * guide9), so a caller passing them by position must follow that order. For example, passing
   * guide2 fifth puts it in the guide10 field.
   */
  public ProductCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ArcView badgeBackground, DorsaRaCardView shadowContainer, GradientLayout cardBackground,
      Guideline guide1, Guideline guide10, Guideline guide11, Guideline guide2, Guideline guide3,
      Guideline guide4, Guideline guide5, Guideline guide6, Guideline guide7, Guideline guide8,
      Guideline guide9, YSTextview originPriceText, YSTextview priceText, YSTextview titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeBackground = badgeBackground;
    this.shadowContainer = shadowContainer;
    this.cardBackground = cardBackground;
    this.guide1 = guide1;
    this.guide10 = guide10;
    this.guide11 = guide11;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.guide4 = guide4;
    this.guide5 = guide5;
    this.guide6 = guide6;
    this.guide7 = guide7;
    this.guide8 = guide8;
    this.guide9 = guide9;
    this.originPriceText = originPriceText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  /**
   * Uses the default component; if attachToRoot is true, the card is added to root and root's
   * layout params apply.
   */
  @NonNull
  public static ProductCardBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, leaving the caller to add the root to a container.
   */
  @NonNull
  public static ProductCardBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductCardBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductCardBindingBase>inflateInternal(inflater, R.layout.layout_premium_discount_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductCardBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductCardBindingBase>inflateInternal(inflater, R.layout.layout_premium_discount_card, null, false, component);
  }

  /**
   * Casts what the library returns for view with the default component; view must come from
   * layout_premium_discount_card.
   */
  public static ProductCardBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductCardBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (ProductCardBindingBase)bind(component, view, R.layout.layout_premium_discount_card);
  }
}
