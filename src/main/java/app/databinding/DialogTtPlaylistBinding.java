/*
 * Gives typed access to two icons and two text views of a playlist dialog layout. The data-binding
 * library performs construction. Callers get an instance from bind for an existing view tree or
 * from inflate for a new one, each pinned to layout_dialog_tt_playlist. The component-less
 * overloads look up DataBindingUtil's default component and forward to the deprecated variants
 * that call the library.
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

public abstract class DialogTtPlaylistBinding extends ViewDataBinding {

  @NonNull public final ImageView firstIcon;

  @NonNull public final ImageView secondIcon;

  @NonNull public final YSTextview subtitleText;

  @NonNull public final YSTextview titleText;

  /**
   * firstIcon/secondIcon and subtitleText/titleText each share a type, so swapping either pair in
   * a call compiles but binds the wrong view.
   */
  public DialogTtPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, YSTextview subtitleText, YSTextview titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static DialogTtPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTtPlaylistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is cast without a check of its own, so the view must come from
    // layout_dialog_tt_playlist.
    return (DialogTtPlaylistBinding)bind(bindingComponent, view, R.layout.layout_dialog_tt_playlist);
  }

  @NonNull
  public static DialogTtPlaylistBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true, the new root is added to container; with false, container only
   * provides layout params.
   */
  @NonNull
  public static DialogTtPlaylistBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTtPlaylistBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent, @Nullable final Object component) {
    return (DialogTtPlaylistBinding)inflateInternal(inflater, R.layout.layout_dialog_tt_playlist, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogTtPlaylistBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return (DialogTtPlaylistBinding)inflateInternal(inflater, R.layout.layout_dialog_tt_playlist, null, false, component);
  }

}
