/*
 * Exposes the single ImageButton of R.layout.layout_header_bar_button as a typed, non-null field.
 * Static factories either inflate that layout or bind to an existing view. Both paths fall back to
 * DataBindingUtil's default component when the caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class HeaderBarButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton button;

  /**
   * The binding has one view and no variables, so button is the only state added on top of what
   * ViewDataBinding keeps.
   */
  public HeaderBarButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * This is the shortest path: it supplies the default component, and the overload it calls
   * inflates with no parent and no attaching.
   */
  @NonNull
  public static HeaderBarButtonBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderBarButtonBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderBarButtonBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_header_bar_button, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static HeaderBarButtonBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_header_bar_button, null, false, component);
  }

  /**
   * Useful when the button layout is already inflated, for example inside a header. The result is
   * cast to HeaderBarButtonBinding.
   */
  public static HeaderBarButtonBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderBarButtonBinding bindView(@NonNull View view, @Nullable Object component) {
    return (HeaderBarButtonBinding)bind(component, view, R.layout.layout_header_bar_button);
  }
}
