/*
 * Binds the layout_ko_letter_chart_view_1 layout and exposes one LinearLayout from it as the final
 * container field. It declares no bindable variables. The static inflate overloads create the view
 * from that layout id, and the bind overloads wrap an existing one. Both use DataBindingUtil's
 * default binding component unless one is passed in.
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

public abstract class LayoutPrivaDorChartViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  public LayoutPrivaDorChartViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    // The superclass is constructed first, and container is assigned once afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static LayoutPrivaDorChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to parentless inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPrivaDorChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component2) {
    // All factory paths use layout_ko_letter_chart_view_1. With no parent, the view is detached,
    // and the XML root's layout params are ignored.
    return (LayoutPrivaDorChartViewBinding)inflateInternal(inflater, R.layout.layout_ko_letter_chart_view_1, null, false, component2);
  }

  @NonNull
  public static LayoutPrivaDorChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPrivaDorChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component2) {
    // If attachToRoot is true, root must be non-null.
    return (LayoutPrivaDorChartViewBinding)inflateInternal(inflater, R.layout.layout_ko_letter_chart_view_1, root, attachToRoot, component2);
  }

  public static LayoutPrivaDorChartViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPrivaDorChartViewBinding bind(@NonNull View view, @Nullable Object component2) {
    // The view passed in must be the root of a layout_ko_letter_chart_view_1 hierarchy, and the
    // binding is cast to this type.
    return (LayoutPrivaDorChartViewBinding)bind(component2, view, R.layout.layout_ko_letter_chart_view_1);
  }
}
