/*
 * Binds layout_function_button, keeping its AppCompatImageView as icon and its YSTextview as
 * label. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * every bind overload ends in ViewDataBinding.bind. DataBindingUtil's default component is
 * substituted when the caller passes none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class FunctionButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YSTextview label;

  public FunctionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, YSTextview label) {
    // The ViewDataBinding constructor runs first with the binding component, root view and local
    // field count. The two view fields are set after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public static FunctionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the component overload with a null parent, so the returned root view is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FunctionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FunctionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FunctionButtonBinding>inflateInternal(inflater, R.layout.layout_function_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FunctionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FunctionButtonBinding>inflateInternal(inflater, R.layout.layout_function_button, null, false, component);
  }

  public static FunctionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FunctionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if view is bound to a different binding class.
    return (FunctionButtonBinding)bind(component, view, R.layout.layout_function_button);
  }
}
