/*
 * Binds the item_coin_item layout to two image views, an RCImageView in coinImageView and an
 * AppCompatImageView in iconView, with no bindable variables. inflate creates the tree and bind
 * wraps an existing root, and every path reaches ViewDataBinding with R.layout.item_coin_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCImageView;

public abstract class ItemCoinItemBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView coinImageView;

  @NonNull
  public final AppCompatImageView iconView;

  public ItemCoinItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView coinImageView, AppCompatImageView iconView) {
    // The superclass is set up first; the two image views are then stored once and never
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.coinImageView = coinImageView;
    this.iconView = iconView;
  }

  @NonNull
  public static ItemCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false lets the item root take LayoutParams from that
    // parent without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCoinItemBinding>inflateInternal(inflater, R.layout.item_coin_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root's layout_ attributes that need parent LayoutParams are not
    // applied.
    return ViewDataBinding.<ItemCoinItemBinding>inflateInternal(inflater, R.layout.item_coin_item, null, false, component);
  }

  public static ItemCoinItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoinItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_coin_item tree, matching the layout id passed along.
    return (ItemCoinItemBinding)bind(component, view, R.layout.item_coin_item);
  }
}
