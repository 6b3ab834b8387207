/*
 * Binds the fragment_q2004 layout, exposing nine views, among them a recycler view, a flow layout
 * and a nested scroll view, plus two bindable variables: a WordOrderViewModel and a
 * SentenceOptionAdapter. The views are fixed at construction. The two variables start null and are
 * meant to change through setQvm and setAdapter, which are abstract here and must be implemented
 * by a concrete subclass, while the getters just read the fields. Instances come from the inflate
 * overloads or from bind on an existing root, and all of them pass fragment_q2004 to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.viewmodel.WordOrderViewModel;
import app.lesson.adapter3.SentenceOptionAdapter;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.PowerFlowLayout;

public abstract class Q2004FragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PowerFlowLayout powerFlowLayout;

  @NonNull
  public final TextView textView;

  /**
   * Public and writable, but assigning it directly skips setQvm, so whatever the concrete setter
   * does on a new value does not run. Null until set.
   */
  @Bindable
  public WordOrderViewModel qvm;

  /**
   * Same rule as qvm: set it through setAdapter. getAdapter returns whatever was last stored here,
   * or null before that.
   */
  @Bindable
  public SentenceOptionAdapter adapter;

  public Q2004FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, LessonButton lessonButton, GradientLayout gradientLayout,
      RelativeLayout main, ConstraintLayout constraintLayout,
      RecyclerView recyclerView, NestedScrollView scrollView, PowerFlowLayout powerFlowLayout,
      TextView textView) {
    // _localFieldCount is handed to ViewDataBinding, which uses it to size its per-field observer
    // slots. The nine view references follow in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.lessonButton = lessonButton;
    this.gradientLayout = gradientLayout;
    this.main = main;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.powerFlowLayout = powerFlowLayout;
    this.textView = textView;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model reaches the views. The
   * annotation allows null, for example to detach the model.
   */
  public abstract void setQvm(@Nullable WordOrderViewModel qvm);

  @Nullable
  public WordOrderViewModel getQvm() {
    return qvm;
  }

  /**
   * Nothing shown here assigns this adapter to recyclerView; any link between them depends on the
   * layout and the concrete setter.
   */
  public abstract void setAdapter(@Nullable SentenceOptionAdapter adapter);

  @Nullable
  public SentenceOptionAdapter getAdapter() {
    return adapter;
  }

  @NonNull
  public static Q2004FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q2004FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only lends layout parameters unless attachToRoot is true, in which case the inflated
    // tree is also added to it.
    return ViewDataBinding.<Q2004FragmentBinding>inflateInternal(inflater, R.layout.fragment_q2004, root, attachToRoot, component);
  }

  @NonNull
  public static Q2004FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q2004FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is a detached tree.
    return ViewDataBinding.<Q2004FragmentBinding>inflateInternal(inflater, R.layout.fragment_q2004, null, false, component);
  }

  public static Q2004FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q2004FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by fragment_q2004, so view should be the root of that layout for the
    // cast to hold.
    return (Q2004FragmentBinding)bind(component, view, R.layout.fragment_q2004);
  }
}
