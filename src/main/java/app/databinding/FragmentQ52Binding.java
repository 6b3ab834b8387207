/*
 * Gives typed access to the nine views of the fragment_q52 layout and to a single bindable
 * FillBlankViewModel2. Instances come from inflate, which creates the views from the layout, or
 * from bind, which wraps a view already created from it. Overloads without a component argument
 * insert DataBindingUtil's default one, and all paths pass the fragment_q52 layout id to
 * ViewDataBinding. The view fields are final and set once in the constructor, while qvm is the
 * only state that changes after creation.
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

import app.quiz.viewmodel.FillBlankViewModel2;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.MutipleInputView;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.keyboard.KeyboardFlowLayout;

public abstract class FragmentQ52Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final KeyboardFlowLayout keyboardLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MutipleInputView mutipleInputView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview ysTextView;

  @NonNull
  public final YSTextview ysTextViewSecondary;

  /**
   * The field is public, so code can write it directly, but that bypasses setQvm and any refresh
   * it triggers. Go through the setter.
   */
  @Bindable
  public FillBlankViewModel2 qvm;

  public FragmentQ52Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, LinearLayout linearLayout, GradientLayout gradientLayout,
      KeyboardFlowLayout keyboardLayout, RelativeLayout main,
      MutipleInputView mutipleInputView, NestedScrollView scrollView, YSTextview ysTextView,
      YSTextview ysTextViewSecondary) {
    // ViewDataBinding gets the component, root and field count before the nine views are stored.
    // The order of the assignments that follow does not matter because none reads another.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.linearLayout = linearLayout;
    this.gradientLayout = gradientLayout;
    this.keyboardLayout = keyboardLayout;
    this.main = main;
    this.mutipleInputView = mutipleInputView;
    this.scrollView = scrollView;
    this.ysTextView = ysTextView;
    this.ysTextViewSecondary = ysTextViewSecondary;
  }

  /**
   * The concrete subclass supplies the body. Passing null is allowed by the annotation.
   */
  public abstract void setQvm(@Nullable FillBlankViewModel2 qvm);

  @Nullable
  public FillBlankViewModel2 getQvm() {
    // This is a plain read of qvm, null before anything stores a model.
    return qvm;
  }

  @NonNull
  public static FragmentQ52Binding inflate(@NonNull LayoutInflater inflater) {
    // The chain is inflate(inflater), then inflate(inflater, component), then inflateInternal with
    // a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in here. Parent and attach choice pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, the tree is not added to root.
    return ViewDataBinding.<FragmentQ52Binding>inflateInternal(inflater, R.layout.fragment_q52, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is unattached, so the caller must place its root view into a hierarchy.
    return ViewDataBinding.<FragmentQ52Binding>inflateInternal(inflater, R.layout.fragment_q52, null, false, component);
  }

  public static FragmentQ52Binding bind(@NonNull View view) {
    // Same path as the component form, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ52Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties this call to fragment_q52, and the cast expects the matching binding type
    // back.
    return (FragmentQ52Binding)bind(component, view, R.layout.fragment_q52);
  }
}
