/*
 * Exposes the YSProgressBar of the activity_login_1 layout as its only view field; it has no
 * bindable variables. Callers inflate it through the overload chain, which ends in inflateInternal
 * with that layout id and uses DataBindingUtil's default component when none is passed, or attach
 * it to an inflated view with bind.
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
import com.dorsara.cn.widget.YSProgressBar;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final YSProgressBar progress;

  public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once. The field is final, so the binding always refers to the progress bar that was
    // present at construction.
    this.progress = progress;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the call goes through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and in that case there is nothing for attachToRoot to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.activity_login_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.activity_login_1, null, false, component);
  }

  public static LoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to activity_login_1.
    return (LoginBinding)bind(component, view, R.layout.activity_login_1);
  }
}
