/*
 * Declares non-null references to the title text, background image, animation view and progress
 * bar of the activity_preload layout, along with static inflate and bind methods for it. Every
 * inflate overload ends in inflateInternal with that layout id and supplies DataBindingUtil's
 * default component when the caller omits one. bind wraps a root view already inflated from the
 * same layout.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class PreloadBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final YSProgressBar progressBar;

  public PreloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview titleText, ImageView bgImage, LottieAnimationView animationView,
      YSProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bgImage = bgImage;
    this.animationView = animationView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static PreloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether root receives the inflated view or only lends it layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreloadBinding>inflateInternal(inflater, R.layout.activity_preload, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PreloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PreloadBinding>inflateInternal(inflater, R.layout.activity_preload, null, false, component);
  }

  public static PreloadBinding bind(@NonNull View view) {
    // Uses the default component; the cast in the next overload assumes view was inflated from
    // activity_preload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreloadBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreloadBinding)bind(component, view, R.layout.activity_preload);
  }
}
