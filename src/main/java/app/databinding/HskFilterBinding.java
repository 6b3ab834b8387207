/*
 * Holds typed references to six views of the activity_hsk_filter layout: a header, two containers,
 * a NestedScrollView with a title, and a SwitchMaterial. Instances come only from the static
 * factories, which inflate the layout or bind a view already inflated from it. Where no component
 * is given, they pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which
 * call ViewDataBinding with the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;

public abstract class HskFilterBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar header;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final NestedScrollView hskFilterContainerScroll;

  @NonNull
  public final TextView hskFilterContainerTitle;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final SwitchMaterial switchSound;

  /**
   * Each of the six parameters has a distinct declared type, so most positional mix-ups fail to
   * compile; the NonNull markers are not checked.
   */
  public HskFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar header, LinearLayout linearContainer, NestedScrollView hskFilterContainerScroll,
      TextView hskFilterContainerTitle, RelativeLayout relativeContainer, SwitchMaterial switchSound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.linearContainer = linearContainer;
    this.hskFilterContainerScroll = hskFilterContainerScroll;
    this.hskFilterContainerTitle = hskFilterContainerTitle;
    this.relativeContainer = relativeContainer;
    this.switchSound = switchSound;
  }

  @NonNull
  public static HskFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the global default component, which is null unless DataBindingUtil.setDefaultComponent
    // was called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HskFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hsk_filter, null, false, component);
  }

  @NonNull
  public static HskFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters. With true,
    // the view is added to it, and the binding is still what comes back.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HskFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HskFilterBinding>inflateInternal(inflater, R.layout.activity_hsk_filter, root, attachToRoot, component);
  }

  public static HskFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HskFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_hsk_filter, since that layout id
    // decides which binding ViewDataBinding builds.
    return (HskFilterBinding)bind(component, view, R.layout.activity_hsk_filter);
  }
}
