/*
 * Binds R.layout.activity_base_lesson, which has a HeaderBar, a CustomProgressBar and a content
 * FrameLayout, to a LessonViewModel held in the @Bindable field vm. setVm is abstract, so what
 * happens when a model is supplied is left to the concrete subclass. getVm only reads the field
 * back. The inflate and bind overloads all end in ViewDataBinding calls keyed on the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CustomProgressBar;
import com.dorsara.cn.widget.HeaderBar;

import app.privador.viewmodel.LessonViewModel;

public abstract class BaseLessonBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * A direct write to this public field changes what getVm returns without going through setVm.
   */
  @Bindable
  public LessonViewModel vm;

  public BaseLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar headerBar, CustomProgressBar progressBar, FrameLayout contentFrame) {
    // The three views are stored once after the superclass has taken the root. vm is left unset
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.progressBar = progressBar;
    this.contentFrame = contentFrame;
  }

  public abstract void setVm(@Nullable LessonViewModel vm);

  @Nullable
  public LessonViewModel getVm() {
    // Returns the field as it stands: null if nothing has been stored, otherwise the last value
    // written by setVm or directly.
    return vm;
  }

  @NonNull
  public static BaseLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseLessonBinding>inflateInternal(inflater, R.layout.activity_base_lesson, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false inflates the tree unattached. Layout params on its top element
    // are then dropped.
    return ViewDataBinding.<BaseLessonBinding>inflateInternal(inflater, R.layout.activity_base_lesson, null, false, component);
  }

  public static BaseLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseLessonBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from activity_base_lesson. The binding returned
    // for that id is cast to this type.
    return (BaseLessonBinding)bind(component, view, R.layout.activity_base_lesson);
  }
}
