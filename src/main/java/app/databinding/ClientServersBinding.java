/*
 * Gives typed access to the activity_client_servers layout, whose only referenced view is a
 * HeaderBar. Static factories inflate the layout or attach to a view already inflated from it. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which pass the layout id to ViewDataBinding.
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
import com.dorsara.cn.widget.HeaderBar;

public abstract class ClientServersBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar header;

  /**
   * Stores the header as given; the NonNull marker on the field is not checked here, so a null
   * argument would only fail when the field is used.
   */
  public ClientServersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static ClientServersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ClientServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned detached. The layout
    // parameters of the XML root are dropped, since LayoutInflater needs a parent to build them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_client_servers, null, false, component);
  }

  @NonNull
  public static ClientServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ClientServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClientServersBinding>inflateInternal(inflater, R.layout.activity_client_servers, root, attachToRoot, component);
  }

  public static ClientServersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ClientServersBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from activity_client_servers; the cast
    // assumes the binding created for that layout id is this type.
    return (ClientServersBinding)bind(component, view, R.layout.activity_client_servers);
  }
}
