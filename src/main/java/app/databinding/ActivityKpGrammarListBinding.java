/*
 * Exposes the toolbar, the flash card button and the RecyclerView of activity_kp_grammar_list, and
 * carries one bindable PracticeViewModel variable. Inflation and binding route to the data binding
 * runtime with that layout id, filling in the default component when none is given. The variable
 * is written through the abstract setVm, whose body belongs to a concrete subclass, and read back
 * through getVm.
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

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;

import app.course.download.PracticeViewModel;

public abstract class ActivityKpGrammarListBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar toolbar;

  @NonNull
  public final LessonButton flashCardButton;

  /**
   * Public and non-final so that the implementing setter can store into it. It holds null until a
   * value is assigned.
   */
  @Bindable
  public PracticeViewModel vm;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only the three views are constructor arguments. The variable is not one, so it starts out
   * null.
   */
  public ActivityKpGrammarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar toolbar, LessonButton flashCardButton, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.flashCardButton = flashCardButton;
    this.rv = rv;
  }

  /**
   * The body lives in a concrete subclass; the annotation allows null.
   */
  public abstract void setVm(@Nullable PracticeViewModel vm);

  /**
   * Returns the field directly, so the result is null before any value is set.
   */
  @Nullable
  public PracticeViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ActivityKpGrammarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKpGrammarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKpGrammarListBinding>inflateInternal(inflater, R.layout.activity_kp_grammar_list, null, false, component);
  }

  /**
   * Forwards with the default component. Root and attachToRoot pass through unchanged and follow
   * LayoutInflater rules.
   */
  @NonNull
  public static ActivityKpGrammarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKpGrammarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKpGrammarListBinding>inflateInternal(inflater, R.layout.activity_kp_grammar_list, root, attachToRoot, component);
  }

  public static ActivityKpGrammarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKpGrammarListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityKpGrammarListBinding)bind(component, view, R.layout.activity_kp_grammar_list);
  }
}
