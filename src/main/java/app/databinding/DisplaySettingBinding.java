/*
 * Holds typed references to the header, a content LinearLayout and a WordLayout in the
 * activity_display_setting layout. The abstract class only stores them. Its static inflate
 * overloads create the views from the layout, and its bind overloads wrap a view already inflated
 * from it. The versions without a component substitute DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones.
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
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.WordLayout;

public abstract class DisplaySettingBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar header;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final WordLayout wordLayout;

  /**
   * The view arguments go into final fields without checks and cannot be replaced later, so a
   * binding keeps pointing at the views it was built with.
   */
  public DisplaySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar header, LinearLayout linearContent, WordLayout wordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.linearContent = linearContent;
    this.wordLayout = wordLayout;
  }

  @NonNull
  public static DisplaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DisplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached; the caller must add getRoot() to
    // a hierarchy before it can be shown.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_display_setting, null, false, component);
  }

  @NonNull
  public static DisplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DisplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DisplaySettingBinding>inflateInternal(inflater, R.layout.activity_display_setting, root, attachToRoot, component);
  }

  public static DisplaySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DisplaySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the result is
    // cast to this type.
    return (DisplaySettingBinding)bind(component, view, R.layout.activity_display_setting);
  }
}
