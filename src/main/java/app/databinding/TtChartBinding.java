/*
 * Exposes the FrameLayout container and RecyclerView of layout_tt_chart as typed fields. The
 * static overloads inflate that layout, with or without a parent, or bind a view already inflated
 * from it. When no component is passed, they use the default DataBindingComponent, and each path
 * ends in inflateInternal or bind with that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;

public abstract class TtChartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigns the container first and the RecyclerView second; a subclass must pass views in that
   * order.
   */
  public TtChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TtChartBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, by way of the Object overload.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TtChartBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TtChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root with attachToRoot false only provides layout params; the caller must add the
    // view.
    return ViewDataBinding.<TtChartBinding>inflateInternal(inflater, R.layout.layout_tt_chart, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TtChartBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent means the root view gets no layout params from a container.
    return ViewDataBinding.<TtChartBinding>inflateInternal(inflater, R.layout.layout_tt_chart, null, false, bindingComponent);
  }

  public static TtChartBinding bindView(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TtChartBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    // Assumes bind yields the binding for layout_tt_chart before casting.
    return (TtChartBinding)bind(bindingComponent, view, R.layout.layout_tt_chart);
  }
}
