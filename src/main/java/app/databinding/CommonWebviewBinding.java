/*
 * Provides the typed view holder for the common_webview layout, with a header bar and a WebView
 * kept in final fields. Callers get an instance only through the static methods. Each inflate
 * overload ends in inflateInternal with the common_webview id and falls back to the default
 * binding component when none is given. bind wraps a view that already exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;

public abstract class CommonWebviewBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final WebView webView;

  /**
   * Both views are stored once here and cannot be replaced later, so callers keep these same
   * references for the binding's whole life.
   */
  public CommonWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar headerBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.webView = webView;
  }

  @NonNull
  public static CommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes through the overload that uses a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the view comes back unattached.
    return ViewDataBinding.<CommonWebviewBinding>inflateInternal(inflater, R.layout.common_webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attach to false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<CommonWebviewBinding>inflateInternal(inflater, R.layout.common_webview, null, false, component);
  }

  public static CommonWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from common_webview; for another layout the base bind looks up
    // the wrong binding type.
    return (CommonWebviewBinding)bind(component, view, R.layout.common_webview);
  }
}
