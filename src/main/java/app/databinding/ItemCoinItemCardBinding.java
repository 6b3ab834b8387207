/*
 * Gives typed, final references to six views from the item_coin_item_card layout, with no bindable
 * variables, so callers set content directly on those fields. Instances come from the inflate
 * overloads, which build a new tree, or from bind, which wraps an existing one; both routes use
 * R.layout.item_coin_item_card.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.challenge.ItemEquipmentTag;
import com.dorsara.cn.widget.CoinItemView;
import com.dorsara.cn.widget.YSTextview;

public abstract class ItemCoinItemCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ItemEquipmentTag itemEquipmentTag;

  @NonNull
  public final CoinItemView coinItemView;

  @NonNull
  public final YSTextview priceText;

  /**
   * titleText and priceText are both YSTextview, so swapping those two arguments still compiles
   * but wires each field to the other view.
   */
  public ItemCoinItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout coinLayout, YSTextview titleText, FrameLayout imageFrame,
      ItemEquipmentTag itemEquipmentTag, CoinItemView coinItemView, YSTextview priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinLayout = coinLayout;
    this.titleText = titleText;
    this.imageFrame = imageFrame;
    this.itemEquipmentTag = itemEquipmentTag;
    this.coinItemView = coinItemView;
    this.priceText = priceText;
  }

  @NonNull
  public static ItemCoinItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCoinItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, LayoutInflater uses the parent to make layout params
    // for the new root without adding the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Reached from the three-argument overload with the default component from DataBindingUtil.
    return ViewDataBinding.<ItemCoinItemCardBinding>inflateInternal(inflater, R.layout.item_coin_item_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCoinItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCoinItemCardBinding>inflateInternal(inflater, R.layout.item_coin_item_card, null, false, component);
  }

  public static ItemCoinItemCardBinding bind(@NonNull View view) {
    // Wraps an already inflated item_coin_item_card tree instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoinItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this type.
    return (ItemCoinItemCardBinding)bind(component, view, R.layout.item_coin_item_card);
  }
}
