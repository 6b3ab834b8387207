/*
 * Wraps layout_general_bg2, holding a GradientLayout, a FrameLayout named frameContainer, and two
 * ImageViews, topImage and bottomImage. Instances come from inflate, which creates the views, or
 * from bind, which wraps views already inflated. In either case the default component is filled in
 * when the caller passes none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;

public abstract class LayoutGeneralBg2Binding extends ViewDataBinding {
  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView bottomImage;

  /**
   * topImage and bottomImage are both ImageView, so their argument order must follow the field
   * order. A swap compiles but points each field at the other image.
   */
  public LayoutGeneralBg2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientLayout gradientLayout, ImageView topImage, FrameLayout frameContainer,
      ImageView bottomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientLayout = gradientLayout;
    this.topImage = topImage;
    this.frameContainer = frameContainer;
    this.bottomImage = bottomImage;
  }

  @NonNull
  public static LayoutGeneralBg2Binding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent and without attaching, so the caller adds getRoot() to a
    // hierarchy where needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGeneralBg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGeneralBg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This component-taking overload is marked deprecated. It forwards parent and attachToParent
    // unchanged to inflateInternal.
    return ViewDataBinding.<LayoutGeneralBg2Binding>inflateInternal(inflater, R.layout.layout_general_bg2, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutGeneralBg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGeneralBg2Binding>inflateInternal(inflater, R.layout.layout_general_bg2, null, false, component);
  }

  public static LayoutGeneralBg2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGeneralBg2Binding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind result is cast to this type. The view should be the root of
    // layout_general_bg2.
    return (LayoutGeneralBg2Binding)bind(component, view, R.layout.layout_general_bg2);
  }
}
