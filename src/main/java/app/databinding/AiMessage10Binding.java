/*
 * Binds the layout_ai_message_10 layout to a RightDialogView field and one bindable
 * SentenceItemState. Callers get an instance from an inflate overload, which builds a new view
 * tree, or from bind, which wraps a view tree that already exists. Each overload without a
 * component argument fills in DataBindingUtil's default component and forwards to the overload
 * that takes one. The state value is written through the abstract setter and read back through the
 * getter.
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

import ai.lesson.viewmodel.SentenceItemState;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RightDialogView;

public abstract class AiMessage10Binding extends ViewDataBinding {
  @NonNull
  public final RightDialogView dialog;

  @Bindable
  public SentenceItemState mM10vm;

  public AiMessage10Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RightDialogView dialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialog = dialog;
  }

  /**
   * This is left abstract so a concrete subclass decides how a new state reaches the views, and
   * null is accepted.
   */
  public abstract void setM10vm(@Nullable SentenceItemState m10vm);

  @Nullable
  public SentenceItemState getM10vm() {
    return mM10vm;
  }

  @NonNull
  public static AiMessage10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiMessage10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiMessage10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiMessage10Binding>inflateInternal(inflater, R.layout.layout_ai_message_10, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AiMessage10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching leave the returned root with no parent and no layout
    // params from one, so the caller adds it to a container itself.
    return ViewDataBinding.<AiMessage10Binding>inflateInternal(inflater, R.layout.layout_ai_message_10, null, false, component);
  }

  public static AiMessage10Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiMessage10Binding bind(@NonNull View view, @Nullable Object component) {
    return (AiMessage10Binding)bind(component, view, R.layout.layout_ai_message_10);
  }
}
