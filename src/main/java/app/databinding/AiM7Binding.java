/*
 * Typed handle on the ai_m7 layout: an abstract ViewDataBinding holding the layout's
 * AILessonM7View and a GuideSentenceState property. Every static bind and inflate overload ends in
 * the base class's bind or inflateInternal with R.layout.ai_m7. The shorter overloads only supply
 * DataBindingUtil's default component and, for inflate(inflater), no parent with attachToRoot
 * false.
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
import com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM7View;

import ai.lesson.viewmodel.GuideSentenceState;

public abstract class AiM7Binding extends ViewDataBinding {
  @NonNull
  public final AILessonM7View m7View;

  @Bindable
  public GuideSentenceState mM7vm;

  public AiM7Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AILessonM7View m7View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.m7View = m7View;
  }

  /**
   * Left abstract, so storing the value and any rebind it triggers belong to a concrete subclass.
   */
  public abstract void setM7vm(@Nullable GuideSentenceState m7vm);

  @Nullable
  public GuideSentenceState getM7vm() {
    return mM7vm;
  }

  public static AiM7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiM7Binding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.ai_m7 tells the library which binding class to build for the view; the cast then
    // narrows the result to this type.
    return (AiM7Binding)bind(component, view, R.layout.ai_m7);
  }

  @NonNull
  public static AiM7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiM7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiM7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (AiM7Binding)inflateInternal(inflater, R.layout.ai_m7, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AiM7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AiM7Binding)inflateInternal(inflater, R.layout.ai_m7, null, false, component);
  }
}
