/*
 * Binds layout_comic_audio_select_item to a CardView and a NoRippleAudioButton, without bindable
 * variables. Callers either inflate R.layout.layout_comic_audio_select_item through the inflate
 * overloads, which all end in ViewDataBinding.inflateInternal, or wrap an existing view with bind;
 * the overloads without a component argument use DataBindingUtil.getDefaultComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.NoRippleAudioButton;

public abstract class LayoutComicAudioSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final NoRippleAudioButton audioButton;

  public LayoutComicAudioSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, NoRippleAudioButton audioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.audioButton = audioButton;
  }

  @NonNull
  public static LayoutComicAudioSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutComicAudioSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutComicAudioSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it is handed to inflateInternal together with the layout id, root
    // and attachToRoot, none of them altered.
    return ViewDataBinding.<LayoutComicAudioSelectItemBinding>inflateInternal(inflater, R.layout.layout_comic_audio_select_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutComicAudioSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutComicAudioSelectItemBinding>inflateInternal(inflater, R.layout.layout_comic_audio_select_item, null, false, component);
  }

  public static LayoutComicAudioSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutComicAudioSelectItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for R.layout.layout_comic_audio_select_item, so
    // the view must belong to that layout.
    return (LayoutComicAudioSelectItemBinding)bind(component, view, R.layout.layout_comic_audio_select_item);
  }
}
