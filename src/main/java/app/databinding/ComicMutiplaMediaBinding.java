/*
 * Gives typed access to the one ComicDialog in layout_comic_mutipla_media. The inflate overloads
 * build the views from that layout, and bind wraps a tree that already exists. Both paths pass the
 * same layout id, and they use DataBindingUtil's default component when the caller supplies none.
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
import com.dorsara.cn.widget.comic.ComicDialog;

public abstract class ComicMutiplaMediaBinding extends ViewDataBinding {
  @NonNull
  public final ComicDialog comicDialog;

  /**
   * comicDialog is the only view this constructor receives, so it is the only view of this layout
   * reachable through the binding without a search from the root.
   */
  public ComicMutiplaMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComicDialog comicDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comicDialog = comicDialog;
  }

  @NonNull
  public static ComicMutiplaMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComicMutiplaMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComicMutiplaMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComicMutiplaMediaBinding>inflateInternal(inflater, R.layout.layout_comic_mutipla_media, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComicMutiplaMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComicMutiplaMediaBinding>inflateInternal(inflater, R.layout.layout_comic_mutipla_media, null, false, component);
  }

  public static ComicMutiplaMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComicMutiplaMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when the binding created for view is not a
    // ComicMutiplaMediaBinding.
    return (ComicMutiplaMediaBinding)bind(component, view, R.layout.layout_comic_mutipla_media);
  }
}
