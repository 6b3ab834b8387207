/*
 * Wraps the laout_hsk_progress_icon layout, exposing its single progressIcon image view, with
 * factories that either inflate the layout or bind an existing view of it. Without a component
 * argument, each factory passes DataBindingUtil.getDefaultComponent() to the deprecated overload.
 * That overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.laout_hsk_progress_icon.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class LaoutHskProgressIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView progressIcon;

  /**
   * Only progressIcon is stored here; the component, root and field count go to ViewDataBinding.
   */
  public LaoutHskProgressIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView progressIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIcon = progressIcon;
  }

  /**
   * Same result as inflate(inflater, null, false): no parent and not attached.
   */
  @NonNull
  public static LaoutHskProgressIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LaoutHskProgressIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaoutHskProgressIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LaoutHskProgressIconBinding>inflateInternal(inflater, R.layout.laout_hsk_progress_icon, root, attachToRoot, component);
  }

  /**
   * Fixes root to null and attachToRoot to false, so the returned binding's root view has no
   * parent until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static LaoutHskProgressIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LaoutHskProgressIconBinding>inflateInternal(inflater, R.layout.laout_hsk_progress_icon, null, false, component);
  }

  public static LaoutHskProgressIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaoutHskProgressIconBinding bind(@NonNull View view, @Nullable Object component) {
    return (LaoutHskProgressIconBinding)bind(component, view, R.layout.laout_hsk_progress_icon);
  }
}
