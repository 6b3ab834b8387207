/*
 * Holds the one lesson view of the ai_m8 layout plus a bindable state object, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * non-deprecated factory passes DataBindingUtil.getDefaultComponent() to a deprecated overload,
 * which does the work through ViewDataBinding.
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

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM8VIew;

import ai.lesson.viewmodel.ContinueSelectState;

public abstract class AiM8Binding extends ViewDataBinding {
  @NonNull
  public final AILessonM8VIew m8View;

  /**
   * Stays null until a state is set; writing this public field directly skips whatever the
   * concrete subclass does in setM8vm.
   */
  @Bindable
  public ContinueSelectState m8vm;

  public AiM8Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AILessonM8VIew m8View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.m8View = m8View;
  }

  /**
   * The concrete binding supplies the body, so callers should go through this setter rather than
   * the field.
   */
  public abstract void setM8vm(@Nullable ContinueSelectState m8vm);

  @Nullable
  public ContinueSelectState getM8vm() {
    return m8vm;
  }

  @NonNull
  public static AiM8Binding inflateFrom(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root view detached.
    return inflateFrom(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiM8Binding inflateFrom(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateFrom(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiM8Binding inflateFrom(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the returned
    // root view is not added to it.
    return ViewDataBinding.<AiM8Binding>inflateInternal(inflater, R.layout.ai_m8, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AiM8Binding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AiM8Binding>inflateInternal(inflater, R.layout.ai_m8, null, false, component);
  }

  public static AiM8Binding bindFrom(@NonNull View view) {
    return bindFrom(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiM8Binding bindFrom(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ai_m8.
    return (AiM8Binding)bind(component, view, R.layout.ai_m8);
  }
}
