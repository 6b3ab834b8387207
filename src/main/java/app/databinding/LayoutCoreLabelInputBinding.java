/*
 * Binds the layout_core_label_input layout, holding its two PowerFlowLayout containers, a
 * LinearLayout and a YSTextview as final view references. It also exposes two ClickCallback
 * variables that the layout's expressions can use. The setters are abstract, so a concrete
 * subclass decides how assigning a callback reaches the views, while the getters here only read
 * the stored fields. Instances come from the static inflate and bind overloads, which all resolve
 * to this one layout id with either the default or a supplied binding component.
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
import com.dorsara.cn.widget.YSTextview;

import app.ui.listener.ViewCallbacks;

public abstract class LayoutCoreLabelInputBinding extends ViewDataBinding {
  @NonNull
  public final PowerFlowLayout keyFlow;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final PowerFlowLayout tagLayout;

  @NonNull
  public final YSTextview trans;

  /**
   * Starts as null, Java's default for a reference field, and stays null until a callback is
   * stored. getKeyCallback returns whatever was last stored here.
   */
  @Bindable
  public ViewCallbacks.ClickCallback keyCallback;

  @Bindable
  public ViewCallbacks.ClickCallback tagCallback;

  /**
   * Callers supply keyFlow and tagLayout by position, and both are PowerFlowLayout. Swapping them
   * still compiles and silently wires each field to the other view.
   */
  public LayoutCoreLabelInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PowerFlowLayout keyFlow, LinearLayout labelLayout, PowerFlowLayout tagLayout, YSTextview trans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyFlow = keyFlow;
    this.labelLayout = labelLayout;
    this.tagLayout = tagLayout;
    this.trans = trans;
  }

  /**
   * Abstract, so the concrete subclass both stores the callback in keyCallback and refreshes the
   * dependent views. Null is accepted, per the annotation.
   */
  public abstract void setKeyCallback(@Nullable ViewCallbacks.ClickCallback keyCallback);

  @Nullable
  public ViewCallbacks.ClickCallback getKeyCallback() {
    return keyCallback;
  }

  /**
   * Same contract as setKeyCallback, but for the tagCallback field. The getter below reflects only
   * what the implementation stored.
   */
  public abstract void setTagCallback(@Nullable ViewCallbacks.ClickCallback tagCallback);

  @Nullable
  public ViewCallbacks.ClickCallback getTagCallback() {
    return tagCallback;
  }

  @NonNull
  public static LayoutCoreLabelInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCoreLabelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component2) {
    // With no parent, the returned view is detached and its XML root layout params are ignored.
    return (LayoutCoreLabelInputBinding)inflateInternal(inflater, R.layout.layout_core_label_input, null, false, component2);
  }

  @NonNull
  public static LayoutCoreLabelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCoreLabelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component2) {
    // Passing attachToRoot true requires a non-null root, and the new view is then added to root.
    return (LayoutCoreLabelInputBinding)inflateInternal(inflater, R.layout.layout_core_label_input, root, attachToRoot, component2);
  }

  public static LayoutCoreLabelInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCoreLabelInputBinding bind(@NonNull View view, @Nullable Object component2) {
    // Wraps an existing view from layout_core_label_input rather than inflating a new one.
    return (LayoutCoreLabelInputBinding)bind(component2, view, R.layout.layout_core_label_input);
  }
}
