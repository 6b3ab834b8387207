/*
 * Supplies inflate and bind entry points for R.layout.activity_debug3 and exposes no view fields
 * or variables. Each short overload passes DataBindingUtil's default component to the deprecated
 * overload that takes one, and those hand the layout id to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class ActivityDebug3Binding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since there are no views to store.
   */
  public ActivityDebug3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDebug3Binding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDebug3Binding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent gives the root its layout params; attachToParent true also adds the root to
    // that parent.
    return inflateViewInGroup(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDebug3Binding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityDebug3Binding>inflateInternal(inflater, R.layout.activity_debug3, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDebug3Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityDebug3Binding>inflateInternal(inflater, R.layout.activity_debug3, null, false, component);
  }

  public static ActivityDebug3Binding bindView(@NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebug3Binding bindView(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding class for the layout id, so the cast matches as long as the view
    // came from activity_debug3.
    return (ActivityDebug3Binding)bind(component, view, R.layout.activity_debug3);
  }
}
