/*
 * Exposes the twelve views of the fragment_q2001 layout as final, non-null fields so a question
 * screen can fill in prompt, hint, answer tags and result without looking up ids. It declares no
 * bindable variables, so all content is pushed into the views by the caller. Instances come from
 * the static inflate overloads, which build the tree, or from bind, which wraps an existing root.
 * Both paths go through ViewDataBinding with the fixed fragment_q2001 id and the default component
 * unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class Q2001Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout answerLayout;

  @NonNull
  public final GradientLayout backgroundLayout;

  @NonNull
  public final YSTextview hintText;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LessonButton nextButton;

  @NonNull
  public final TextView promptText;

  /**
   * Card that frames the prompt; resultCard below has the same type, so the two are told apart
   * only by field name.
   */
  @NonNull
  public final CardView questionCard;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final CardView resultCard;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Flow container for answer tags; children are added to it by the caller, since nothing in this
   * class fills it.
   */
  @NonNull
  public final PowerFlowLayout tagFlow;

  @NonNull
  public final View separator;

  public Q2001Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton nextButton, CardView questionCard, TextView promptText,
      GradientLayout backgroundLayout, RelativeLayout answerLayout, ConstraintLayout mainLayout,
      NestedScrollView scrollView, PowerFlowLayout tagFlow, View separator, YSTextview hintText,
      CardView resultCard, TextView resultText) {
    // Arguments come in a different order from the field declarations. questionCard and resultCard
    // are both CardView, and promptText and resultText are both TextView, so swapping either pair
    // at a call site still compiles and wires the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.questionCard = questionCard;
    this.promptText = promptText;
    this.backgroundLayout = backgroundLayout;
    this.answerLayout = answerLayout;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
    this.tagFlow = tagFlow;
    this.separator = separator;
    this.hintText = hintText;
    this.resultCard = resultCard;
    this.resultText = resultText;
  }

  @NonNull
  public static Q2001Binding inflate(@NonNull LayoutInflater inflater) {
    // Default-component path: the one-argument overload passes a null parent and attachToRoot
    // false, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Q2001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q2001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; only root, attachToRoot and component vary, and the layout
    // id stays fragment_q2001.
    return ViewDataBinding.<Q2001Binding>inflateInternal(inflater, R.layout.fragment_q2001, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Q2001Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Q2001Binding>inflateInternal(inflater, R.layout.fragment_q2001, null, false, component);
  }

  public static Q2001Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q2001Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that the base bind returns for fragment_q2001 to be of this
    // type, so the view passed in should be the root of that layout.
    return (Q2001Binding)bind(component, view, R.layout.fragment_q2001);
  }
}
