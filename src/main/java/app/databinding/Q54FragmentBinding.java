/*
 * Holds typed references to seven views of the fragment_q54 layout, plus two bindable variables: a
 * WordAdapter2 and a WordQuizViewModel. Every static factory resolves R.layout.fragment_q54
 * through ViewDataBinding and returns the concrete subclass mapped to that id. Callers then hand
 * in the adapter and view model through the abstract setAdapter and setQvm, whose concrete
 * versions decide how each value is applied. The getters only read the stored fields.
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

import app.quiz.viewmodel.WordQuizViewModel;
import app.lesson.adapter3.WordAdapter2;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.YSTextview;

public abstract class Q54FragmentBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RCImageView rcImageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final YSTextview textView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Read by getAdapter. A direct write here goes around setAdapter and whatever it does on a
   * change.
   */
  @Bindable
  public WordAdapter2 mAdapter;

  /**
   * Read by getQvm. A direct write skips setQvm in the same way.
   */
  @Bindable
  public WordQuizViewModel mQvm;

  /**
   * Each view parameter has a distinct type, so a swapped argument fails to compile instead of
   * binding the wrong view.
   */
  public Q54FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, GradientLayout gradientLayout, RCImageView rcImageView,
      RelativeLayout relativeLayout, YSTextview textView, RecyclerView recyclerView,
      NestedScrollView scrollView) {
    // The superclass must be set up before the fields; _localFieldCount sets how many observable
    // fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.gradientLayout = gradientLayout;
    this.rcImageView = rcImageView;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  /**
   * Accepts null; getAdapter then returns whatever the concrete setter stored.
   */
  public abstract void setAdapter(@Nullable WordAdapter2 adapter);

  @Nullable
  public WordAdapter2 getAdapter() {
    return mAdapter;
  }

  /**
   * Accepts null; the concrete binding applies the new view model.
   */
  public abstract void setQvm(@Nullable WordQuizViewModel qvm);

  @Nullable
  public WordQuizViewModel getQvm() {
    return mQvm;
  }

  @NonNull
  public static Q54FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Q54FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout params; with true, the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q54FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null, which is the default when none has been set.
    return ViewDataBinding.<Q54FragmentBinding>inflateInternal(inflater, R.layout.fragment_q54, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Q54FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, and the caller must add it to a parent.
    return ViewDataBinding.<Q54FragmentBinding>inflateInternal(inflater, R.layout.fragment_q54, null, false, component);
  }

  public static Q54FragmentBinding bind(@NonNull View view) {
    // The view must come from fragment_q54, because the result is cast below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q54FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library maps this view and layout id to a Q54FragmentBinding
    // subclass.
    return (Q54FragmentBinding)bind(component, view, R.layout.fragment_q54);
  }
}
