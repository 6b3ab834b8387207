/*
 * Wraps R.layout.layout_audio_button, exposing its one AppCompatImageView as buttonImage with no
 * bindable data. Instances come from inflateView, which inflates the layout, or from bindView,
 * which wraps an existing tree of it. The default component is substituted wherever a caller
 * passes none.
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

public abstract class LayoutAudioButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonImage;

  public LayoutAudioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView buttonImage) {
    // The base class receives the framework arguments, and buttonImage is then fixed for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonImage = buttonImage;
  }

  @NonNull
  public static LayoutAudioButtonBinding inflateView(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, component) overload, inflating without a parent and without
    // attaching.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAudioButtonBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; only the component is filled in.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioButtonBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAudioButtonBinding>inflateInternal(inflater, R.layout.layout_audio_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAudioButtonBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAudioButtonBinding>inflateInternal(inflater, R.layout.layout_audio_button, null, false, component);
  }

  public static LayoutAudioButtonBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAudioButtonBinding bindView(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.layout_audio_button, the id that bind receives before
    // the cast.
    return (LayoutAudioButtonBinding)bind(component, view, R.layout.layout_audio_button);
  }
}
