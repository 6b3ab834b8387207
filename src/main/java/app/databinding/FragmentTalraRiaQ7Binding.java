/*
 * Binds the fragment_ja_kana_q7 layout and exposes ten of its views as final fields, among them
 * two RecyclerViews, two GradientLayouts and two LinearLayouts. Overloads without a component
 * supply DataBindingUtil's default component, and every path ends in ViewDataBinding with
 * R.layout.fragment_ja_kana_q7.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;

public abstract class FragmentTalraRiaQ7Binding extends ViewDataBinding {
  /**
   * topGradient and bottomGradient share a type, so the constructor's argument order alone decides
   * which view each holds.
   */
  @NonNull
  public final GradientLayout topGradient;

  @NonNull
  public final LessonButton actionButton;

  @NonNull
  public final LinearLayout topLinear;

  /**
   * mainRecycler and secondRecycler are both RecyclerView, and topLinear and bottomLinear both
   * LinearLayout; swapping their arguments compiles yet wires the wrong views.
   */
  @NonNull
  public final RecyclerView mainRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final GradientLayout bottomGradient;

  public FragmentTalraRiaQ7Binding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientLayout topGradient, LessonButton actionButton, LinearLayout topLinear,
      RecyclerView mainRecycler, NestedScrollView scrollView, RecyclerView secondRecycler,
      LinearLayout bottomLinear, FrameLayout frameContainer, View divider,
      GradientLayout bottomGradient) {
    // ViewDataBinding is set up before the ten fields are assigned, and no argument is checked for
    // null.
    super(_bindingComponent, _root, _localFieldCount);
    this.topGradient = topGradient;
    this.actionButton = actionButton;
    this.topLinear = topLinear;
    this.mainRecycler = mainRecycler;
    this.scrollView = scrollView;
    this.secondRecycler = secondRecycler;
    this.bottomLinear = bottomLinear;
    this.frameContainer = frameContainer;
    this.divider = divider;
    this.bottomGradient = bottomGradient;
  }

  @NonNull
  public static FragmentTalraRiaQ7Binding inflate(@NonNull LayoutInflater inflater) {
    // Ends with a null parent and attachToRoot false, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTalraRiaQ7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTalraRiaQ7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root straight away; false only lets root supply layout
    // parameters.
    return ViewDataBinding.<FragmentTalraRiaQ7Binding>inflateInternal(inflater, R.layout.fragment_ja_kana_q7, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTalraRiaQ7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTalraRiaQ7Binding>inflateInternal(inflater, R.layout.fragment_ja_kana_q7, null, false, component);
  }

  public static FragmentTalraRiaQ7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTalraRiaQ7Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_ja_kana_q7, the layout every factory
    // here uses.
    return (FragmentTalraRiaQ7Binding)bind(component, view, R.layout.fragment_ja_kana_q7);
  }
}
