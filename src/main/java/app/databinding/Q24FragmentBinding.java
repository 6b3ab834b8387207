/*
 * Holds typed references to nine views of the fragment_q24 layout, plus two bindable variables: a
 * SentenceOptionAdapter and an OptionSelectViewModel. All of the static inflate and bind factories
 * resolve R.layout.fragment_q24 through ViewDataBinding and return the concrete subclass the
 * library maps to that id. Callers hand the adapter and view model to the abstract setAdapter and
 * setQvm, whose concrete versions decide how each value is stored and applied. The getters only
 * return the stored fields.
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

import app.quiz.viewmodel.OptionSelectViewModel;
import app.lesson.adapter3.SentenceOptionAdapter;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LeftDialogView;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RightDialogView;
import com.dorsara.cn.widget.YSTextview;

public abstract class Q24FragmentBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final LeftDialogView dialogA;

  @NonNull
  public final RightDialogView dialogB;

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
  public final YSTextview textView;

  /**
   * Read by getAdapter. A direct write here skips setAdapter and whatever that setter does on a
   * change.
   */
  @Bindable
  public SentenceOptionAdapter mAdapter;

  /**
   * Read by getQvm. A direct write skips setQvm in the same way.
   */
  @Bindable
  public OptionSelectViewModel mQvm;

  /**
   * dialogA and dialogB have different types, LeftDialogView and RightDialogView, so swapping them
   * will not compile. The other parameters also each have their own type.
   */
  public Q24FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, LeftDialogView dialogA, RightDialogView dialogB,
      GradientLayout gradientLayout, RelativeLayout main, ConstraintLayout constraintLayout,
      RecyclerView recyclerView, NestedScrollView scrollView, YSTextview textView) {
    // The superclass must be set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.dialogA = dialogA;
    this.dialogB = dialogB;
    this.gradientLayout = gradientLayout;
    this.main = main;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  /**
   * Accepts null; the stored value is what getAdapter returns next.
   */
  public abstract void setAdapter(@Nullable SentenceOptionAdapter adapter);

  @Nullable
  public SentenceOptionAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Accepts null; the concrete binding applies the new view model.
   */
  public abstract void setQvm(@Nullable OptionSelectViewModel qvm);

  @Nullable
  public OptionSelectViewModel getQvm() {
    return mQvm;
  }

  @NonNull
  public static Q24FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload: a null parent and attachToRoot false, so no parent layout
    // params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Q24FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout params; with true, the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q24FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null component is accepted, which is also the default when none has been set.
    return ViewDataBinding.<Q24FragmentBinding>inflateInternal(inflater, R.layout.fragment_q24, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Q24FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached; the caller adds it to a parent.
    return ViewDataBinding.<Q24FragmentBinding>inflateInternal(inflater, R.layout.fragment_q24, null, false, component);
  }

  public static Q24FragmentBinding bind(@NonNull View view) {
    // The view must come from fragment_q24, because the overload below casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q24FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library maps this view and layout id to a Q24FragmentBinding
    // subclass.
    return (Q24FragmentBinding)bind(component, view, R.layout.fragment_q24);
  }
}
