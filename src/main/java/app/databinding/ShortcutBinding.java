/*
 * Abstract data-binding type for the activity_shortcut layout. It exposes six views as final
 * fields and a bindable LessonViewModel read through getVm and written through the abstract setVm.
 * The static inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.activity_shortcut, and the bind overloads call the inherited bind with the same id.
 * Forms without a component fill in DataBindingUtil's default, so every path yields the subclass
 * the runtime registers for this layout.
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
import com.dorsara.cn.widget.HeartView;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

import app.lesson.quiz.LessonViewModel;

public abstract class ShortcutBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview fragmentName;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final HeartView heartView;

  @NonNull
  public final CustomProgressBar customProgressBar;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * getVm returns this field. Writing it directly, since it is public, does not go through setVm
   * and so triggers none of that method's subclass logic.
   */
  @Bindable
  public LessonViewModel vm;

  /**
   * The six views are assigned in parameter order after the superclass is built with the given
   * component, root and local field count.
   */
  public ShortcutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview fragmentName, HeaderBar headerBar, HeartView heartView, CustomProgressBar customProgressBar,
      YSProgressBar progressBar, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentName = fragmentName;
    this.headerBar = headerBar;
    this.heartView = heartView;
    this.customProgressBar = customProgressBar;
    this.progressBar = progressBar;
    this.fragmentContainer = fragmentContainer;
  }

  @Nullable
  public LessonViewModel getVm() {
    return vm;
  }

  /**
   * The concrete subclass decides how the model is stored and when views are refreshed.
   */
  public abstract void setVm(@Nullable LessonViewModel vm);

  @NonNull
  public static ShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, equivalent to the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root's layout params come only from the layout file.
    return ViewDataBinding.<ShortcutBinding>inflateInternal(inflater, R.layout.activity_shortcut, null, false, component);
  }

  @NonNull
  public static ShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the inflated hierarchy to that root.
    return ViewDataBinding.<ShortcutBinding>inflateInternal(inflater, R.layout.activity_shortcut, root, attachToRoot, component);
  }

  public static ShortcutBinding bind(@NonNull View view) {
    // The view passed here must be the root of an activity_shortcut hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShortcutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for activity_shortcut. A view from another layout would not yield
    // this type.
    return (ShortcutBinding)bind(component, view, R.layout.activity_shortcut);
  }
}
