/*
 * Gives typed access to a guide overlay's three views (an overlay View, a LinearLayout container
 * and a text view) and offers static inflate and bind methods for layout_ui_guide_componet. Calls
 * without a component use DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class UiGuideComponentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final YSTextview guideText;

  /**
   * Typed as plain View, so only View methods are available on overlay without a cast.
   */
  @NonNull
  public final View overlay;

  /**
   * Parameters come as overlay, container, guideText, which differs from the field order; a
   * subclass must pass them in this order.
   */
  public UiGuideComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, LinearLayout container, YSTextview guideText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.container = container;
    this.guideText = guideText;
  }

  @NonNull
  public static UiGuideComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UiGuideComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UiGuideComponentBinding>inflateInternal(inflater, R.layout.layout_ui_guide_componet, null, false, component);
  }

  @NonNull
  public static UiGuideComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UiGuideComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is also added to root.
    return ViewDataBinding.<UiGuideComponentBinding>inflateInternal(inflater, R.layout.layout_ui_guide_componet, root, attachToRoot, component);
  }

  public static UiGuideComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiGuideComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for this layout; the layout id must match the one the view was
    // inflated from.
    return (UiGuideComponentBinding)bind(component, view, R.layout.layout_ui_guide_componet);
  }
}
