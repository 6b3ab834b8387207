/*
 * Holds the avatar, card container, mother-language text and RecyclerView of the layout_i_speak
 * layout. The data-binding library builds the concrete instance and passes the views to the
 * constructor, which keeps them in final fields. Callers reach it through bind for an inflated
 * tree or inflate for a new one. Every overload ends in the library call with that layout id and a
 * cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class ISpeakBinding extends ViewDataBinding {

  @NonNull public final AppCompatImageView avatar;

  @NonNull public final RCRelativeLayout cardContainer;

  @NonNull public final YSTextview motherlang;

  @NonNull public final RecyclerView rv;

  public ISpeakBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, YSTextview motherlang, RecyclerView rv,
      RCRelativeLayout cardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.motherlang = motherlang;
    this.rv = rv;
    this.cardContainer = cardContainer;
  }

  public static ISpeakBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ISpeakBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of layout_i_speak, since that id is fixed and the result is cast
    // to this class.
    return (ISpeakBinding)bind(bindingComponent, view, R.layout.layout_i_speak);
  }

  @NonNull
  public static ISpeakBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ISpeakBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent) {
    // With attachToParent true, the root is added to container at once; with false, it stays
    // detached and takes only layout params from container.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ISpeakBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent, @Nullable final Object component) {
    return (ISpeakBinding)inflateInternal(inflater, R.layout.layout_i_speak, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ISpeakBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return (ISpeakBinding)inflateInternal(inflater, R.layout.layout_i_speak, null, false, component);
  }

}
