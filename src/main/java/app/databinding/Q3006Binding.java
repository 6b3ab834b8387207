/*
 * Binds the ten views of the fragment_q3006 layout to final fields and adds one bindable variable
 * of type ButtonStateViewModel. The views are captured once in the constructor. The variable is
 * stored through the abstract setVm, which a concrete subclass implements, and is read back by
 * getVm, which returns the field as it is. Callers create the binding with inflate or bind, then
 * set the model. Nothing here assigns it, so until then it is null.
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

import com.dorsara.cn.R;
import com.dorsara.cn.ui.belvolia.view.ComponentsView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.MotherLocaleTextView;
import com.dorsara.cn.widget.YSTextview;
import app.quiz.viewmodel.ButtonStateViewModel;

public abstract class Q3006Binding extends ViewDataBinding {
  @NonNull
  public final GradientLayout cardBackground;

  @NonNull
  public final ComponentsView componentLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final FrameLayout listFrame;

  /**
   * Text view of the MotherLocaleTextView type; like the other view fields it is assigned once and
   * never replaced.
   */
  @NonNull
  public final MotherLocaleTextView translationText;

  @NonNull
  public final NestedScrollView bodyScroll;

  /**
   * Container for the answer area; it is the first view argument of the constructor even though it
   * is declared later among the fields.
   */
  @NonNull
  public final RelativeLayout answerContainer;

  @NonNull
  public final LessonButton submitButton;

  @NonNull
  public final YSTextview titleText;

  /**
   * Public and non-final, so it can be written directly, but only setVm reaches the concrete
   * binding's code; a direct write changes what getVm returns and nothing else.
   */
  @Bindable
  public ButtonStateViewModel vm;

  /**
   * The parameter order differs from the field order, so callers must follow this signature. A
   * mismatch between the two layout parameters, answerContainer and contentLayout, may still compile.
   */
  public Q3006Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout answerContainer, FrameLayout listFrame, LessonButton submitButton,
      ComponentsView componentLayout, GradientLayout cardBackground,
      MotherLocaleTextView translationText, ConstraintLayout contentLayout, RecyclerView rv,
      NestedScrollView bodyScroll, YSTextview titleText) {
    // The super call must precede the assignments; _localFieldCount is handed to the base class
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerContainer = answerContainer;
    this.listFrame = listFrame;
    this.submitButton = submitButton;
    this.componentLayout = componentLayout;
    this.cardBackground = cardBackground;
    this.translationText = translationText;
    this.contentLayout = contentLayout;
    this.rv = rv;
    this.bodyScroll = bodyScroll;
    this.titleText = titleText;
  }

  /**
   * Implemented by the concrete binding; null is accepted and clears the stored model.
   */
  public abstract void setVm(@Nullable ButtonStateViewModel vm);

  @Nullable
  public ButtonStateViewModel getVm() {
    // Returns the stored model or null, without reading the views.
    return vm;
  }

  @NonNull
  public static Q3006Binding inflate(@NonNull LayoutInflater inflater) {
    // Default-component path: inflates with a null parent and attachToRoot false, so the caller
    // must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Q3006Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q3006Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads meet here with the fixed fragment_q3006 id; with attachToRoot true the
    // new tree is added to root as a child.
    return ViewDataBinding.<Q3006Binding>inflateInternal(inflater, R.layout.fragment_q3006, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Q3006Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Q3006Binding>inflateInternal(inflater, R.layout.fragment_q3006, null, false, component);
  }

  public static Q3006Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q3006Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that the base bind returns for fragment_q3006 to be of this
    // type, so the view passed in should be the root of that layout.
    return (Q3006Binding)bind(component, view, R.layout.fragment_q3006);
  }
}
