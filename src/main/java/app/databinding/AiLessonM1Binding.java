/*
 * Declares the binding for the ai_m1 layout. It holds the AILessonM1View child and a bindable
 * PictureTextState, and its static inflate and bind overloads create an instance or attach one to
 * an existing view. The overloads without a component argument fill in the default binding
 * component and forward to the deprecated ones, which pass R.layout.ai_m1 to ViewDataBinding.
 * Setting the state goes through the abstract setM1vm, so a concrete subclass decides how the
 * value reaches the views.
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
import com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM1View;

import ai.lesson.viewmodel.PictureTextState;

public abstract class AiLessonM1Binding extends ViewDataBinding {
  @NonNull
  public final AILessonM1View m1View;

  @Bindable
  public PictureTextState m1vm;

  /**
   * Passes the component, root and count of observed fields up to ViewDataBinding, and keeps the
   * child view the caller has already resolved.
   */
  public AiLessonM1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AILessonM1View m1View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.m1View = m1View;
  }

  public abstract void setM1vm(@Nullable PictureTextState m1vm);

  @Nullable
  public PictureTextState getM1vm() {
    // Returns the field as it currently stands, which may be null.
    return m1vm;
  }

  @NonNull
  public static AiLessonM1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiLessonM1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiLessonM1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiLessonM1Binding>inflateInternal(inflater, R.layout.ai_m1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AiLessonM1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AiLessonM1Binding>inflateInternal(inflater, R.layout.ai_m1, null, false, component);
  }

  public static AiLessonM1Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiLessonM1Binding bind(@NonNull View view, @Nullable Object component) {
    return (AiLessonM1Binding)ViewDataBinding.bind(component, view, R.layout.ai_m1);
  }
}
