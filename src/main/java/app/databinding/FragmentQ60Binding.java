/*
 * Holds typed references to the views of the fragment_q60 layout, plus two bindable variables,
 * adapter and qvm, on top of ViewDataBinding. An instance comes from an inflate overload, which
 * builds a new view tree, or from a bind overload, which wraps a tree already inflated from that
 * layout. When no component is given, both paths pass in DataBindingUtil's default binding
 * component. The variables are read through plain getters, but storing them goes through abstract
 * setters that a concrete subclass supplies.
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

import app.lesson.adapter3.SentenceOptionAdapter;
import app.quiz.viewmodel.FillBlankViewModel4;
import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.core.ui.T60AudioMessage;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RightDialogView;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ60Binding extends ViewDataBinding {
  @NonNull
  public final T60AudioMessage audioView;

  @NonNull
  public final LessonButton actionButton;

  /**
   * Starts null because the constructor does not take it. getAdapter returns whatever is stored
   * here, so assigning the public field directly, rather than calling setAdapter, skips any work
   * the subclass setter does.
   */
  @Bindable
  public SentenceOptionAdapter adapter;

  @Bindable
  public FillBlankViewModel4 qvm;

  @NonNull
  public final RightDialogView dialogView;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final YSTextview textView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The constructor does not look up views. It only stores the references it is handed, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public FragmentQ60Binding(Object _bindingComponent, View _root, int _localFieldCount,
      T60AudioMessage audioView, LessonButton actionButton, RightDialogView dialogView,
      GradientLayout gradientLayout, RelativeLayout relativeLayout,
      ConstraintLayout main, YSTextview textView, RecyclerView recyclerView,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioView = audioView;
    this.actionButton = actionButton;
    this.dialogView = dialogView;
    this.gradientLayout = gradientLayout;
    this.relativeLayout = relativeLayout;
    this.main = main;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  /**
   * Abstract, so the implementing subclass decides how a new adapter reaches the views. The
   * annotation allows null.
   */
  public abstract void setAdapter(@Nullable SentenceOptionAdapter adapter);

  @Nullable
  public SentenceOptionAdapter getAdapter() {
    return adapter;
  }

  /**
   * Same pattern as setAdapter: the annotation permits null, and the effect on the views depends
   * on the subclass.
   */
  public abstract void setQvm(@Nullable FillBlankViewModel4 qvm);

  @Nullable
  public FillBlankViewModel4 getQvm() {
    return qvm;
  }

  @NonNull
  public static FragmentQ60Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which can be null if none was registered with
    // DataBindingUtil, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ60Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ60Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated layout to root. With a null
    // root, no parent layout parameters are applied to the returned root view.
    return ViewDataBinding.<FragmentQ60Binding>inflateInternal(inflater, R.layout.fragment_q60, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ60Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null root with attachToRoot false, so the returned view has no parent until
    // the caller adds it somewhere.
    return ViewDataBinding.<FragmentQ60Binding>inflateInternal(inflater, R.layout.fragment_q60, null, false, component);
  }

  public static FragmentQ60Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ60Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fragment_q60 layout id to the base call, and the result is cast to this binding
    // type.
    return (FragmentQ60Binding)bind(component, view, R.layout.fragment_q60);
  }
}
