/*
 * Exposes a FrameLayout and a LottieAnimationView from the flash_card_audio_hint_view layout
 * through a typed binding. Short overloads fill in DataBindingUtil's default component and call
 * the longer ones, which pass the layout id to ViewDataBinding for inflation or binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;

public abstract class FlashCardAudioHintViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LottieAnimationView animationView;

  public FlashCardAudioHintViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, LottieAnimationView animationView) {
    // Superclass setup runs first; both views are then stored once in final fields, and neither is
    // checked for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.animationView = animationView;
  }

  @NonNull
  public static FlashCardAudioHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation here has no parent and does not attach, so the returned root must be added to a
    // container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlashCardAudioHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlashCardAudioHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root at once; with false, root only shapes the layout
    // parameters.
    return ViewDataBinding.<FlashCardAudioHintViewBinding>inflateInternal(inflater, R.layout.flash_card_audio_hint_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FlashCardAudioHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FlashCardAudioHintViewBinding>inflateInternal(inflater, R.layout.flash_card_audio_hint_view, null, false, component);
  }

  public static FlashCardAudioHintViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashCardAudioHintViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, relying on view having come from flash_card_audio_hint_view.
    return (FlashCardAudioHintViewBinding)bind(component, view, R.layout.flash_card_audio_hint_view);
  }
}
