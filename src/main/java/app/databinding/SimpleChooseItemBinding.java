/*
 * Gives typed access to an item layout holding an image, a ConstraintLayout container and a text
 * view, with static factories for it. The inflate overloads route to inflateInternal with
 * layout_simple_choose_item, bind wraps an existing view, and the forms without a component use
 * the default one. No variables or observed fields are declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class SimpleChooseItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final YSTextview text;

  /**
   * Subclasses pass the views by position, so the order icon, container, text is part of the
   * contract; each view is stored once in a final field.
   */
  public SimpleChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ConstraintLayout container, YSTextview text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.text = text;
  }

  @NonNull
  public static SimpleChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the item's root are not turned into
    // LayoutParams until the view is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true, the item is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is named three times in this class (both inflateInternal calls and bind), and
    // all three must stay in agreement.
    return ViewDataBinding.<SimpleChooseItemBinding>inflateInternal(inflater, R.layout.layout_simple_choose_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SimpleChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimpleChooseItemBinding>inflateInternal(inflater, R.layout.layout_simple_choose_item, null, false, component);
  }

  public static SimpleChooseItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleChooseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning an instance of this type.
    return (SimpleChooseItemBinding)bind(component, view, R.layout.layout_simple_choose_item);
  }
}
