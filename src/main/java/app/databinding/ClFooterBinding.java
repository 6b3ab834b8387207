/*
 * Holds the data-binding reference to contentView, the one exposed view of the cl_footer layout,
 * and supplies static factories that either inflate that layout or attach to a view already
 * inflated from it. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.cl_footer.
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

public abstract class ClFooterBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  /**
   * Called by the concrete subclass once the layout's views are found. The superclass records the
   * binding component, the root view and the count of local observable fields, and this
   * constructor keeps only contentView.
   */
  public ClFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  @NonNull
  public static ClFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClFooterBinding>inflateInternal(inflater, R.layout.cl_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ClFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClFooterBinding>inflateInternal(inflater, R.layout.cl_footer, null, false, component);
  }

  /**
   * The view must be the root of a cl_footer layout, because the binding is chosen by that layout
   * id and then cast to this type.
   */
  public static ClFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ClFooterBinding)bind(component, view, R.layout.cl_footer);
  }
}
