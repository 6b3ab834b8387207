/*
 * Wraps the fragment_q41 layout, exposing its eleven views as final fields and two bindable
 * variables: an OptionAdapter and a ChoiceViewModel2. The inflate overloads create the view tree
 * and the bind overloads attach to an existing one. The one- and three-argument forms add
 * DataBindingUtil's default component and delegate to the forms that take a component, which hand
 * the layout id to ViewDataBinding. The two variables are independent, and each has an abstract
 * setter paired with a getter that reads the same public field.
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

import app.lesson.adapter3.OptionAdapter;
import app.quiz.viewmodel.ChoiceViewModel2;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ41Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final PowerFlowLayout powerFlowLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NoRippleAudioButton playBtnIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview ysTextView;

  /**
   * The adapter is a binding variable separate from recyclerView. Writing the field directly skips
   * setAdapter, so any view update the setter performs does not happen.
   */
  @Bindable
  public OptionAdapter adapter;

  /**
   * This follows the same rule as adapter: set it with setQvm, because a plain field write leaves
   * the views unaware of the new model.
   */
  @Bindable
  public ChoiceViewModel2 qvm;

  public FragmentQ41Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, PowerFlowLayout powerFlowLayout, GradientLayout gradientLayout,
      RelativeLayout main, ConstraintLayout constraintLayout,
      SemiSquareButton semiSquareButton, FrameLayout frameLayout,
      NoRippleAudioButton playBtnIcon, RecyclerView recyclerView, NestedScrollView scrollView,
      YSTextview ysTextView) {
    // ViewDataBinding receives the component, root and local field count first. After that, each
    // view reference is stored once and can never be reassigned, because the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.powerFlowLayout = powerFlowLayout;
    this.gradientLayout = gradientLayout;
    this.main = main;
    this.constraintLayout = constraintLayout;
    this.semiSquareButton = semiSquareButton;
    this.frameLayout = frameLayout;
    this.playBtnIcon = playBtnIcon;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.ysTextView = ysTextView;
  }

  /**
   * This is abstract, so how the adapter reaches the layout is decided by the concrete subclass.
   * The getter below does not depend on it being called.
   */
  public abstract void setAdapter(@Nullable OptionAdapter adapter);

  @Nullable
  public OptionAdapter getAdapter() {
    // This returns null until a value lands in the field.
    return adapter;
  }

  public abstract void setQvm(@Nullable ChoiceViewModel2 qvm);

  @Nullable
  public ChoiceViewModel2 getQvm() {
    return qvm;
  }

  @NonNull
  public static FragmentQ41Binding inflate(@NonNull LayoutInflater inflater) {
    // This routes through the (inflater, component) form, giving a detached tree with no parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ41Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This keeps the caller's root and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ41Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is true, the binding itself is returned, not root.
    return ViewDataBinding.<FragmentQ41Binding>inflateInternal(inflater, R.layout.fragment_q41, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ41Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the caller owns attaching the returned root view.
    return ViewDataBinding.<FragmentQ41Binding>inflateInternal(inflater, R.layout.fragment_q41, null, false, component);
  }

  public static FragmentQ41Binding bind(@NonNull View view) {
    // This uses the default component, which is whatever DataBindingUtil currently holds and may
    // be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ41Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_q41, or the cast to this type cannot be relied on.
    return (FragmentQ41Binding)bind(component, view, R.layout.fragment_q41);
  }
}
