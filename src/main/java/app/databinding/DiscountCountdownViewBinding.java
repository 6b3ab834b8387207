/*
 * Binds layout_discount_countdown_view, holding its days, hours and minutes YSTextview fields. All
 * inflate and bind overloads resolve to that one layout id through ViewDataBinding, using
 * DataBindingUtil's default component unless one is passed.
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

public abstract class DiscountCountdownViewBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview days;

  @NonNull
  public final YSTextview hours;

  @NonNull
  public final YSTextview minutes;

  /**
   * All three view parameters share the type YSTextview, so passing them out of order still
   * compiles. For example, the hours view would end up in the days field. Keep the order days,
   * hours, minutes.
   */
  public DiscountCountdownViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview days, YSTextview hours, YSTextview minutes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.days = days;
    this.hours = hours;
    this.minutes = minutes;
  }

  @NonNull
  public static DiscountCountdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates without a parent and leaves the root
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscountCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscountCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscountCountdownViewBinding>inflateInternal(inflater, R.layout.layout_discount_countdown_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiscountCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with attachToRoot false means the inflater applies no layout parameters from a
    // parent to the root view.
    return ViewDataBinding.<DiscountCountdownViewBinding>inflateInternal(inflater, R.layout.layout_discount_countdown_view, null, false, component);
  }

  public static DiscountCountdownViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscountCountdownViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiscountCountdownViewBinding)bind(component, view, R.layout.layout_discount_countdown_view);
  }
}
