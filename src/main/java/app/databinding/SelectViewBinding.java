/*
 * Exposes a FrameLayout container and a RecyclerView from layout_select_view as typed fields. The
 * static overloads inflate that layout, with or without a parent, or bind a view already inflated
 * from it. Each path ends in inflateInternal or bind, and the default DataBindingComponent is used
 * when none is passed.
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

public abstract class SelectViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView comes before the container in the parameters, the reverse of field
   * declaration order; a subclass must follow the parameter order.
   */
  public SelectViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.container = container;
  }

  @NonNull
  public static SelectViewBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Goes through the Object overload, so the result has no parent and is not attached.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectViewBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<SelectViewBinding>inflateInternal(inflater, R.layout.layout_select_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SelectViewBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<SelectViewBinding>inflateInternal(inflater, R.layout.layout_select_view, null, false, bindingComponent);
  }

  public static SelectViewBinding bindView(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectViewBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    // Relies on bind returning the binding for layout_select_view before the cast.
    return (SelectViewBinding)bind(bindingComponent, view, R.layout.layout_select_view);
  }
}
