/*
 * Holds typed references to the views of the ai_m10 layout and one bindable SentenceItemState, and
 * offers static factories that either inflate that layout or wrap a view tree already inflated
 * from it. Every inflate path ends in ViewDataBinding.inflateInternal and every bind path ends in
 * bind, both keyed by R.layout.ai_m10. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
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
import com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM10View;

public abstract class AiM10Binding extends ViewDataBinding {
  @NonNull
  public final AILessonM10View lessonView;

  /**
   * Public and writable. Assigning it directly skips setM10vm, so nothing in this class marks the
   * binding dirty; getM10vm simply returns whatever is stored here.
   */
  @Bindable
  public SentenceItemState m10ViewModel;

  public AiM10Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AILessonM10View lessonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonView = lessonView;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and when a rebind is
   * requested.
   */
  public abstract void setM10vm(@Nullable SentenceItemState m10vm);

  @Nullable
  public SentenceItemState getM10vm() {
    return m10ViewModel;
  }

  @NonNull
  public static AiM10Binding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiM10Binding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateViewInGroupWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiM10Binding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means the root's layout_ attributes are dropped and
    // the view is not added anywhere, so the caller must attach binding.getRoot() itself.
    return (AiM10Binding)ViewDataBinding.<AiM10Binding>inflateInternal(inflater, R.layout.ai_m10, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static AiM10Binding inflateViewInGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AiM10Binding)ViewDataBinding.<AiM10Binding>inflateInternal(inflater, R.layout.ai_m10, root, attachToRoot, bindingComponent);
  }

  public static AiM10Binding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiM10Binding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AiM10Binding)bind(bindingComponent, view, R.layout.ai_m10);
  }
}
