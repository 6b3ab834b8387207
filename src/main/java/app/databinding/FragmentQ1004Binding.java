/*
 * Holds typed references to the views of the fragment_q1004 layout, plus a FillBlankViewModel3
 * property that the layout's binding expressions can use. Instances come only from the static
 * factories. The inflateLayout variants inflate the layout through
 * ViewDataBinding.inflateInternal, and bindView wraps a view that is already inflated. Each
 * overload that takes no component fills in DataBindingUtil.getDefaultComponent() and delegates to
 * a deprecated overload that takes one. The view fields are final and set once by the constructor;
 * the model is set later through the abstract setQvm, which a subclass overrides.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.quiz.viewmodel.FillBlankViewModel3;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.core.ui.CoreMutilpleJointWordsInputView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.InputOrLabelCheckButton;
import com.dorsara.cn.widget.InputViewInLabelQuestion;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ1004Binding extends ViewDataBinding {
  @NonNull
  public final InputOrLabelCheckButton button;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final InputViewInLabelQuestion inputView;

  @NonNull
  public final CoreMutilpleJointWordsInputView jointView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared as a plain View, as is step2, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View step;

  @NonNull
  public final View step2;

  @NonNull
  public final YSTextview title;

  @NonNull
  public final YSTextview trans;

  /**
   * Starts null and changes only through a setQvm override; getQvm returns whatever was last
   * stored there.
   */
  @Bindable
  public FillBlankViewModel3 qvm;

  /**
   * Arguments are matched by position, and several share a type: two Views and two YSTextviews.
   * Swapping step with step2, or the first and second text view, still compiles
   * but wires the wrong view.
   */
  public FragmentQ1004Binding(Object _bindingComponent, View _root, int _localFieldCount,
      InputOrLabelCheckButton button, GradientLayout gradientLayout,
      LinearLayout inputContainer, InputViewInLabelQuestion inputView,
      CoreMutilpleJointWordsInputView jointView,
      RelativeLayout main, NestedScrollView scrollView, View step,
      View step2, YSTextview title, YSTextview trans) {
    // Passes the binding component, the root view and the number of observed local fields to
    // ViewDataBinding, which sizes its listener storage for observed fields from that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.gradientLayout = gradientLayout;
    this.inputContainer = inputContainer;
    this.inputView = inputView;
    this.jointView = jointView;
    this.main = main;
    this.scrollView = scrollView;
    this.step = step;
    this.step2 = step2;
    this.title = title;
    this.trans = trans;
  }

  public abstract void setQvm(@Nullable FillBlankViewModel3 qvm);

  @Nullable
  public FillBlankViewModel3 getQvm() {
    return qvm;
  }

  @NonNull
  public static FragmentQ1004Binding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view's layout_ attributes from XML
    // are not turned into layout parameters for any container.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ1004Binding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Use this overload when the root must get layout parameters from root; with attachToParent
    // true it is also added to root as a child.
    return inflateLayout(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ1004Binding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Deprecated overload that takes an explicit binding component; inflateLayoutWithParent
    // reaches it with the default component.
    return ViewDataBinding.<FragmentQ1004Binding>inflateInternal(inflater, R.layout.fragment_q1004, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQ1004Binding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ1004Binding>inflateInternal(inflater, R.layout.fragment_q1004, null, false, component);
  }

  public static FragmentQ1004Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ1004Binding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a fragment_q1004 layout; bindView(view) reaches
    // this method with the default component.
    return (FragmentQ1004Binding)bind(component, view, R.layout.fragment_q1004);
  }
}
