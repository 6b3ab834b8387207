/*
 * Binds the layout_ai_message_3 layout, made up of an AvatarView, a YSTextview and a
 * ConstraintLayout, to one bindable PicItem held in m3vm. inflate creates the tree from
 * R.layout.layout_ai_message_3, and bind wraps an existing root. The overloads without a component
 * use DataBindingUtil.getDefaultComponent(). The three view fields are final, while m3vm changes
 * through the abstract setM3vm that a subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ai.lesson.viewmodel.PicItem;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AvatarView;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutAiMessage3Binding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final YSTextview textView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * m3vm is null until assigned, and getM3vm returns the field as is, so readers must handle null.
   */
  @Bindable
  public PicItem m3vm;

  public LayoutAiMessage3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, YSTextview textView, ConstraintLayout constraintLayout) {
    // The base binding gets the root and local field count first; the view references are then
    // stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.textView = textView;
    this.constraintLayout = constraintLayout;
  }

  /**
   * Abstract, so how m3vm is stored and reflected in the views is left to the concrete subclass.
   */
  public abstract void setM3vm(@Nullable PicItem m3vm);

  @Nullable
  public PicItem getM3vm() {
    return m3vm;
  }

  @NonNull
  public static LayoutAiMessage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAiMessage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiMessage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root, but the returned binding still refers to this
    // layout's own views.
    return ViewDataBinding.<LayoutAiMessage3Binding>inflateInternal(inflater, R.layout.layout_ai_message_3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAiMessage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAiMessage3Binding>inflateInternal(inflater, R.layout.layout_ai_message_3, null, false, component);
  }

  public static LayoutAiMessage3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAiMessage3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_ai_message_3 tree, matching the layout id passed
    // along.
    return (LayoutAiMessage3Binding)bind(component, view, R.layout.layout_ai_message_3);
  }
}
