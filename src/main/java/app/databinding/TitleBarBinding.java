/*
 * Provides the divider view and title text of the title-bar layout, together with the inflate and
 * bind factories for its binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.layout_tt_1_title, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class TitleBarBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so any view class placed at this id in the layout fits.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final YSTextview titleView;

  /**
   * The subclass must pass the divider first and the title second, because the fields are assigned
   * in that order.
   */
  public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, com.dorsara.cn.widget.YSTextview titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleView = titleView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TitleBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_tt_1_title, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached, and its XML layout params are
    // not applied.
    return (TitleBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_tt_1_title, null, false, component);
  }

  public static TitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_tt_1_title.
    return (TitleBarBinding)bind(component, view, R.layout.layout_tt_1_title);
  }
}
