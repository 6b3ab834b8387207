/*
 * Wraps the single YSTextview of the tt_chart_cell layout in a typed binding, with static helpers
 * that inflate the layout or wrap an existing view. Each path ends in the base class with
 * R.layout.tt_chart_cell, using the default component when none is passed.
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
import com.dorsara.cn.widget.YSTextview;

public abstract class TtChartCellBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview cellText;

  public TtChartCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview cellText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the inflated text view, and it is stored as given.
    this.cellText = cellText;
  }

  @NonNull
  public static TtChartCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TtChartCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component; the full overload then uses parent and attachToParent the way
    // LayoutInflater does.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TtChartCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<TtChartCellBinding>inflateInternal(inflater, R.layout.tt_chart_cell, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TtChartCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TtChartCellBinding>inflateInternal(inflater, R.layout.tt_chart_cell, null, false, component);
  }

  public static TtChartCellBinding bind(@NonNull View view) {
    // The view must already be inflated from tt_chart_cell; the base lookup is keyed by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TtChartCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (TtChartCellBinding)bind(component, view, R.layout.tt_chart_cell);
  }
}
