/*
 * Exposes the frame container and YSTextview of layout_ratio_button as typed fields. The static
 * overloads either inflate that layout or wrap an existing view from it. When no component is
 * given, they fall back to the default DataBindingComponent, and every path ends in
 * inflateInternal or bind with R.layout.layout_ratio_button.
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

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class RatioButtonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final YSTextview ratioButton;

  /**
   * Views are assigned in parameter order: container first, then the text view. A subclass must
   * pass them in that order.
   */
  public RatioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, YSTextview ratioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.ratioButton = ratioButton;
  }

  @NonNull
  public static RatioButtonBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the Object overload.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RatioButtonBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to inflate, which keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RatioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; otherwise
    // root only supplies layout params.
    return ViewDataBinding.<RatioButtonBinding>inflateInternal(inflater, R.layout.layout_ratio_button, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RatioButtonBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<RatioButtonBinding>inflateInternal(inflater, R.layout.layout_ratio_button, null, false, bindingComponent);
  }

  public static RatioButtonBinding bindView(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatioButtonBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes bind returns the binding registered for this layout id.
    return (RatioButtonBinding)bind(bindingComponent, view, R.layout.layout_ratio_button);
  }
}
