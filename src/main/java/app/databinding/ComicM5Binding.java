/*
 * Declares the binding for the cl_m5 layout, which exposes one ComicM5View. Static factories
 * either inflate the layout or bind an existing view. The short overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones.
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
import com.dorsara.cn.ui.lesson.comic.views.ComicM5View;

public abstract class ComicM5Binding extends ViewDataBinding {
  @NonNull
  public final ComicM5View comicView;

  /**
   * _localFieldCount goes to the parent unchanged, and the view is stored as given.
   */
  public ComicM5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ComicM5View comicView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comicView = comicView;
  }

  @NonNull
  public static ComicM5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComicM5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComicM5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComicM5Binding>inflateInternal(inflater, R.layout.cl_m5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComicM5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and no attach.
    return ViewDataBinding.<ComicM5Binding>inflateInternal(inflater, R.layout.cl_m5, null, false, component);
  }

  public static ComicM5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComicM5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cl_m5 id is passed with the view, so the binding resolved is the one for that layout.
    return (ComicM5Binding)bind(component, view, R.layout.cl_m5);
  }
}
