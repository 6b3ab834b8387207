/*
 * Typed holder for the three views of R.layout.activity_drag_test, a RelativeLayout root and two
 * PowerFlowLayout groups, with static factories that produce it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, always with
 * that layout id. The default DataBindingUtil component is used when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.PowerFlowLayout;

public abstract class DragTestBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final PowerFlowLayout fromGroup;

  @NonNull
  public final PowerFlowLayout receiveGroup;

  /**
   * Views must be passed in this order: rootLayout, then fromGroup, then receiveGroup.
   */
  public DragTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, PowerFlowLayout fromGroup, PowerFlowLayout receiveGroup) {
    // The fields are set once here; callers read them directly after inflate or bind returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.fromGroup = fromGroup;
    this.receiveGroup = receiveGroup;
  }

  /**
   * Gives a view with no parent that is not attached, by passing the default component to the
   * deprecated two-argument overload.
   */
  @NonNull
  public static DragTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root provides the layout params; attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static DragTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate overloads call inflateInternal with the layout id. The two-argument
   * one passes a null root and false, which gives a detached view.
   */
  @NonNull
  @Deprecated
  public static DragTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DragTestBinding>inflateInternal(inflater, R.layout.activity_drag_test, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DragTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DragTestBinding>inflateInternal(inflater, R.layout.activity_drag_test, null, false, component);
  }

  public static DragTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast to DragTestBinding relies on the view having been inflated from activity_drag_test.
   */
  @Deprecated
  public static DragTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (DragTestBinding)bind(component, view, R.layout.activity_drag_test);
  }
}
