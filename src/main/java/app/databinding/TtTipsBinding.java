/*
 * Gives typed access to the tip text and the icon of the layout_tt_tips layout. The constructor
 * keeps the two views that a concrete subclass supplies. The static inflate methods create the
 * layout and bind wraps an inflated one, both through the data binding library. The short
 * overloads supply DataBindingUtil's default component to the deprecated overloads that take one.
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
import com.dorsara.cn.widget.YSTextview;

public abstract class TtTipsBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview tipsText;

  @NonNull
  public final ImageView icon;

  public TtTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview tipsText, ImageView icon) {
    // The text view and the icon are then stored once, in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsText = tipsText;
    this.icon = icon;
  }

  @NonNull
  public static TtTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TtTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A given parent supplies layout parameters; the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<TtTipsBinding>inflateInternal(inflater, R.layout.layout_tt_tips, root, attachToRoot, component);
  }

  @NonNull
  public static TtTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TtTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, leaving placement to the caller.
    return ViewDataBinding.<TtTipsBinding>inflateInternal(inflater, R.layout.layout_tt_tips, null, false, component);
  }

  public static TtTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TtTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_tt_tips and casts the library's binding to this type.
    return (TtTipsBinding)bind(component, view, R.layout.layout_tt_tips);
  }
}
