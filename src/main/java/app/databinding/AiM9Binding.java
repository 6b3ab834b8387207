/*
 * Abstract data-binding type for the ai_m9 layout, exposing its AILessonM9View and a bindable
 * SentenceItemState2. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.ai_m9, so callers get back whatever
 * concrete subclass the binding runtime produces for that layout.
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
import com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM9View;

import ai.lesson.viewmodel.SentenceItemState2;

public abstract class AiM9Binding extends ViewDataBinding {
  @NonNull
  public final AILessonM9View m9View;

  /**
   * getM9vm returns this field. Because it is public, assigning it directly skips setM9vm and
   * whatever rebinding that subclass method schedules.
   */
  @Bindable
  public SentenceItemState2 vm;

  public AiM9Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AILessonM9View m9View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.m9View = m9View;
  }

  @Nullable
  public SentenceItemState2 getM9vm() {
    return vm;
  }

  /**
   * The concrete subclass implements this, so the rule for storing the value and requesting a
   * rebind lives there.
   */
  public abstract void setM9vm(@Nullable SentenceItemState2 vm);

  @NonNull
  public static AiM9Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's current default component, so it behaves like the
    // deprecated overload called with that default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiM9Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout params are not resolved against
    // any parent. Use the three-argument overload when a parent is known.
    return ViewDataBinding.<AiM9Binding>inflateInternal(inflater, R.layout.ai_m9, null, false, component);
  }

  @NonNull
  public static AiM9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiM9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiM9Binding>inflateInternal(inflater, R.layout.ai_m9, root, attachToRoot, component);
  }

  public static AiM9Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiM9Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from ai_m9.
    return (AiM9Binding)bind(component, view, R.layout.ai_m9);
  }
}
