/*
 * Exposes the views of the item_premium_product_zh layout as final fields, so callers reach them
 * without lookups. The class declares no bindable variables, so content is written straight onto
 * these views. Instances come from inflate, which builds the tree, or from bind, which reuses an
 * existing one. Either way, the default binding component is supplied when the caller passes none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class ItemPremiumProductZhBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview firstTextView;

  @NonNull
  public final GradientLayout gradientBg;

  @NonNull
  public final RCRelativeLayout hotIcon;

  @NonNull
  public final YSTextview secondTextView;

  @NonNull
  public final RCRelativeLayout secondCardLayout;

  @NonNull
  public final YSTextview thirdTextView;

  @NonNull
  public final YSTextview itemOrigin;

  /**
   * Four parameters share the YSTextview type and two share RCRelativeLayout, so the compiler
   * cannot catch swapped arguments. The parameter order is the only mapping from the views to the
   * fields.
   */
  public ItemPremiumProductZhBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YSTextview firstTextView, GradientLayout gradientBg,
      RCRelativeLayout hotIcon, YSTextview secondTextView,
      RCRelativeLayout secondCardLayout, YSTextview thirdTextView, YSTextview itemOrigin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.gradientBg = gradientBg;
    this.hotIcon = hotIcon;
    this.secondTextView = secondTextView;
    this.secondCardLayout = secondCardLayout;
    this.thirdTextView = thirdTextView;
    this.itemOrigin = itemOrigin;
  }

  @NonNull
  public static ItemPremiumProductZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the root view that parent's layout parameters
    // without adding it, leaving attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPremiumProductZhBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent to resolve layout parameters against, so the root element's size attributes
    // take effect only once the caller places the view in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPremiumProductZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPremiumProductZhBinding>inflateInternal(inflater, R.layout.item_premium_product_zh, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPremiumProductZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPremiumProductZhBinding>inflateInternal(inflater, R.layout.item_premium_product_zh, null, false, component);
  }

  public static ItemPremiumProductZhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPremiumProductZhBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_premium_product_zh tree. No new views are created, so calling
    // it on the same view again does not duplicate the layout.
    return (ItemPremiumProductZhBinding)bind(component, view, R.layout.item_premium_product_zh);
  }
}
