/*
 * Binds R.layout.layout_kp_footer, exposing no child views, only the root held by ViewDataBinding.
 * Each inflate and bind overload reaches one ViewDataBinding call with that layout id. When the
 * caller gives no component, DataBindingUtil's default component is passed.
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

public abstract class KpFooterBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so callers reach the footer's content only through the root view
   * returned by getRoot().
   */
  public KpFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static KpFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KpFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KpFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<KpFooterBinding>inflateInternal(inflater, R.layout.layout_kp_footer, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static KpFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument inflate with a null root and attachToRoot false.
    return ViewDataBinding.<KpFooterBinding>inflateInternal(inflater, R.layout.layout_kp_footer, null, false, bindingComponent);
  }

  public static KpFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KpFooterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view passed in must come from layout_kp_footer.
    return (KpFooterBinding)bind(bindingComponent, view, R.layout.layout_kp_footer);
  }
}
