/*
 * Holds the view reference for the income_list_view layout and offers static factories that either
 * inflate that layout or attach a binding to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the same layout id. Every bind overload
 * ends in ViewDataBinding.bind. When the caller passes no component, DataBindingUtil's default
 * component is filled in.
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

public abstract class IncomeListViewBinding extends ViewDataBinding {
  /**
   * The view is handed in through the constructor and is final, so it stays the same view for the
   * binding's whole lifetime.
   */
  @NonNull
  public final LinearLayout mainLayout;

  public IncomeListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static IncomeListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncomeListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncomeListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncomeListViewBinding>inflateInternal(inflater, R.layout.income_list_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncomeListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the inflated view is not added to any parent
    // and the caller must add it.
    return ViewDataBinding.<IncomeListViewBinding>inflateInternal(inflater, R.layout.income_list_view, null, false, component);
  }

  public static IncomeListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncomeListViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncomeListViewBinding)bind(component, view, R.layout.income_list_view);
  }
}
