/*
 * Binds the ai_m3 layout and exposes its single AILessonM3View together with a bindable PicItem
 * named m3vm. Instances come from the inflate overloads, which pass R.layout.ai_m3 to
 * inflateInternal, or from bind on an existing view. A subclass supplies setM3vm and the
 * constructor wiring.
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

import ai.lesson.viewmodel.PicItem;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM3View;

public abstract class AiM3Binding extends ViewDataBinding {
  @NonNull
  public final AILessonM3View m3View;

  /**
   * Stored by the subclass's setM3vm and read back through getM3vm; null is allowed.
   */
  @Bindable
  public PicItem m3vm;

  public AiM3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AILessonM3View m3View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.m3View = m3View;
  }

  public abstract void setM3vm(@Nullable PicItem m3vm);

  @Nullable
  public PicItem getM3vm() {
    return m3vm;
  }

  @NonNull
  public static AiM3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiM3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component because the caller does not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiM3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiM3Binding>inflateInternal(inflater, R.layout.ai_m3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AiM3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot set to false, so the
    // returned root is detached.
    return ViewDataBinding.<AiM3Binding>inflateInternal(inflater, R.layout.ai_m3, null, false, component);
  }

  public static AiM3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiM3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which layout the view must come from; the result is then cast to
    // this type.
    return (AiM3Binding)bind(component, view, R.layout.ai_m3);
  }
}
