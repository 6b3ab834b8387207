/*
 * Gives typed access to the header bar, the flashcard LessonButton and the RecyclerView of the
 * activity_kp_word_list layout, plus a bindable ReviewViewModel. Callers get an instance from
 * inflate or bind; the short overloads forward DataBindingUtil's default component. A view model
 * is then supplied through setVm, which a subclass implements, and getVm reads back the mVm field.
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
import androidx.recyclerview.widget.RecyclerView;

import app.course.download.ReviewViewModel;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;

public abstract class KpWordListBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar tv;

  @NonNull
  public final LessonButton flashcard;

  @NonNull
  public final RecyclerView rv;

  @Bindable
  public ReviewViewModel mVm;

  /**
   * header, lessonButton and rv are stored in parameter order and never reassigned.
   */
  public KpWordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar tv, LessonButton flashcard, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
    this.flashcard = flashcard;
    this.rv = rv;
  }

  /**
   * Abstract, so the layout-specific subclass decides how the model is stored and which bound
   * views refresh; null is accepted.
   */
  public abstract void setVm(@Nullable ReviewViewModel vm);

  @Nullable
  public ReviewViewModel getVm() {
    // Returns null if no view model has been set.
    return mVm;
  }

  @NonNull
  public static KpWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KpWordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KpWordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KpWordListBinding>inflateInternal(inflater, R.layout.activity_kp_word_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KpWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result stays detached until the caller adds it to a
    // container.
    return ViewDataBinding.<KpWordListBinding>inflateInternal(inflater, R.layout.activity_kp_word_list, null, false, component);
  }

  public static KpWordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KpWordListBinding bind(@NonNull View view, @Nullable Object component) {
    return (KpWordListBinding)bind(component, view, R.layout.activity_kp_word_list);
  }
}
