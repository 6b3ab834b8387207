/*
 * Holds typed references to eight views of the fragment_q3017 layout and one bindable variable, a
 * ButtonStateViewModel. The static factories inflate or bind R.layout.fragment_q3017 through
 * ViewDataBinding and return the concrete subclass the library maps to that id. After that,
 * callers pass the view model to the abstract setVm, and getVm reads the stored field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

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

public abstract class Q3017FragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout answerContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview title;

  /**
   * Read by getVm. Writing the field directly skips setVm and whatever that setter does on a
   * change.
   */
  @Bindable
  public ButtonStateViewModel mVm;

  /**
   * The list holds one RelativeLayout, one FrameLayout and one RecyclerView named rv, each of a
   * distinct type, so a swapped argument fails to compile.
   */
  public Q3017FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout answerContainer, FrameLayout frameLayout, LessonButton lessonButton,
      GradientLayout gradientLayout, ConstraintLayout constraintLayout, RecyclerView rv,
      NestedScrollView scrollView, YSTextview title) {
    // The superclass must be set up before the fields; _localFieldCount sets how many observable
    // fields ViewDataBinding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerContainer = answerContainer;
    this.frameLayout = frameLayout;
    this.lessonButton = lessonButton;
    this.gradientLayout = gradientLayout;
    this.constraintLayout = constraintLayout;
    this.rv = rv;
    this.scrollView = scrollView;
    this.title = title;
  }

  /**
   * Accepts null; the concrete binding decides how the view model is stored and applied.
   */
  public abstract void setVm(@Nullable ButtonStateViewModel vm);

  /**
   * Returns null unless a value has been stored in mVm.
   */
  @Nullable
  public ButtonStateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static Q3017FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Q3017FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout params; with true, the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q3017FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, which is what the default is when none has been set.
    return ViewDataBinding.<Q3017FragmentBinding>inflateInternal(inflater, R.layout.fragment_q3017, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Q3017FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, and the caller adds it to a parent.
    return ViewDataBinding.<Q3017FragmentBinding>inflateInternal(inflater, R.layout.fragment_q3017, null, false, component);
  }

  public static Q3017FragmentBinding bind(@NonNull View view) {
    // The view must come from fragment_q3017, since the result is cast below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q3017FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library maps this view and layout id to a Q3017FragmentBinding
    // subclass.
    return (Q3017FragmentBinding)bind(component, view, R.layout.fragment_q3017);
  }
}
