/*
 * Abstract binding for the activity_w_x_entry layout that exposes its single Button as
 * actionButton. Every static bind and inflate overload reaches the base class with
 * R.layout.activity_w_x_entry, and the short forms supply DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class WxEntryBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  public WxEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton) {
    // Base setup runs before the button is stored, as Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public static WxEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WxEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the layout id selects the binding class before the cast
    // narrows it to this type.
    return (WxEntryBinding)bind(component, view, R.layout.activity_w_x_entry);
  }

  @NonNull
  public static WxEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WxEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WxEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WxEntryBinding)inflateInternal(inflater, R.layout.activity_w_x_entry, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WxEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller gets a detached root and must add it to a
    // hierarchy itself.
    return (WxEntryBinding)inflateInternal(inflater, R.layout.activity_w_x_entry, null, false, component);
  }
}
