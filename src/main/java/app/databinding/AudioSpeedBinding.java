/*
 * Gives typed access to the audio_speed layout's back and reset icons, its Slider and its speed
 * label, and carries one bindable AudioSpeedWrapper. Static factories either inflate that layout
 * or attach to a tree that is already inflated. The short overloads forward to the
 * component-taking ones with DataBindingUtil.getDefaultComponent(), and those call
 * ViewDataBinding.inflateInternal or bind with R.layout.audio_speed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.review.settings.AudioSpeedWrapper;
import com.google.android.material.slider.Slider;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class AudioSpeedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final Slider speedSlider;

  @NonNull
  public final YSTextview speedText;

  @NonNull
  public final AppCompatImageView resetIcon;

  /**
   * Public and writable. A direct assignment does not go through setAudioSpeed, so nothing in this
   * class schedules a rebind for it.
   */
  @Bindable
  public AudioSpeedWrapper audioSpeed;

  /**
   * Views arrive by position. backIcon and resetIcon share the type AppCompatImageView, so passing
   * them in swapped order compiles but wires each name to the other icon.
   */
  public AudioSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, Slider speedSlider, YSTextview speedText,
      AppCompatImageView resetIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.speedSlider = speedSlider;
    this.speedText = speedText;
    this.resetIcon = resetIcon;
  }

  /**
   * Abstract; the concrete binding stores the wrapper and decides when the views are refreshed
   * from it.
   */
  public abstract void setAudioSpeed(@Nullable AudioSpeedWrapper audioSpeed);

  @Nullable
  public AudioSpeedWrapper getAudioSpeed() {
    return audioSpeed;
  }

  @NonNull
  public static AudioSpeedBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioSpeedBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params for it.
    return inflateViewInGroupWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioSpeedBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (AudioSpeedBinding)ViewDataBinding.<AudioSpeedBinding>inflateInternal(inflater, R.layout.audio_speed, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static AudioSpeedBinding inflateViewInGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AudioSpeedBinding)ViewDataBinding.<AudioSpeedBinding>inflateInternal(inflater, R.layout.audio_speed, root, attachToRoot, bindingComponent);
  }

  public static AudioSpeedBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioSpeedBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view that was already inflated from audio_speed instead of inflating a new one, then
    // casts the result to this type.
    return (AudioSpeedBinding)bind(bindingComponent, view, R.layout.audio_speed);
  }
}
