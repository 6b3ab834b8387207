/*
 * Exposes the ConstraintLayout, the two TextViews and the StateLabelText of layout_formula_view as
 * final fields, with no bindable variables. An instance comes from the inflate overloads, which
 * build the tree, or from bind, which wraps an existing one. The overloads without a component
 * argument supply DataBindingUtil's default component and forward to the deprecated forms, which
 * do the work through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.StateLabelText;

public abstract class FormulaViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView formula;

  @NonNull
  public final StateLabelText label1;

  /**
   * formula and contentText are both TextView and must be passed in that order. Swapping them
   * compiles but puts title text in the content slot.
   */
  public FormulaViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView formula, TextView contentText, StateLabelText label1,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formula = formula;
    this.contentText = contentText;
    // label1 and container have types that no other parameter shares, so unlike the two TextViews,
    // swapping them by mistake gives a compile error.
    this.label1 = label1;
    this.container = container;
  }

  @NonNull
  public static FormulaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormulaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormulaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormulaViewBinding>inflateInternal(inflater, R.layout.layout_formula_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FormulaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attaching leave the returned tree without a parent, and the caller must
    // add it to a container before it shows.
    return ViewDataBinding.<FormulaViewBinding>inflateInternal(inflater, R.layout.layout_formula_view, null, false, component);
  }

  public static FormulaViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormulaViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FormulaViewBinding)bind(component, view, R.layout.layout_formula_view);
  }
}
