/*
 * Declares the typed handle for the cl_m1 layout, exposing its single ComicM1View as comicView.
 * The static inflate overloads create the layout through the data binding library, and bind wraps
 * a view that is already inflated. The overloads without a component fill in DataBindingUtil's
 * default component, while the deprecated ones take the component explicitly.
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
import com.dorsara.cn.ui.lesson.comic.views.ComicM1View;

public abstract class ComicM1Binding extends ViewDataBinding {
  @NonNull
  public final ComicM1View comicView;

  public ComicM1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ComicM1View comicView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The comic view is stored once in a final field, so callers read it here instead of looking
    // it up by id.
    this.comicView = comicView;
  }

  @NonNull
  public static ComicM1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComicM1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflater uses any parent passed only for layout parameters, and the view joins that
    // parent only when attachToRoot is true.
    return ViewDataBinding.<ComicM1Binding>inflateInternal(inflater, R.layout.cl_m1, root, attachToRoot, component);
  }

  @NonNull
  public static ComicM1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComicM1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ComicM1Binding>inflateInternal(inflater, R.layout.cl_m1, null, false, component);
  }

  public static ComicM1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComicM1Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from cl_m1 and casts the library's result to this type.
    return (ComicM1Binding)bind(component, view, R.layout.cl_m1);
  }
}
