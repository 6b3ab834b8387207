/*
 * Binds the fragment_q6 layout, giving typed access to six views and two bindable variables, a
 * PicWordViewModel and a PicWordAdapter. The views, among them a recycler view and a YSTextview,
 * are final and assigned once in the constructor. The variables start null. They are meant to
 * change through setQvm and setAdapter, which are abstract here and implemented by a concrete
 * subclass, while the getters return the fields unchanged. All inflate and bind paths pass
 * fragment_q6 to ViewDataBinding.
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

import app.lesson.adapter3.PicWordAdapter;
import app.quiz.viewmodel.PicWordViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class Q6FragmentBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview ysTextView;

  /**
   * Publicly writable, but a direct write bypasses setQvm, so whatever the concrete setter does on
   * a new model does not run.
   */
  @Bindable
  public PicWordViewModel qvm;

  /**
   * Same rule as qvm: assign it through setAdapter.
   */
  @Bindable
  public PicWordAdapter adapter;

  public Q6FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, GradientLayout gradientLayout, RelativeLayout main,
      RecyclerView recyclerView, NestedScrollView scrollView, YSTextview ysTextView) {
    // _localFieldCount sizes ViewDataBinding's observer slots. The six views follow in declaration
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.gradientLayout = gradientLayout;
    this.main = main;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.ysTextView = ysTextView;
  }

  /**
   * Abstract: the subclass stores the model and decides how the layout reacts. Null is allowed.
   */
  public abstract void setQvm(@Nullable PicWordViewModel qvm);

  @Nullable
  public PicWordViewModel getQvm() {
    return qvm;
  }

  /**
   * Nothing shown here hands this adapter to recyclerView; that depends on the layout and the
   * concrete setter.
   */
  public abstract void setAdapter(@Nullable PicWordAdapter adapter);

  @Nullable
  public PicWordAdapter getAdapter() {
    // Returns the last stored adapter, or null before any setAdapter call.
    return adapter;
  }

  @NonNull
  public static Q6FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q6FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and the inflated tree is added to root only if attachToRoot is
    // true.
    return ViewDataBinding.<Q6FragmentBinding>inflateInternal(inflater, R.layout.fragment_q6, root, attachToRoot, component);
  }

  @NonNull
  public static Q6FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q6FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return ViewDataBinding.<Q6FragmentBinding>inflateInternal(inflater, R.layout.fragment_q6, null, false, component);
  }

  public static Q6FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q6FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses fragment_q6, so view should be that layout's root for the cast to succeed.
    return (Q6FragmentBinding)bind(component, view, R.layout.fragment_q6);
  }
}
