/*
 * Exposes the nine views of the fragment_q62 layout as final fields and adds one bindable
 * KeyboardQuestionViewModel, qvm. The layout has an image, title and body text, two flow
 * containers, an action button and a scroll view. The views are set once in the constructor. The
 * model is stored through the abstract setQvm, which a concrete subclass implements, and getQvm
 * returns it as stored. Callers create the binding with inflate or bind and then set the model,
 * which nothing here assigns, so it starts null.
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

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.YSTextview;
import app.quiz.viewmodel.KeyboardQuestionViewModel;

public abstract class Q62Binding extends ViewDataBinding {
  /**
   * First of two PowerFlowLayout fields; wordFlow is the other, and the two are told apart only by
   * name.
   */
  @NonNull
  public final PowerFlowLayout flow;

  @NonNull
  public final LessonButton actionButton;

  @NonNull
  public final YSTextview bodyText;

  @NonNull
  public final GradientLayout background;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final PowerFlowLayout wordFlow;

  /**
   * Public and non-final; only setQvm reaches the concrete binding's code, while a direct write
   * just changes what getQvm returns.
   */
  @Bindable
  public KeyboardQuestionViewModel qvm;

  /**
   * The parameter order differs from the field order. Two PowerFlowLayouts (flow, wordFlow) and
   * two YSTextviews (titleText, bodyText) share types, so a swap compiles silently.
   */
  public Q62Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton actionButton, PowerFlowLayout flow, GradientLayout background,
      RCImageView image, RelativeLayout main, YSTextview titleText,
      NestedScrollView scrollView, PowerFlowLayout wordFlow, YSTextview bodyText) {
    // The super call precedes the assignments; _localFieldCount passes to the base class
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.flow = flow;
    this.background = background;
    this.image = image;
    this.main = main;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.wordFlow = wordFlow;
    this.bodyText = bodyText;
  }

  /**
   * Implemented by the concrete binding; null is accepted and clears the model.
   */
  public abstract void setQvm(@Nullable KeyboardQuestionViewModel qvm);

  @Nullable
  public KeyboardQuestionViewModel getQvm() {
    // Returns the stored model or null, without reading the views.
    return qvm;
  }

  @NonNull
  public static Q62Binding inflate(@NonNull LayoutInflater inflater) {
    // Default-component path: inflates with a null parent and attachToRoot false, so the caller
    // must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Q62Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q62Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads meet here with the fixed fragment_q62 id; with attachToRoot true the
    // tree is added to root.
    return ViewDataBinding.<Q62Binding>inflateInternal(inflater, R.layout.fragment_q62, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Q62Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Q62Binding>inflateInternal(inflater, R.layout.fragment_q62, null, false, component);
  }

  public static Q62Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q62Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that the base bind returns for fragment_q62 to be of this type,
    // so the view passed in should be the root of that layout.
    return (Q62Binding)bind(component, view, R.layout.fragment_q62);
  }
}
