/*
 * Typed handle for the activity_char_lesson layout, holding a header bar, a name label, two
 * progress views and a fragment container, all captured once in the constructor. The vm field is
 * its only mutable state. setVm is abstract, so a subclass decides how a new view model reaches
 * the views, while getVm simply reads the field. Each inflate and bind overload routes to
 * ViewDataBinding with R.layout.activity_char_lesson, and the shorter overloads fill in the
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CustomProgressBar;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

import app.belvolia.viewmodel.BelvoLiaViewModel;

/**
 * Binding for activity_char_lesson; besides its views it carries a bindable BelvoLiaViewModel.
 */
public abstract class ActivityBelvoLiaBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview fragmentName;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final YSProgressBar lessonProgress;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @Bindable
  public BelvoLiaViewModel vm;

  /**
   * Every view argument has a distinct type, so a misordered call fails to compile instead of
   * wiring a view to the wrong field.
   */
  public ActivityBelvoLiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview fragmentName, HeaderBar headerBar, CustomProgressBar progressBar,
      YSProgressBar lessonProgress, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentName = fragmentName;
    this.headerBar = headerBar;
    this.progressBar = progressBar;
    this.lessonProgress = lessonProgress;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setVm(@Nullable BelvoLiaViewModel vm);

  @Nullable
  public BelvoLiaViewModel getVm() {
    // Returns the field as stored, which is null until a view model is assigned.
    return vm;
  }

  @NonNull
  public static ActivityBelvoLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBelvoLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached view with no parent layout params; the caller must attach getRoot().
    return ViewDataBinding.<ActivityBelvoLiaBinding>inflateInternal(inflater, R.layout.activity_char_lesson, null, false, component);
  }

  public static ActivityBelvoLiaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBelvoLiaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_char_lesson inflation.
    return (ActivityBelvoLiaBinding)bind(component, view, R.layout.activity_char_lesson);
  }

  @NonNull
  public static ActivityBelvoLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBelvoLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params, and attachToRoot true also adds the view to
    // it.
    return ViewDataBinding.<ActivityBelvoLiaBinding>inflateInternal(inflater, R.layout.activity_char_lesson, root, attachToRoot, component);
  }
}
