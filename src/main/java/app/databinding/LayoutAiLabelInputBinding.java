/*
 * Binds the layout_ai_label_input layout: five views held as final fields, plus three bindable
 * variables, a BlankSentenceState and two ClickCallback values. The variables are read through
 * plain getters and written through abstract setters, which a concrete subclass must implement.
 * The views are fixed at construction. Instances come from the inflate overloads, which inflate
 * the layout with a given or default component, or from bind, which wraps an already inflated
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;

import ai.lesson.viewmodel.BlankSentenceState;
import app.ui.listener.ViewCallbacks.ClickCallback;

public abstract class LayoutAiLabelInputBinding extends ViewDataBinding {
  @NonNull
  public final PowerFlowLayout tagLayout;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final LessonButton sendBtn;

  @NonNull
  public final PowerFlowLayout keyLayout;

  @NonNull
  public final YSTextview labelText;

  /**
   * Bindable variable read by getCvm. Assigning the field directly skips whatever the subclass's
   * setCvm does, so writes should go through the setter.
   */
  @Bindable
  public BlankSentenceState mCvm;

  @Bindable
  public ClickCallback mKeyCallback;

  @Bindable
  public ClickCallback mTagCallback;

  public LayoutAiLabelInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PowerFlowLayout tagLayout, LinearLayout labelContainer, LessonButton sendBtn,
      PowerFlowLayout keyLayout, YSTextview labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagLayout = tagLayout;
    this.labelContainer = labelContainer;
    this.sendBtn = sendBtn;
    this.keyLayout = keyLayout;
    this.labelText = labelText;
  }

  /**
   * Abstract, so the class cannot be instantiated directly. A concrete subclass decides how a new
   * state, possibly null, reaches the views.
   */
  public abstract void setCvm(@Nullable BlankSentenceState cvm);

  @Nullable
  public BlankSentenceState getCvm() {
    return mCvm;
  }

  public abstract void setKeyCallback(@Nullable ClickCallback keyCallback);

  /**
   * Returns the stored key callback, or null if nothing has been stored, since the field starts
   * null.
   */
  @Nullable
  public ClickCallback getKeyCallback() {
    return mKeyCallback;
  }

  public abstract void setTagCallback(@Nullable ClickCallback tagCallback);

  @Nullable
  public ClickCallback getTagCallback() {
    return mTagCallback;
  }

  @NonNull
  public static LayoutAiLabelInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAiLabelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiLabelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAiLabelInputBinding>inflateInternal(inflater, R.layout.layout_ai_label_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAiLabelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned detached.
    return ViewDataBinding.<LayoutAiLabelInputBinding>inflateInternal(inflater, R.layout.layout_ai_label_input, null, false, component);
  }

  public static LayoutAiLabelInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAiLabelInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAiLabelInputBinding)bind(component, view, R.layout.layout_ai_label_input);
  }
}
