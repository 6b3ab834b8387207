/*
 * Holds typed references to the views of hsk_sample_view and declares no bindable variables, so
 * the binding only exposes views and factory methods. Inflate overloads reach
 * ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind. Both are keyed by
 * R.layout.hsk_sample_view and use the default DataBindingComponent unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class HskSampleViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RCRelativeLayout rootLayout;

  /**
   * With no bindable slots, the constructor only stores the view references and forwards the
   * component, root and local field count to ViewDataBinding.
   */
  public HskSampleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardContainer, TextView textView, RCRelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.textView = textView;
    this.rootLayout = rootLayout;
  }

  /**
   * Inflates without a parent and without attaching, through the two-argument overload and the
   * default component.
   */
  @NonNull
  public static HskSampleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HskSampleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HskSampleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HskSampleViewBinding>inflateInternal(inflater, R.layout.hsk_sample_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HskSampleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HskSampleViewBinding>inflateInternal(inflater, R.layout.hsk_sample_view, null, false, component);
  }

  /**
   * Attaches to an existing hsk_sample_view view tree rather than inflating a new one.
   */
  public static HskSampleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HskSampleViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HskSampleViewBinding)bind(component, view, R.layout.hsk_sample_view);
  }
}
