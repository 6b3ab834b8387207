/*
 * Wraps hsk_filter_layout in a binding that exposes a LinearLayout, a FrameLayout and a
 * PowerFlowLayout, with no bindable variables. Bindings are made by inflating
 * R.layout.hsk_filter_layout through the inflate overloads or by bind on a view that was already
 * inflated; the overloads without a component fill it from DataBindingUtil.getDefaultComponent
 * before delegating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.PowerFlowLayout;

public abstract class HskFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PowerFlowLayout flowLayout;

  public HskFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, FrameLayout frameLayout, PowerFlowLayout flowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.flowLayout = flowLayout;
  }

  @NonNull
  public static HskFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Per LayoutInflater rules, root supplies layout params for the new view and, when attachToRoot
   * is true, the view is also added to root; root may be null, in which case attachToRoot has no
   * effect.
   */
  @NonNull
  public static HskFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HskFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HskFilterLayoutBinding>inflateInternal(inflater, R.layout.hsk_filter_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HskFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HskFilterLayoutBinding>inflateInternal(inflater, R.layout.hsk_filter_layout, null, false, component);
  }

  public static HskFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HskFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class registered for
    // R.layout.hsk_filter_layout, so a view from another layout cannot yield an
    // HskFilterLayoutBinding.
    return (HskFilterLayoutBinding)bind(component, view, R.layout.hsk_filter_layout);
  }
}
