/*
 * Binds the ai_m6 layout, which exposes one view, an AILessonM6View, and one bindable
 * SentenceInputState variable. The state setter is abstract and the getter reads the mM6vm field,
 * so what getM6vm returns depends on what the implementing subclass stores. Instances come from
 * inflate, which creates the tree, or from bind, which wraps an existing tree; the overloads
 * without a component forward DataBindingUtil's default component.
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

import ai.lesson.viewmodel.SentenceInputState;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM6View;

public abstract  class AiM6Binding extends ViewDataBinding {

  @NonNull
  public final AILessonM6View m6View;

  /**
   * Starts as null, and getM6vm returns it unchanged.
   */
  @Bindable
  public SentenceInputState mM6vm;

  public AiM6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AILessonM6View m6View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.m6View = m6View;
  }

  /**
   * Abstract so the implementing binding decides how a new state is stored and which view
   * expressions refresh.
   */
  public abstract void setM6vm(@Nullable SentenceInputState m6vm);

  @Nullable
  public SentenceInputState getM6vm() {
    return mM6vm;
  }

  @NonNull
  public static AiM6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiM6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiM6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (AiM6Binding)ViewDataBinding.inflateInternal(inflater, R.layout.ai_m6, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AiM6Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return (AiM6Binding)ViewDataBinding.inflateInternal(inflater, R.layout.ai_m6, null, false, component);
  }

  public static AiM6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiM6Binding bind(@NonNull View view, @Nullable Object component) {
    return (AiM6Binding)bind(component, view, R.layout.ai_m6);
  }
}
