/*
 * Gives typed access to one header layout's views and provides static factories that either
 * inflate lesson_finish_list_header_animation or wrap an already inflated view. Every overload
 * ends in inflateInternal or the protected bind with that same layout id, and the default
 * component fills in when none is passed. The concrete instance is whatever those calls return,
 * cast to this type.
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

/**
 * Exposes the img and the two Lottie views of lesson_finish_list_header_animation; no bindable
 * variables are declared.
 */
public abstract class LessonFinishHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final LottieAnimationView startAnimation;

  @NonNull
  public final LottieAnimationView endAnimation;

  /**
   * The fields are final and set only here, so a subclass must pass views that are already
   * resolved; _localFieldCount tells the superclass how many observable fields it will track.
   */
  public LessonFinishHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, LottieAnimationView startAnimation, LottieAnimationView endAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.startAnimation = startAnimation;
    this.endAnimation = endAnimation;
  }

  @NonNull
  public static LessonFinishHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the layout's root are not applied as
    // LayoutParams until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LessonFinishHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form using the default component; with attachToRoot true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonFinishHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id appears three times in this class (both inflateInternal calls and bind), so
    // changing the layout means changing all three.
    return ViewDataBinding.<LessonFinishHeaderBinding>inflateInternal(inflater, R.layout.lesson_finish_list_header_animation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LessonFinishHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LessonFinishHeaderBinding>inflateInternal(inflater, R.layout.lesson_finish_list_header_animation, null, false, component);
  }

  public static LessonFinishHeaderBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonFinishHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup by this layout id producing an instance of this type.
    return (LessonFinishHeaderBinding)bind(component, view, R.layout.lesson_finish_list_header_animation);
  }
}
