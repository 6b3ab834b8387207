/*
 * Binds the item_sort layout, exposing its text view and the levelSelect image view, and creates
 * the binding by inflating or by wrapping an existing view. No bindable variables are declared.
 * Every factory route ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_sort.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCImageView;

public abstract class ItemSortBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final RCImageView levelSelect;

  /**
   * textView and levelSelect have different types, so swapping them in the argument order would
   * not compile.
   */
  public ItemSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, RCImageView levelSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.levelSelect = levelSelect;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A parent root supplies layout params; attachToRoot true adds the new view to it, and with a
   * null root the view is returned detached.
   */
  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSortBinding>inflateInternal(inflater, R.layout.item_sort, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSortBinding>inflateInternal(inflater, R.layout.item_sort, null, false, component);
  }

  /**
   * Reuses a view inflated from item_sort, supplying the default component.
   */
  public static ItemSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSortBinding)bind(component, view, R.layout.item_sort);
  }
}
