/*
 * Binds the two views of the layout_add_account_view layout, titleText and rcContainer, and holds
 * no bindable variables. inflate creates the tree and bind wraps an existing one. Both end in
 * ViewDataBinding with the layout id and a component, which defaults to DataBindingUtil's when the
 * caller omits it.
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
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class LayoutAddAccountViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RCRelativeLayout rcContainer;

  public LayoutAddAccountViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RCRelativeLayout rcContainer) {
    // After the super call, only the two final view references are stored, so the binding holds no
    // other state.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rcContainer = rcContainer;
  }

  @NonNull
  public static LayoutAddAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the component overload with a null parent and false, so the view is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAddAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the default component is added; root and the flag pass through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true places the tree inside root, but the binding, not root, is returned.
    return ViewDataBinding.<LayoutAddAccountViewBinding>inflateInternal(inflater, R.layout.layout_add_account_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAddAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the returned root view itself.
    return ViewDataBinding.<LayoutAddAccountViewBinding>inflateInternal(inflater, R.layout.layout_add_account_view, null, false, component);
  }

  public static LayoutAddAccountViewBinding bind(@NonNull View view) {
    // This uses the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddAccountViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the root of a layout_add_account_view tree.
    return (LayoutAddAccountViewBinding)bind(component, view, R.layout.layout_add_account_view);
  }
}
