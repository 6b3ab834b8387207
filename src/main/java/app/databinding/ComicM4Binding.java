/*
 * Exposes the single ComicM4View of the cl_m4 layout through a typed field, with static helpers
 * that inflate the layout or wrap an existing view. Every path reaches the base class with
 * R.layout.cl_m4, using DataBindingUtil's default component when none is passed.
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
import com.dorsara.cn.ui.lesson.comic.views.ComicM4View;

public abstract class ComicM4Binding extends ViewDataBinding {
  @NonNull
  public final ComicM4View comicView;

  public ComicM4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ComicM4View comicView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass supplies the inflated view; this class only stores it, so comicView is whatever
    // that caller passed.
    this.comicView = comicView;
  }

  @NonNull
  public static ComicM4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComicM4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Fills in the default component; the four-argument overload then handles parent and
    // attachToParent as LayoutInflater does.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComicM4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ComicM4Binding>inflateInternal(inflater, R.layout.cl_m4, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ComicM4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must add the returned root to a container itself.
    return ViewDataBinding.<ComicM4Binding>inflateInternal(inflater, R.layout.cl_m4, null, false, component);
  }

  public static ComicM4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComicM4Binding bind(@NonNull View view, @Nullable Object component) {
    return (ComicM4Binding)bind(component, view, R.layout.cl_m4);
  }
}
