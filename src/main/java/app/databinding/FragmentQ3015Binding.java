/*
 * Holds typed references to the views of R.layout.fragment_q3015 and one bindable
 * ButtonStateViewModel, so fragment code reaches each widget through a field instead of a lookup
 * by id. An instance comes from inflateView, which builds a fresh view tree, or from bindView,
 * which wraps a tree already inflated from that same layout. The model is then supplied through
 * setVm and read back through getVm. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates, so every path ends in inflateInternal or
 * bind with this one layout id.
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

import app.quiz.viewmodel.ButtonStateViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ3015Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout answerContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final TextView question;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final YSTextview ysTextView;

  @Bindable
  public ButtonStateViewModel vm;

  public FragmentQ3015Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout answerContainer, FrameLayout frameLayout, LessonButton lessonButton,
      TextView firstTextView, GradientLayout gradientLayout, ConstraintLayout constraintLayout,
      FrameLayout secondFrameLayout, TextView question, RecyclerView rv,
      NestedScrollView nestedScrollView, YSTextview ysTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view argument lands in its same-named final field. Argument order alone therefore
    // decides which FrameLayout becomes frameLayout or secondFrameLayout, and which TextView
    // becomes firstTextView or question.
    this.answerContainer = answerContainer;
    this.frameLayout = frameLayout;
    this.lessonButton = lessonButton;
    this.firstTextView = firstTextView;
    this.gradientLayout = gradientLayout;
    this.constraintLayout = constraintLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.question = question;
    this.rv = rv;
    this.nestedScrollView = nestedScrollView;
    this.ysTextView = ysTextView;
  }

  public abstract void setVm(@Nullable ButtonStateViewModel vm);

  @Nullable
  public ButtonStateViewModel getVm() {
    return vm;
  }

  @NonNull
  public static FragmentQ3015Binding inflateView(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, component) overload, which inflates with a null parent and
    // without attaching. The layout root's layout_* attributes then have no parent from which to
    // build layout parameters.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ3015Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ3015Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this overload and the next call the library directly; every non-deprecated entry point
    // routes to one of them.
    return ViewDataBinding.<FragmentQ3015Binding>inflateInternal(inflater, R.layout.fragment_q3015, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ3015Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ3015Binding>inflateInternal(inflater, R.layout.fragment_q3015, null, false, component);
  }

  public static FragmentQ3015Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ3015Binding bindView(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.fragment_q3015, because that id is what bind is given, and
    // the result is cast to this class.
    return (FragmentQ3015Binding)bind(component, view, R.layout.fragment_q3015);
  }
}
