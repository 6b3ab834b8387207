/*
 * Provides the typed view holder for the cl_m2 layout, which exposes one ComicM2View as comicView.
 * The class is abstract, so instances come only from inflate or bind. Every inflate overload ends
 * in inflateInternal with the cl_m2 id and uses the default binding component when the caller
 * gives none. bind attaches to a view that was already inflated from the same layout.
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
import com.dorsara.cn.ui.lesson.comic.views.ComicM2View;

public abstract class ComicM2Binding extends ViewDataBinding {
  @NonNull
  public final ComicM2View comicView;

  public ComicM2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ComicM2View comicView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comicView = comicView;
  }

  @NonNull
  public static ComicM2Binding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the two-argument overload, so the view has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComicM2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComicM2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ComicM2Binding>inflateInternal(inflater, R.layout.cl_m2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComicM2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComicM2Binding>inflateInternal(inflater, R.layout.cl_m2, null, false, component);
  }

  public static ComicM2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComicM2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from cl_m2, because the base bind looks up the
    // binding by that layout id.
    return (ComicM2Binding)bind(component, view, R.layout.cl_m2);
  }
}
