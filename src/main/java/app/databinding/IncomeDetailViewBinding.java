/*
 * Exposes four views of the income_detail_view layout as final fields and has no bindable
 * variables, so it offers no setters or getters. Instances come from inflate, which builds the
 * views, or bind, which wraps existing ones. Overloads without a component argument fill in
 * DataBindingUtil's default, and every path hands the layout id to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class IncomeDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailViews;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final YSTextview ysTextView;

  public IncomeDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailViews, TextView titleText, ImageView itemIcon, YSTextview ysTextView) {
    // Only the four view references are stored after the super call, so the binding carries no
    // model state.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailViews = detailViews;
    this.titleText = titleText;
    this.itemIcon = itemIcon;
    this.ysTextView = ysTextView;
  }

  @NonNull
  public static IncomeDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This reaches inflateInternal through the component overload with a null parent and false,
    // producing an unattached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncomeDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag pass through unchanged; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncomeDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree joins root, but the return value is still this binding.
    return ViewDataBinding.<IncomeDetailViewBinding>inflateInternal(inflater, R.layout.income_detail_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncomeDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here, so placing the root view is left to the caller.
    return ViewDataBinding.<IncomeDetailViewBinding>inflateInternal(inflater, R.layout.income_detail_view, null, false, component);
  }

  public static IncomeDetailViewBinding bind(@NonNull View view) {
    // The default component comes from DataBindingUtil and may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncomeDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of an income_detail_view tree.
    return (IncomeDetailViewBinding)bind(component, view, R.layout.income_detail_view);
  }
}
