/*
 * Typed holder for the layout_third_party_login_button layout, exposing a single FrameLayout named
 * container, with static factories that inflate the layout or bind an existing view from it.
 * Overloads without a component fetch DataBindingUtil's default component and forward. Every path
 * ends in inflateInternal or bind with this layout id, and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class ThirdPartyLoginButtonBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;



  public ThirdPartyLoginButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;

  }
  @NonNull
  public static ThirdPartyLoginButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static ThirdPartyLoginButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root that the caller has to add
    // to a view group for it to be shown.
    return (ThirdPartyLoginButtonBinding)inflateInternal(inflater, R.layout.layout_third_party_login_button, null, false, component);
  }

  @NonNull
  public static ThirdPartyLoginButtonBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ThirdPartyLoginButtonBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent before the binding is returned.
    return (ThirdPartyLoginButtonBinding)inflateInternal(inflater, R.layout.layout_third_party_login_button, parent, attachToParent, component);
  }
  public static ThirdPartyLoginButtonBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static ThirdPartyLoginButtonBinding bind(@NonNull View view, @Nullable Object component) {

    return (ThirdPartyLoginButtonBinding)bind(component, view, R.layout.layout_third_party_login_button);

  }


}
