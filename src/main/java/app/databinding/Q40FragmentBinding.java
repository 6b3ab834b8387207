/*
 * Binds the fragment_q40 layout, giving typed access to six views and one bindable
 * SentenceWordsViewModel. The views are a lesson button, a flow layout, a gradient layout, a main
 * relative layout, a nested scroll view and a YSTextview. The view references are final. qvm is
 * null until setQvm, which a concrete subclass implements, and getQvm reads the field back. Every
 * inflate and bind path names fragment_q40.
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

import app.quiz.viewmodel.SentenceWordsViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class Q40FragmentBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final PowerFlowLayout powerFlowLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview ysTextView;

  /**
   * Set it through setQvm. Writing the public field directly skips the concrete setter's work,
   * though getQvm will report the new value.
   */
  @Bindable
  public SentenceWordsViewModel qvm;

  public Q40FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, PowerFlowLayout powerFlowLayout, GradientLayout gradientLayout,
      RelativeLayout main, NestedScrollView scrollView, YSTextview ysTextView) {
    // Base arguments first; _localFieldCount sizes ViewDataBinding's observer slots. Then the six
    // views in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.powerFlowLayout = powerFlowLayout;
    this.gradientLayout = gradientLayout;
    this.main = main;
    this.scrollView = scrollView;
    this.ysTextView = ysTextView;
  }

  /**
   * Abstract here. The concrete subclass stores the model and decides how the layout responds, and
   * null is permitted.
   */
  public abstract void setQvm(@Nullable SentenceWordsViewModel qvm);

  @Nullable
  public SentenceWordsViewModel getQvm() {
    // Plain field read, which returns null before the first setQvm.
    return qvm;
  }

  @NonNull
  public static Q40FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q40FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the tree is attached to root only if attachToRoot is
    // true.
    return ViewDataBinding.<Q40FragmentBinding>inflateInternal(inflater, R.layout.fragment_q40, root, attachToRoot, component);
  }

  @NonNull
  public static Q40FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q40FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<Q40FragmentBinding>inflateInternal(inflater, R.layout.fragment_q40, null, false, component);
  }

  public static Q40FragmentBinding bind(@NonNull View view) {
    // Attaches to an existing view tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q40FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by fragment_q40, so view should be that layout's root for the cast to
    // succeed.
    return (Q40FragmentBinding)bind(component, view, R.layout.fragment_q40);
  }
}
