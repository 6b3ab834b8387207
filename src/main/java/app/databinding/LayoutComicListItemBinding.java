/*
 * Binds layout_comic_list_item, exposing its ComicCardView as cardView, with factories that either
 * inflate the layout or wrap an existing instance of it. There are no bindable variables. Each
 * factory reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_comic_list_item, using DataBindingUtil.getDefaultComponent() when no component
 * is given.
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
import com.dorsara.cn.ui.lesson.comic.views.ComicCardView;

public abstract class LayoutComicListItemBinding extends ViewDataBinding {
  @NonNull
  public final ComicCardView cardView;

  /**
   * Only cardView is kept; the component, root view and local field count go to ViewDataBinding.
   */
  public LayoutComicListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComicCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  @NonNull
  public static LayoutComicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass the intended parent as root so the item gets matching layout params; attachToRoot true
   * adds it at once, and a null root returns it detached.
   */
  @NonNull
  public static LayoutComicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutComicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutComicListItemBinding>inflateInternal(inflater, R.layout.layout_comic_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutComicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutComicListItemBinding>inflateInternal(inflater, R.layout.layout_comic_list_item, null, false, component);
  }

  public static LayoutComicListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated along with the other overload that takes a component; both pass the given component
   * straight through.
   */
  @Deprecated
  public static LayoutComicListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutComicListItemBinding)bind(component, view, R.layout.layout_comic_list_item);
  }
}
