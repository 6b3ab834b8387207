/*
 * Binds layout_ai_message_9, exposing its RightDialogView as dialog and holding a
 * SentenceItemState2 view model in the bindable field mM9vm. Callers store the model through
 * setM9vm, which is left abstract here, and read it back with getM9vm. The static inflate and bind
 * overloads all resolve to the same layout id, adding DataBindingUtil's default component when
 * none is passed.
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

import ai.lesson.viewmodel.SentenceItemState2;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.RightDialogView;

public abstract class AiMessage9Binding extends ViewDataBinding {
  @NonNull
  public final RightDialogView dialog;

  @Bindable
  public SentenceItemState2 mM9vm;

  public AiMessage9Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RightDialogView dialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialog = dialog;
  }

  public abstract void setM9vm(@Nullable SentenceItemState2 m9vm);

  @Nullable
  public SentenceItemState2 getM9vm() {
    // Returns the field as it stands. It is null until a model is stored, since Java starts object
    // fields at null.
    return mM9vm;
  }

  @NonNull
  public static AiMessage9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiMessage9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiMessage9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiMessage9Binding>inflateInternal(inflater, R.layout.layout_ai_message_9, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AiMessage9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AiMessage9Binding>inflateInternal(inflater, R.layout.layout_ai_message_9, null, false, component);
  }

  public static AiMessage9Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiMessage9Binding bind(@NonNull View view, @Nullable Object component) {
    return (AiMessage9Binding)bind(component, view, R.layout.layout_ai_message_9);
  }
}
