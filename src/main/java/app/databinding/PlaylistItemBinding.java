/*
 * Declares the binding for the tt_playlist_item layout, with four view references: two ImageViews
 * and two YSTextviews. The inflate overloads without a component take DataBindingUtil's default
 * component and delegate to the deprecated overloads, which inflate the layout through
 * inflateInternal. bind wraps an existing view the same way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class PlaylistItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final YSTextview titleView;

  @NonNull
  public final YSTextview subtitleView;

  /**
   * Each pair shares a type, so swapping icon with playIcon, or titleView with subtitleView,
   * compiles and binds the wrong view. The arguments must keep this order.
   */
  public PlaylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView playIcon, YSTextview titleView, YSTextview subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.playIcon = playIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the item to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaylistItemBinding>inflateInternal(inflater, R.layout.tt_playlist_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<PlaylistItemBinding>inflateInternal(inflater, R.layout.tt_playlist_item, null, false, component);
  }

  public static PlaylistItemBinding bind(@NonNull View view) {
    // Uses the default component, like the single-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaylistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The tt_playlist_item id travels with the view, so the lookup resolves this binding type.
    return (PlaylistItemBinding)bind(component, view, R.layout.tt_playlist_item);
  }
}
