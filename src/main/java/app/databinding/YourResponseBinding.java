/*
 * Abstract binding for the your-response layout, holding a LinearLayout container and a response
 * TextView as public final fields. The inflate overloads feed inflateInternal the same layout id,
 * defaulting the component, parent and attach flag as needed. bind wraps an existing view of that
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class YourResponseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView responseText;

  public YourResponseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView responseText) {
    // Both views are stored once after ViewDataBinding records the root and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.responseText = responseText;
  }

  @NonNull
  public static YourResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YourResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YourResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YourResponseBinding>inflateInternal(inflater, R.layout.layout_your_response_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static YourResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root without parent-derived layout
    // parameters.
    return ViewDataBinding.<YourResponseBinding>inflateInternal(inflater, R.layout.layout_your_response_view, null, false, component);
  }

  public static YourResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YourResponseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the your-response layout.
    return (YourResponseBinding)bind(component, view, R.layout.layout_your_response_view);
  }
}
