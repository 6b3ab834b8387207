/*
 * Gives typed access to the single ComicM8View in R.layout.cl_m8, either by inflating that layout
 * or by wrapping a view that already holds it. The overloads without a component argument pass
 * DataBindingUtil's default component and then fall through to the deprecated overloads, which
 * call the library.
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
import com.dorsara.cn.ui.lesson.comic.views.ComicM8View;

public abstract class ComicM8Binding extends ViewDataBinding {
  @NonNull
  public final ComicM8View comicView;

  public ComicM8Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ComicM8View comicView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comicView = comicView;
  }

  @NonNull
  public static ComicM8Binding inflateView(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload below, which inflates with no parent and does not
    // attach the result.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComicM8Binding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComicM8Binding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, a non-null root
    // only supplies layout parameters.
    return ViewDataBinding.<ComicM8Binding>inflateInternal(inflater, R.layout.cl_m8, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComicM8Binding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ComicM8Binding>inflateInternal(inflater, R.layout.cl_m8, null, false, component);
  }

  public static ComicM8Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComicM8Binding bindView(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding made for cl_m8, and the cast assumes the view passed is that
    // layout's root.
    return (ComicM8Binding)bind(component, view, R.layout.cl_m8);
  }
}
