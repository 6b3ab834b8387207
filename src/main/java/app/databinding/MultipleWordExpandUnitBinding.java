/*
 * Holds the container, text and divider views of the mutiple_word_component_expand_view_unit
 * layout, which a concrete subclass supplies through the constructor. Each inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.MotherLocaleTextView;

public abstract class MultipleWordExpandUnitBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MotherLocaleTextView text;

  @NonNull
  public final View divider;

  /**
   * Stores the three views as final fields, and _localFieldCount goes straight to ViewDataBinding.
   */
  public MultipleWordExpandUnitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, MotherLocaleTextView text, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.text = text;
    this.divider = divider;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not added to any
   * ViewGroup.
   */
  @NonNull
  public static MultipleWordExpandUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultipleWordExpandUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultipleWordExpandUnitBinding>inflateInternal(inflater, R.layout.mutiple_word_component_expand_view_unit, null, false, component);
  }

  @NonNull
  public static MultipleWordExpandUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultipleWordExpandUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultipleWordExpandUnitBinding>inflateInternal(inflater, R.layout.mutiple_word_component_expand_view_unit, root, attachToRoot, component);
  }

  public static MultipleWordExpandUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultipleWordExpandUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (MultipleWordExpandUnitBinding)bind(component, view, R.layout.mutiple_word_component_expand_view_unit);
  }
}
