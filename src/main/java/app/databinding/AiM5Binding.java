/*
 * Wraps the ai_m5 layout as a data binding that exposes its AILessonM5View and one bindable
 * TextItemState. Every static factory ends in either inflateInternal or bind with R.layout.ai_m5.
 * When the caller gives no component, DataBindingUtil's default DataBindingComponent is passed.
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

import ai.lesson.viewmodel.TextItemState;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM5View;

public abstract class AiM5Binding extends ViewDataBinding {
  /**
   * Abstract, so the concrete binding decides how m5vm is stored and when the views refresh. The
   * constructor here never assigns the field.
   */
  public abstract void setM5vm(@Nullable TextItemState m5vm);

  /**
   * Reads the field directly, so it stays null until setM5vm or a direct assignment fills it.
   */
  @Nullable
  public TextItemState getM5vm() {
    return m5vm;
  }

  @Bindable
  public TextItemState m5vm;
  
  @NonNull
  public final AILessonM5View m5View;
  
  
  @SuppressWarnings("SpellCheckingInspection")
  public AiM5Binding(Object _bindingComponent, View _root, int _localFieldCount,
                        AILessonM5View m5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.m5View = m5;
  }
  
  
  /**
   * Inflates with a null parent and attachToRoot false, so the root comes back detached and no
   * container supplies its layout parameters.
   */
  @NonNull
  public static AiM5Binding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static AiM5Binding inflateViewInGroup(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewInGroupWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static AiM5Binding inflateViewInGroupWith(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
    return ViewDataBinding.<AiM5Binding>inflateInternal(inflater, R.layout.ai_m5, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static AiM5Binding inflateViewWith(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
    return ViewDataBinding.<AiM5Binding>inflateInternal(inflater, R.layout.ai_m5, null, false, component);
  }
  
  
  public static AiM5Binding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
  
  
  @Deprecated
  public static AiM5Binding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (AiM5Binding)bind(component, view, R.layout.ai_m5);
  }
}
