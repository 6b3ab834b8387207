/*
 * Gives typed, final references to seven views from the fragment_q49 layout and holds two bindable
 * variables, a WordAdapter and a WordQuestionViewModel, each with an abstract setter and a plain
 * getter. Instances come from inflate, which builds a new tree from R.layout.fragment_q49, or from
 * bind, which wraps a tree already built from it. Short overloads fill in the default binding
 * component and delegate to the deprecated ones.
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

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;
import app.lesson.adapter3.WordAdapter;
import app.quiz.viewmodel.WordQuestionViewModel;

public abstract class FragmentQ49Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview subtitleText;

  /**
   * Null until setAdapter runs; getAdapter returns it unchanged, so callers must handle null.
   */
  @Bindable
  public WordAdapter adapter;

  /**
   * Null until setQvm runs; it is set through its own setter, apart from adapter.
   */
  @Bindable
  public WordQuestionViewModel qvm;

  /**
   * Each view goes into the final field of the same name; titleText and subtitleText share the
   * YSTextview type, so swapping them still compiles but wires the wrong view.
   */
  public FragmentQ49Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, GradientLayout gradientLayout, RelativeLayout main,
      YSTextview titleText, RecyclerView recyclerView, NestedScrollView scrollView,
      YSTextview subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.gradientLayout = gradientLayout;
    this.main = main;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract; the concrete binding class defines how the adapter is stored and applied, and null
   * is accepted.
   */
  public abstract void setAdapter(@Nullable WordAdapter adapter);

  @Nullable
  public WordAdapter getAdapter() {
    return adapter;
  }

  public abstract void setQvm(@Nullable WordQuestionViewModel qvm);

  @Nullable
  public WordQuestionViewModel getQvm() {
    return qvm;
  }

  @NonNull
  public static FragmentQ49Binding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument overload with no parent and attachToRoot false, so the returned root
    // has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ49Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ49Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as bind, so both entry points yield this binding type.
    return ViewDataBinding.<FragmentQ49Binding>inflateInternal(inflater, R.layout.fragment_q49, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ49Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ49Binding>inflateInternal(inflater, R.layout.fragment_q49, null, false, component);
  }

  public static FragmentQ49Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ49Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result of ViewDataBinding.bind to this type.
    return (FragmentQ49Binding)bind(component, view, R.layout.fragment_q49);
  }
}
