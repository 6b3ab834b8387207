/*
 * Gives typed access to a PowerFlowLayout and a TextView from layout_component_view, either by
 * inflating that layout through LayoutInflater or by wrapping a view already built from it. Each
 * public entry point without a component argument resolves DataBindingUtil.getDefaultComponent()
 * and hands off to a deprecated overload that does the work.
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
import com.dorsara.cn.widget.PowerFlowLayout;

/**
 * Instances come only from the static factories below, which return some concrete subclass, since
 * an abstract class cannot be created directly.
 */
public abstract class ComponentViewBinding extends ViewDataBinding {
  @NonNull
  public final PowerFlowLayout flowLayout;

  @NonNull
  public final TextView textView;

  public ComponentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PowerFlowLayout flowLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.textView = textView;
  }

  @NonNull
  public static ComponentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout's root without a parent, so the size attributes on that root have no
    // layout params until the root is added to a container.
    return ViewDataBinding.<ComponentViewBinding>inflateInternal(inflater, R.layout.layout_component_view, null, false, component);
  }

  @NonNull
  public static ComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated hierarchy is added to root at
    // once; with a null root the flag has no effect.
    return ViewDataBinding.<ComponentViewBinding>inflateInternal(inflater, R.layout.layout_component_view, root, attachToRoot, component);
  }

  public static ComponentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_component_view.
    return (ComponentViewBinding)bind(component, view, R.layout.layout_component_view);
  }
}
