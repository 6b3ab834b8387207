/*
 * Exposes the views of R.layout.wm_repeat_time_module as final fields: a title, a LinearLayout,
 * two RCRelativeLayout areas, and minus and plus ImageViews. The class declares no bindable state.
 * inflateView inflates a fresh copy of the layout, while bindView wraps an existing root of it.
 * The overloads without a component argument supply DataBindingUtil's default component and
 * forward to the deprecated overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class WmRepeatTimeModuleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RCRelativeLayout firstLayout;

  @NonNull
  public final ImageView minusIcon;

  @NonNull
  public final RCRelativeLayout secondLayout;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final YSTextview titleText;

  /**
   * Arguments are assigned by position. firstLayout/secondLayout and minusIcon/plusIcon share
   * types, so swapping one pair still compiles but wires the wrong views.
   */
  public WmRepeatTimeModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearContainer, RCRelativeLayout firstLayout, ImageView minusIcon,
      RCRelativeLayout secondLayout, ImageView plusIcon, YSTextview titleText) {
    // _localFieldCount sizes the base class's table of watched observable objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearContainer = linearContainer;
    this.firstLayout = firstLayout;
    this.minusIcon = minusIcon;
    this.secondLayout = secondLayout;
    this.plusIcon = plusIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static WmRepeatTimeModuleBinding inflateView(@NonNull LayoutInflater inflater) {
    // Overload resolution chooses the (LayoutInflater, Object) version, so the result is not
    // attached and no parent's layout parameters apply.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WmRepeatTimeModuleBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree becomes a child of root; with false, a non-null root only
    // provides layout parameters.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WmRepeatTimeModuleBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WmRepeatTimeModuleBinding>inflateInternal(inflater, R.layout.wm_repeat_time_module, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WmRepeatTimeModuleBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WmRepeatTimeModuleBinding>inflateInternal(inflater, R.layout.wm_repeat_time_module, null, false, component);
  }

  public static WmRepeatTimeModuleBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WmRepeatTimeModuleBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind is called with the wm_repeat_time_module id, so the cast assumes the view is that
    // layout's root.
    return (WmRepeatTimeModuleBinding)bind(component, view, R.layout.wm_repeat_time_module);
  }
}
