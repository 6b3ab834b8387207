/*
 * Wraps the layout_i_speak_item layout and exposes a constraint layout and one text view as final
 * fields. Inflation goes through ViewDataBinding.inflateInternal and binding an existing view goes
 * through ViewDataBinding.bind. The component-free overloads substitute
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated component overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class ISpeakItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemMain;

  @NonNull
  public final YSTextview ysTextView;

  public ISpeakItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemMain, YSTextview ysTextView) {
    // The superclass keeps the root view, while itemMain is stored separately, so itemMain need
    // not be the same object as getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMain = itemMain;
    this.ysTextView = ysTextView;
  }

  @NonNull
  public static ISpeakItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ISpeakItemBinding inflateLayoutWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the item that parent's layout parameters and
    // leaves adding the view to the caller.
    return inflateLayoutWithAttachAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ISpeakItemBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ISpeakItemBinding>inflateInternal(inflater, R.layout.layout_i_speak_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ISpeakItemBinding inflateLayoutWithAttachAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ISpeakItemBinding>inflateInternal(inflater, R.layout.layout_i_speak_item, root, attachToRoot, component);
  }

  public static ISpeakItemBinding bindLayout(@NonNull View view) {
    return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ISpeakItemBinding bindLayoutWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding cast to this type; the view must be the root of a tree inflated from
    // layout_i_speak_item.
    return (ISpeakItemBinding)bind(component, view, R.layout.layout_i_speak_item);
  }
}
