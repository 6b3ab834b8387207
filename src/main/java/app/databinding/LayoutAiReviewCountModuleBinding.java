/*
 * Wraps the layout_ai_review_count_module layout, exposing eleven views as final fields, among
 * them five text views and a Material Components SwitchMaterial. There are no bindable variables,
 * so the class offers only factories. inflate builds a new tree and bind attaches to one that
 * exists. The overloads without a component use DataBindingUtil's default, and all routes pass
 * this layout id to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutAiReviewCountModuleBinding extends ViewDataBinding {
  @NonNull
  public final TextView c10;

  @NonNull
  public final TextView c15;

  @NonNull
  public final TextView c20;

  @NonNull
  public final TextView c30;

  @NonNull
  public final TextView c5;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final YSTextview countTitle;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final SwitchMaterial switchBtn;

  @NonNull
  public final YSTextview ysTextViewSecondary;

  /**
   * In the parameter list, c5 comes after c30, not first. Positional arguments must follow this
   * order, not the numeric order of the names.
   */
  public LayoutAiReviewCountModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView c10, TextView c15, TextView c20,
      TextView c30, TextView c5, LinearLayout countLayout, YSTextview countTitle,
      RelativeLayout relativeLayout, LinearLayout secondLinearLayout, SwitchMaterial switchBtn,
      YSTextview ysTextViewSecondary) {
    // The component, root and field count go to ViewDataBinding first. Each view is then stored
    // once and cannot be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.c10 = c10;
    this.c15 = c15;
    this.c20 = c20;
    this.c30 = c30;
    this.c5 = c5;
    this.countLayout = countLayout;
    this.countTitle = countTitle;
    this.relativeLayout = relativeLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.switchBtn = switchBtn;
    this.ysTextViewSecondary = ysTextViewSecondary;
  }

  @NonNull
  public static LayoutAiReviewCountModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // This leads to inflateInternal with no parent and no attach, producing a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAiReviewCountModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the caller's root and attach choice along with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiReviewCountModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root and this binding is returned.
    return ViewDataBinding.<LayoutAiReviewCountModuleBinding>inflateInternal(inflater, R.layout.layout_ai_review_count_module, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAiReviewCountModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here, so the caller must add the root view to a parent.
    return ViewDataBinding.<LayoutAiReviewCountModuleBinding>inflateInternal(inflater, R.layout.layout_ai_review_count_module, null, false, component);
  }

  public static LayoutAiReviewCountModuleBinding bind(@NonNull View view) {
    // This delegates with DataBindingUtil's current default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAiReviewCountModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match layout_ai_review_count_module for the cast to this type to hold.
    return (LayoutAiReviewCountModuleBinding)bind(component, view, R.layout.layout_ai_review_count_module);
  }
}
