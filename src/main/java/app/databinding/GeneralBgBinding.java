/*
 * Binds the three views of layout_general_bg: one GradientLayout container and two ImageViews.
 * Instances come from the inflate overloads, which create the views, or from bind, which wraps a
 * tree already on screen. The short overloads fill in DataBindingUtil's default component and then
 * reach ViewDataBinding with this layout's id.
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

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;

public abstract class GeneralBgBinding extends ViewDataBinding {
  @NonNull
  public final GradientLayout gradientContainer;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageEnd;

  /**
   * imageStart and imageEnd are both ImageView and are matched to fields by position only, so
   * passing them in the reverse order compiles and swaps the two fields.
   */
  public GeneralBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientLayout gradientContainer, ImageView imageStart, ImageView imageEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientContainer = gradientContainer;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
  }

  @NonNull
  public static GeneralBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GeneralBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views join root. When it is false, a non-null root
    // only shapes the layout params of the top view.
    return ViewDataBinding.<GeneralBgBinding>inflateInternal(inflater, R.layout.layout_general_bg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GeneralBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GeneralBgBinding>inflateInternal(inflater, R.layout.layout_general_bg, null, false, component);
  }

  public static GeneralBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneralBgBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree and casts the result. The cast throws ClassCastException if the
    // binding for view is not a GeneralBgBinding.
    return (GeneralBgBinding)bind(component, view, R.layout.layout_general_bg);
  }
}
