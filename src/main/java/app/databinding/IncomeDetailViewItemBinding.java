/*
 * Gives typed access to the two text views of R.layout.income_detail_view_item, with no bindable
 * data, so callers fill the text themselves. Instances come from inflateView, which inflates that
 * layout, or bindView, which wraps an existing tree; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.dorsara.cn.widget.YSTextview;

public abstract class IncomeDetailViewItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final YSTextview ysTextView;

  public IncomeDetailViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, YSTextview ysTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The plain TextView and the YSTextview are stored as passed, each into the field matching its
    // parameter name.
    this.textView = textView;
    this.ysTextView = ysTextView;
  }

  @NonNull
  public static IncomeDetailViewItemBinding inflateView(@NonNull LayoutInflater inflater) {
    // Reaches the component-only overload, which inflates with a null parent and does not attach
    // the result.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncomeDetailViewItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncomeDetailViewItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads pin R.layout.income_detail_view_item, so every inflation path here
    // yields that layout.
    return ViewDataBinding.<IncomeDetailViewItemBinding>inflateInternal(inflater, R.layout.income_detail_view_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncomeDetailViewItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncomeDetailViewItemBinding>inflateInternal(inflater, R.layout.income_detail_view_item, null, false, component);
  }

  public static IncomeDetailViewItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncomeDetailViewItemBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an income_detail_view_item tree for the cast to this type to
    // fit.
    return (IncomeDetailViewItemBinding)bind(component, view, R.layout.income_detail_view_item);
  }
}
