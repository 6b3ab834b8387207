/*
 * Declares typed fields for a question view with a scroll view, a title, a gradient layout, a
 * joint view and an input view. Static factories inflate the layout or bind a view that is already
 * inflated. The overloads without a component argument supply DataBindingUtil's default component
 * and defer to the explicit-component forms, which call inflateInternal or bind with the layout id
 * and cast the result.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.core.ui.CoreJointView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.InputViewInLabelQuestion;
import com.dorsara.cn.widget.YSTextview;

public abstract class T44ViewBinding extends ViewDataBinding {
  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CoreJointView jointView;

  @NonNull
  public final InputViewInLabelQuestion inputView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview title;

  /**
   * A view field separate from the root given to the base class; each arrives as its own
   * constructor argument.
   */
  @NonNull
  public final View rootView;

  /**
   * Parameter order differs from field order: rootView comes first and the scroll view and title
   * come last, so a subclass must pass its views in this order.
   */
  public T44ViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, GradientLayout gradientLayout, InputViewInLabelQuestion inputView,
      CoreJointView jointView, RelativeLayout relativeLayout, ConstraintLayout constraintLayout,
      NestedScrollView scrollView, YSTextview title) {
    // The base class gets the root and the observed-field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientLayout = gradientLayout;
    this.constraintLayout = constraintLayout;
    this.jointView = jointView;
    this.inputView = inputView;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.title = title;
    this.rootView = rootView;
  }

  @NonNull
  public static T44ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static T44ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (T44ViewBinding)inflateInternal(inflater, R.layout.layout_t44_view, null, false, bindingComponent);
  }

  @NonNull
  public static T44ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static T44ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns the inflated view unattached; with a root and
    // true, the view is added to that root.
    return (T44ViewBinding)inflateInternal(inflater, R.layout.layout_t44_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static T44ViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static T44ViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (T44ViewBinding)bind(bindingComponent, view, R.layout.layout_t44_view);
  }
}
