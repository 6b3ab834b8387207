/*
 * Gives typed access to a header bar, a CustomProgressBar and a FrameLayout container from the
 * activity_ko_letter_base_lesson layout, plus a bindable QuizViewModel. Instances come from
 * inflate or bind; the overloads without a component argument pass DataBindingUtil's default
 * component to the ones that take one. A caller then supplies the model through setVm, which a
 * subclass implements, and getVm returns whatever mVm holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.kana.lesson.view.QuizViewModel;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.CustomProgressBar;
import com.dorsara.cn.widget.HeaderBar;

public abstract class PrivaDorBaseLessonBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar header;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final FrameLayout container;

  /**
   * This class only reads this field, so it remains null until a subclass writes it.
   */
  @Bindable
  public QuizViewModel mVm;

  public PrivaDorBaseLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar header, CustomProgressBar progressBar, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.progressBar = progressBar;
    this.container = container;
  }

  /**
   * Abstract, so the subclass stores the model and decides which views rebind; null is accepted.
   */
  public abstract void setVm(@Nullable QuizViewModel vm);

  @Nullable
  public QuizViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PrivaDorBaseLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivaDorBaseLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivaDorBaseLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_ko_letter_base_lesson. The bind overloads below look views up under the
    // same id, so every entry point yields this binding type.
    return ViewDataBinding.<PrivaDorBaseLessonBinding>inflateInternal(inflater, R.layout.activity_ko_letter_base_lesson, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PrivaDorBaseLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivaDorBaseLessonBinding>inflateInternal(inflater, R.layout.activity_ko_letter_base_lesson, null, false, component);
  }

  public static PrivaDorBaseLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivaDorBaseLessonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_ko_letter_base_lesson for the lookup to return this type.
    return (PrivaDorBaseLessonBinding)bind(component, view, R.layout.activity_ko_letter_base_lesson);
  }
}
