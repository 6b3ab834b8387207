/*
 * Binds layout_wrapped_edit_view, exposing a KeyboardlessEditText and holding two bindable
 * variables, a WordViewModel and a DisplayManager. The setters are abstract, so a concrete
 * subclass decides how values reach mModel and mDisplay, and the getters only read those fields
 * back. Inflate and bind overloads route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. They use DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.course.model.DisplayManager;
import app.japanese.words.WordViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.keyboard.KeyboardlessEditText;

public abstract class WrappedEditViewBinding extends ViewDataBinding {
  @NonNull
  public final KeyboardlessEditText input;

  @Bindable
  public WordViewModel mModel;

  @Bindable
  public DisplayManager mDisplay;

  public WrappedEditViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyboardlessEditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
  }

  /**
   * Abstract, so getModel reflects a new value only if the implementation writes it to mModel.
   */
  public abstract void setModel(@Nullable WordViewModel model);

  @Nullable
  public WordViewModel getModel() {
    return mModel;
  }

  /**
   * Same contract as setModel, applied to mDisplay and getDisplay.
   */
  public abstract void setDisplay(@Nullable DisplayManager display);

  @Nullable
  public DisplayManager getDisplay() {
    return mDisplay;
  }

  @NonNull
  public static WrappedEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WrappedEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WrappedEditViewBinding>inflateInternal(inflater, R.layout.layout_wrapped_edit_view, null, false, component);
  }

  @NonNull
  public static WrappedEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WrappedEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WrappedEditViewBinding>inflateInternal(inflater, R.layout.layout_wrapped_edit_view, root, attachToRoot, component);
  }

  public static WrappedEditViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrappedEditViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WrappedEditViewBinding)bind(component, view, R.layout.layout_wrapped_edit_view);
  }
}
