/*
 * Holds the ten views of the activity_coin_shop layout as final fields and offers static ways to
 * build the binding. Every inflate overload ends in inflateInternal with that layout id, filling
 * in the default component and, where none is given, a null parent. Both bind overloads end in the
 * base bind for a view that is already inflated. The class is abstract, so each call returns an
 * instance of a subclass that does the binding work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class CoinShopBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview priceText;

  @NonNull
  public final LinearLayout coinsLayout;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RCRelativeLayout rootCard;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Views are taken by position only; the five LinearLayout parameters and the two YSTextview
   * parameters share types, so a swapped pair compiles but stores the wrong view.
   */
  public CoinShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview titleText, YSTextview priceText, LinearLayout coinsLayout, HeaderBar headerBar,
      LinearLayout contentLayout, RCRelativeLayout rootCard, LinearLayout bottomLayout,
      YSProgressBar progressBar, LinearLayout listLayout, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.priceText = priceText;
    this.coinsLayout = coinsLayout;
    this.headerBar = headerBar;
    this.contentLayout = contentLayout;
    this.rootCard = rootCard;
    this.bottomLayout = bottomLayout;
    this.progressBar = progressBar;
    this.listLayout = listLayout;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static CoinShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoinShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, true adds the view to root, false uses root only for layout params,
    // and a null root leaves the view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoinShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoinShopBinding>inflateInternal(inflater, R.layout.activity_coin_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root's layout_ attributes are not resolved, and the view comes back
    // detached.
    return ViewDataBinding.<CoinShopBinding>inflateInternal(inflater, R.layout.activity_coin_shop, null, false, component);
  }

  public static CoinShopBinding bind(@NonNull View view) {
    // The view should be the root of activity_coin_shop, since that is the layout id the lookup
    // uses.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoinShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoinShopBinding)bind(component, view, R.layout.activity_coin_shop);
  }
}
