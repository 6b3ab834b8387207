/*
 * Gives typed access to the cl_m7 layout, whose single exposed view is a ComicM7View. The static
 * inflate overloads without a component argument pass the library default component to the
 * overloads that take one, and those call inflateInternal with the layout id. bind wraps a view
 * that is already inflated instead of building a new one.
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
import com.dorsara.cn.ui.lesson.comic.views.ComicM7View;

public abstract class ComicM7Binding2 extends ViewDataBinding {
  @NonNull
  public final ComicM7View comicView;

  public ComicM7Binding2(Object _bindingComponent, View _root, int _localFieldCount,
      ComicM7View comicView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comicView = comicView;
  }

  @NonNull
  public static ComicM7Binding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attachToRoot, so the inflated root comes back detached
    // and no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComicM7Binding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ComicM7Binding2>inflateInternal(inflater, R.layout.cl_m7, null, false, bindingComponent);
  }

  @NonNull
  public static ComicM7Binding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComicM7Binding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ComicM7Binding2>inflateInternal(inflater, R.layout.cl_m7, root, attachToRoot, bindingComponent);
  }

  public static ComicM7Binding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComicM7Binding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view is the root inflated from cl_m7.
    return (ComicM7Binding2)bind(bindingComponent, view, R.layout.cl_m7);
  }
}
