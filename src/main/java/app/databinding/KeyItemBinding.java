/*
 * Lets callers bind or inflate layout_key_item and reach its views through final fields set by the
 * constructor. Every static method routes to the data-binding library with that fixed layout id
 * and casts the returned binding. The variants without a component fetch DataBindingUtil's default
 * one first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binding for layout_key_item: a frame holding a card with an icon and a key.
 */
public abstract class KeyItemBinding extends ViewDataBinding {

  @NonNull public final RCRelativeLayout card;

  @NonNull public final FrameLayout frame;

  @NonNull public final ImageView icon;

  @NonNull public final YSTextview key;

  /**
   * frame comes before card here, although card is declared first. Arguments are matched by
   * position, not by field order.
   */
  public KeyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, RCRelativeLayout card, ImageView icon, YSTextview key) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.card = card;
    this.icon = icon;
    this.key = key;
  }

  public static KeyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeyItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of layout_key_item, since the layout id is fixed and the result is
    // cast to this class.
    return (KeyItemBinding)bind(bindingComponent, view, R.layout.layout_key_item);
  }

  @NonNull
  public static KeyItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Forwards to the two-argument form, which inflates with no parent, so the root's layout
    // params from XML are not applied against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeyItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KeyItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent, @Nullable final Object component) {
    return (KeyItemBinding)inflateInternal(inflater, R.layout.layout_key_item, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static KeyItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return (KeyItemBinding)inflateInternal(inflater, R.layout.layout_key_item, null, false, component);
  }

}
