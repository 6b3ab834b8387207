/*
 * Wraps the views of layout_claim_animation_view, a GradientLayout, a LottieAnimationView, an
 * AppCompatImageView and a FrameLayout, and exposes them as final fields. Unlike several other
 * bindings in this package, it declares no bindable variable, so callers drive the views directly
 * through these fields once an instance exists. Instances are built by the inflate overloads or
 * attached by bind, and the overloads without a component argument forward DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;

public abstract class ClaimAnimationViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  /**
   * This parameter order puts gradientLayout first, which differs from the order the fields are
   * declared in, so callers must follow this list and not the field list. Because all four types
   * differ, a misordered call fails to compile rather than binding the wrong view.
   */
  public ClaimAnimationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientLayout gradientLayout, LottieAnimationView animationView,
      AppCompatImageView iconView, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientLayout = gradientLayout;
    this.animationView = animationView;
    this.iconView = iconView;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ClaimAnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClaimAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClaimAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClaimAnimationViewBinding>inflateInternal(inflater, R.layout.layout_claim_animation_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ClaimAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This uses the same layout as the four-argument form, with a null root and no attaching. The
    // new tree stays detached and gets no parent layout params.
    return ViewDataBinding.<ClaimAnimationViewBinding>inflateInternal(inflater, R.layout.layout_claim_animation_view, null, false, component);
  }

  public static ClaimAnimationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClaimAnimationViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ClaimAnimationViewBinding)bind(component, view, R.layout.layout_claim_animation_view);
  }
}
