/*
 * Holds a PowerFlowLayout and a YSTextview from layout_ko_letter_cells_view, which is the layout
 * resource used by every factory in this class. Instances are created by inflating that layout or
 * by binding a view already inflated from it. Overloads without a component pass DataBindingUtil's
 * default component to their deprecated counterparts.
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
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class PrivaDorCellsViewBinding extends ViewDataBinding {
  @NonNull
  public final PowerFlowLayout cellsLayout;

  @NonNull
  public final YSTextview letterText;

  /**
   * The base class receives the component, root and observable field count before cellsLayout and
   * letterText are stored.
   */
  public PrivaDorCellsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PowerFlowLayout cellsLayout, YSTextview letterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellsLayout = cellsLayout;
    this.letterText = letterText;
  }

  @NonNull
  public static PrivaDorCellsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivaDorCellsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container.
    return ViewDataBinding.<PrivaDorCellsViewBinding>inflateInternal(inflater, R.layout.layout_ko_letter_cells_view, null, false, component);
  }

  @NonNull
  public static PrivaDorCellsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivaDorCellsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the cells hierarchy is added to root right
    // away; otherwise root only shapes layout params.
    return ViewDataBinding.<PrivaDorCellsViewBinding>inflateInternal(inflater, R.layout.layout_ko_letter_cells_view, root, attachToRoot, component);
  }

  public static PrivaDorCellsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivaDorCellsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_ko_letter_cells_view, so it must be the root of
    // that hierarchy.
    return (PrivaDorCellsViewBinding)bind(component, view, R.layout.layout_ko_letter_cells_view);
  }
}
