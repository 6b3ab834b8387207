/*
 * Typed holder for the ai_m4 layout. It keeps the grammar card view and one bindable WordCardItem
 * named m4vm. The static inflate and bind methods all reach ViewDataBinding with the ai_m4 layout
 * id and return the concrete subclass. That subclass receives the card through the constructor and
 * implements setM4vm.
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
import com.dorsara.cn.ui.lesson.aiLesson.layout.JAGrammarCard;

import ai.lesson.viewmodel.WordCardItem;

public abstract class AiM4Binding extends ViewDataBinding {
  @NonNull
  public final JAGrammarCard grammarCard;

  /**
   * Returned by getM4vm. Writes go through the abstract setM4vm, so the field stays null until an
   * implementation assigns it.
   */
  @Bindable
  public WordCardItem m4vm;

  public AiM4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      JAGrammarCard grammarCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grammarCard = grammarCard;
  }

  public abstract void setM4vm(@Nullable WordCardItem m4vm);

  @Nullable
  public WordCardItem getM4vm() {
    return m4vm;
  }

  @NonNull
  public static AiM4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a view that has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiM4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiM4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so the layout id in these two calls
    // decides which layout is built.
    return ViewDataBinding.<AiM4Binding>inflateInternal(inflater, R.layout.ai_m4, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AiM4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AiM4Binding>inflateInternal(inflater, R.layout.ai_m4, null, false, component);
  }

  public static AiM4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiM4Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from ai_m4, the layout id passed to bind.
    return (AiM4Binding)bind(component, view, R.layout.ai_m4);
  }
}
