/*
 * Binds layout R.layout.fragment_q57 and holds two bindable slots, a SentenceOptionAdapter and a
 * SentenceViewModel2. The static inflate methods create the view tree, while bind attaches to one
 * already inflated, and every route passes fragment_q57 to ViewDataBinding. Views are fixed in the
 * constructor, and both slots start null until their abstract setters are called, in either order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

import app.lesson.adapter3.SentenceOptionAdapter;
import app.quiz.viewmodel.SentenceViewModel2;

public abstract class FragmentQ57Binding extends ViewDataBinding {
  /**
   * Observable slot for the list adapter; unset, and so null, until setAdapter runs.
   */
  @Bindable
  public SentenceOptionAdapter adapter;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview textView;

  @Bindable
  public SentenceViewModel2 qvm;

  /**
   * Arguments are taken by position and ordered differently from the fields, so a caller must
   * match each view to its parameter.
   */
  public FragmentQ57Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, GradientLayout gradientLayout, RelativeLayout main,
      ConstraintLayout constraintLayout, RecyclerView recyclerView, NestedScrollView scrollView,
      YSTextview textView) {
    // Passes the component, root and observed field count to ViewDataBinding before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.gradientLayout = gradientLayout;
    this.lessonButton = lessonButton;
    this.main = main;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  /**
   * Abstract; the concrete subclass handles storing the adapter and refreshing bindings.
   */
  public abstract void setAdapter(@Nullable SentenceOptionAdapter adapter);

  @Nullable
  public SentenceOptionAdapter getAdapter() {
    return adapter;
  }

  /**
   * Set independently of the adapter; neither setter depends on the other.
   */
  public abstract void setQvm(@Nullable SentenceViewModel2 qvm);

  @Nullable
  public SentenceViewModel2 getQvm() {
    // Returns the stored model, null before setQvm.
    return qvm;
  }

  @NonNull
  public static FragmentQ57Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ57Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_q57 and returns it already typed as this class.
    return ViewDataBinding.<FragmentQ57Binding>inflateInternal(inflater, R.layout.fragment_q57, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQ57Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ57Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is not attached and gets no parent layout params.
    return ViewDataBinding.<FragmentQ57Binding>inflateInternal(inflater, R.layout.fragment_q57, null, false, component);
  }

  public static FragmentQ57Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ57Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base ViewDataBinding result of bind to this class for a fragment_q57 root.
    return (FragmentQ57Binding)bind(component, view, R.layout.fragment_q57);
  }
}
