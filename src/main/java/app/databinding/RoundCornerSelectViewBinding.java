/*
 * Abstract binding for the round-corner select layout that exposes its RCRelativeLayout and
 * TextView as public final fields. Every inflate overload ends in inflateInternal with the same
 * layout id. Where the caller gives no component the default one is filled in, and where the
 * caller gives no parent a null one is used. bind looks up the binding for a view that was already
 * inflated from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class RoundCornerSelectViewBinding extends ViewDataBinding {
  @NonNull
  public final RCRelativeLayout cornerLayout;

  @NonNull
  public final TextView titleText2;

  public RoundCornerSelectViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCRelativeLayout cornerLayout, TextView titleText2) {
    // The views passed in are stored once in final fields, and the local field count goes to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerLayout = cornerLayout;
    this.titleText2 = titleText2;
  }

  @NonNull
  public static RoundCornerSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoundCornerSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null but attachToRoot is false, the inflater still uses root to build
    // layout parameters; with a null root the flag has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoundCornerSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoundCornerSelectViewBinding>inflateInternal(inflater, R.layout.layout_round_corner_select_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RoundCornerSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoundCornerSelectViewBinding>inflateInternal(inflater, R.layout.layout_round_corner_select_view, null, false, component);
  }

  public static RoundCornerSelectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoundCornerSelectViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoundCornerSelectViewBinding)bind(component, view, R.layout.layout_round_corner_select_view);
  }
}
