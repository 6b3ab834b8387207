/*
 * Holds a left and a right dialog view from the layout_ai_message_6 layout, together with the
 * bindable variable m6vm of type SentenceInputState. The two views are fixed at construction. m6vm
 * is set later through the abstract setM6vm and read with getM6vm. Inflate builds a new view tree,
 * while bind wraps one already inflated from the same layout.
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
import com.dorsara.cn.widget.LeftDialogView;
import com.dorsara.cn.widget.RightDialogView;

public abstract class LayoutAiMessage6Binding extends ViewDataBinding {
  @NonNull
  public final LeftDialogView leftDialogView;

  @NonNull
  public final RightDialogView rightDialogView;

  /**
   * Starts null because the constructor does not receive it. getM6vm sees only what was last
   * stored here, whether by setM6vm or by a direct assignment.
   */
  @Bindable
  public SentenceInputState m6vm;

  /**
   * Only the two dialog views are stored. _localFieldCount passes straight through to
   * ViewDataBinding.
   */
  public LayoutAiMessage6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LeftDialogView leftDialogView, RightDialogView rightDialogView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftDialogView = leftDialogView;
    this.rightDialogView = rightDialogView;
  }

  /**
   * Abstract, and the annotation allows null. The subclass decides how the stored state is pushed
   * into the two dialog views.
   */
  public abstract void setM6vm(@Nullable SentenceInputState m6vm);

  @Nullable
  public SentenceInputState getM6vm() {
    return m6vm;
  }

  @NonNull
  public static LayoutAiMessage6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAiMessage6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiMessage6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_ai_message_6 under root. attachToRoot decides whether the result is also
    // added to root, following LayoutInflater's rules.
    return ViewDataBinding.<LayoutAiMessage6Binding>inflateInternal(inflater, R.layout.layout_ai_message_6, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAiMessage6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAiMessage6Binding>inflateInternal(inflater, R.layout.layout_ai_message_6, null, false, component);
  }

  public static LayoutAiMessage6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAiMessage6Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_ai_message_6, using the given component, which may
    // be null.
    return (LayoutAiMessage6Binding)bind(component, view, R.layout.layout_ai_message_6);
  }
}
