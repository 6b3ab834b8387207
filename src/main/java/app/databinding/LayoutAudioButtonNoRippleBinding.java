/*
 * Wraps the layout_audio_button_no_ripple layout, whose only referenced view is an
 * AppCompatImageView exposed as audioButton. The static inflate overloads create the view tree and
 * the binding together, passing DataBindingUtil's default component unless one is supplied. The
 * bind overloads attach a binding to a view already built from the same layout.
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

import com.dorsara.cn.R;

public abstract class LayoutAudioButtonNoRippleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView audioButton;

  /**
   * Stores the image view after the superclass records the root view, component and local field
   * count. The field is final, so it cannot point to a different view later.
   */
  public LayoutAudioButtonNoRippleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView audioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioButton = audioButton;
  }

  @NonNull
  public static LayoutAudioButtonNoRippleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAudioButtonNoRippleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioButtonNoRippleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAudioButtonNoRippleBinding>inflateInternal(inflater, R.layout.layout_audio_button_no_ripple, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAudioButtonNoRippleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAudioButtonNoRippleBinding>inflateInternal(inflater, R.layout.layout_audio_button_no_ripple, null, false, component);
  }

  public static LayoutAudioButtonNoRippleBinding bind(@NonNull View view) {
    // Uses the default component, so a call with no component gives the same result as the
    // deprecated two-argument form called with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAudioButtonNoRippleBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAudioButtonNoRippleBinding)bind(component, view, R.layout.layout_audio_button_no_ripple);
  }
}
