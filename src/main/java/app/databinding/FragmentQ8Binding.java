/*
 * Binds the fragment_q8 layout, keeping its seven views in final fields alongside two bindable
 * variables: a WordAdapter2 and a QuestionViewModel2. Creation goes through inflate for a new tree
 * or bind for an existing one. Both paths reach ViewDataBinding with the fragment_q8 layout id and
 * a component, which is DataBindingUtil's default unless the caller passes one. The variables
 * change through abstract setters implemented by a concrete subclass, and the getters return the
 * same public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.adapter3.WordAdapter2;
import app.quiz.viewmodel.QuestionViewModel2;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ8Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final YSTextview ysTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview ysTextViewSecondary;

  /**
   * This is kept apart from recyclerView. A direct field write does not run setAdapter, so the
   * layout may keep using the previous adapter.
   */
  @Bindable
  public WordAdapter2 adapter;

  /**
   * As with adapter, update it through setQvm so that the setter's work is not skipped.
   */
  @Bindable
  public QuestionViewModel2 qvm;

  public FragmentQ8Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, GradientLayout gradientLayout, RelativeLayout main,
      YSTextview ysTextView, RecyclerView recyclerView, NestedScrollView scrollView,
      YSTextview ysTextViewSecondary) {
    // The super call hands the component, root and local field count to ViewDataBinding. The final
    // fields are then each set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.gradientLayout = gradientLayout;
    this.main = main;
    this.ysTextView = ysTextView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.ysTextViewSecondary = ysTextViewSecondary;
  }

  public abstract void setAdapter(@Nullable WordAdapter2 adapter);

  @Nullable
  public WordAdapter2 getAdapter() {
    // The value is null until the field is filled.
    return adapter;
  }

  public abstract void setQvm(@Nullable QuestionViewModel2 qvm);

  @Nullable
  public QuestionViewModel2 getQvm() {
    // This reads qvm directly. Any value written by setQvm shows up here only if the
    // implementation stores it in this field.
    return qvm;
  }

  @NonNull
  public static FragmentQ8Binding inflate(@NonNull LayoutInflater inflater) {
    // This ends in a detached tree: a null parent and no attach, reached through the component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This adds the default component and keeps the caller's parent and flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, and the binding is still what gets
    // returned.
    return ViewDataBinding.<FragmentQ8Binding>inflateInternal(inflater, R.layout.fragment_q8, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<FragmentQ8Binding>inflateInternal(inflater, R.layout.fragment_q8, null, false, component);
  }

  public static FragmentQ8Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ8Binding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_q8 tree for this cast to be valid.
    return (FragmentQ8Binding)bind(component, view, R.layout.fragment_q8);
  }
}
