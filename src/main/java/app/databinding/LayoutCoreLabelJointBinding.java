/*
 * Binds layout_core_label_joint, which exposes two PowerFlowLayout views and a LinearLayout. It
 * also carries two bindable ClickCallback variables, one for keys and one for tags. Each callback
 * has a getter that reads the field directly and an abstract setter for a concrete subclass to
 * implement. The inflate and bind overloads supply the default component when none is passed and
 * call ViewDataBinding with this layout's id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.PowerFlowLayout;

import app.ui.listener.ViewCallbacks.ClickCallback;

public abstract class LayoutCoreLabelJointBinding extends ViewDataBinding {
  @NonNull
  public final PowerFlowLayout primaryFlow;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PowerFlowLayout secondaryFlow;

  /**
   * Starts null, and getKeyCallback returns it unchanged, null included.
   */
  @Bindable
  public ClickCallback mKeyCallback;

  @Bindable
  public ClickCallback mTagCallback;

  public LayoutCoreLabelJointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PowerFlowLayout primaryFlow, LinearLayout container, PowerFlowLayout secondaryFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryFlow = primaryFlow;
    this.container = container;
    this.secondaryFlow = secondaryFlow;
  }

  public abstract void setKeyCallback(@Nullable ClickCallback keyCallback);

  @Nullable
  public ClickCallback getKeyCallback() {
    return mKeyCallback;
  }

  public abstract void setTagCallback(@Nullable ClickCallback tagCallback);

  @Nullable
  public ClickCallback getTagCallback() {
    return mTagCallback;
  }

  @NonNull
  public static LayoutCoreLabelJointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCoreLabelJointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Passing null for root means no parent supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCoreLabelJointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCoreLabelJointBinding>inflateInternal(inflater, R.layout.layout_core_label_joint, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCoreLabelJointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCoreLabelJointBinding>inflateInternal(inflater, R.layout.layout_core_label_joint, null, false, component);
  }

  public static LayoutCoreLabelJointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCoreLabelJointBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result; the layout id must be that of the view being bound.
    return (LayoutCoreLabelJointBinding)bind(component, view, R.layout.layout_core_label_joint);
  }
}
