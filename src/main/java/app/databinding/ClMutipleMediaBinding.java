/*
 * Provides a binding for the cl_mutipl_media layout whose one exposed view is a MutipleMediaView.
 * Each inflate or bind overload either fetches DataBindingUtil's default component and delegates,
 * or hands R.layout.cl_mutipl_media and the component to ViewDataBinding, which yields the
 * instance.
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
import com.dorsara.cn.ui.lesson.comic.views.MutipleMediaView;

public abstract class ClMutipleMediaBinding extends ViewDataBinding {
  @NonNull
  public final MutipleMediaView mediaView;

  public ClMutipleMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MutipleMediaView mediaView) {
    // Only mediaView is stored; it is set once here and never reassigned because the field is
    // final.
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaView = mediaView;
  }

  @NonNull
  public static ClMutipleMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClMutipleMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClMutipleMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false, as the component-only overload passes, gives a detached
    // root whose top-level layout parameters are not applied.
    return ViewDataBinding.<ClMutipleMediaBinding>inflateInternal(inflater, R.layout.cl_mutipl_media, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ClMutipleMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClMutipleMediaBinding>inflateInternal(inflater, R.layout.cl_mutipl_media, null, false, component);
  }

  public static ClMutipleMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClMutipleMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast trusts that view was inflated from cl_mutipl_media.
    return (ClMutipleMediaBinding)bind(component, view, R.layout.cl_mutipl_media);
  }
}
