/*
 * Typed handle for layout_ko_letter_chart_view_2 that exposes its single LinearLayout container.
 * Every inflate and bind overload passes that layout id to ViewDataBinding. The overloads without
 * a component use DataBindingUtil.getDefaultComponent(), which is null unless one was registered.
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

public abstract class PrivaDorChartView2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Only stores the container; the root and the local field count are handled by ViewDataBinding.
   */
  public PrivaDorChartView2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static PrivaDorChartView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivaDorChartView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached view that has no parent layout params until it is added somewhere.
    return ViewDataBinding.<PrivaDorChartView2Binding>inflateInternal(inflater, R.layout.layout_ko_letter_chart_view_2, null, false, component);
  }

  public static PrivaDorChartView2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivaDorChartView2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_ko_letter_chart_view_2 inflation.
    return (PrivaDorChartView2Binding)bind(component, view, R.layout.layout_ko_letter_chart_view_2);
  }

  @NonNull
  public static PrivaDorChartView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivaDorChartView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the view to it.
    return ViewDataBinding.<PrivaDorChartView2Binding>inflateInternal(inflater, R.layout.layout_ko_letter_chart_view_2, root, attachToRoot, component);
  }
}
