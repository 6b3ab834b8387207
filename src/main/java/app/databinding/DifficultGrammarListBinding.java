/*
 * Declares the binding for the difficult_grammar_list_fragment layout. It holds nine view
 * references set once in the constructor, plus a bindable GrammarReviewViewModel slot. The model
 * is written through the abstract setVm, so the subclass decides how a change reaches the views;
 * getVm just reads mVm. Static inflate and bind overloads resolve the layout id and default
 * component the same way as the other bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

import app.course.download.GrammarReviewViewModel;

public abstract class DifficultGrammarListBinding extends ViewDataBinding {
  @NonNull
  public final GradientLayout bottomGradient;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YSTextview titleView;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final LessonButton button;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final DorsaRaCardView cardView;

  @NonNull
  public final ConstraintLayout voidCover;

  /**
   * This field is public and bindable, and assigning it directly skips whatever the subclass's
   * setVm does.
   */
  @Bindable
  public GrammarReviewViewModel mVm;

  public DifficultGrammarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientLayout bottomGradient, FrameLayout container, AppCompatImageView icon,
      YSTextview titleView, YSProgressBar progressBar, LessonButton button,
      RecyclerView rv, DorsaRaCardView cardView, ConstraintLayout voidCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGradient = bottomGradient;
    this.container = container;
    this.icon = icon;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.button = button;
    this.rv = rv;
    this.cardView = cardView;
    this.voidCover = voidCover;
  }

  /**
   * Only the concrete subclass defines what storing the model does; this class declares the setter
   * and exposes the current value through getVm.
   */
  public abstract void setVm(@Nullable GrammarReviewViewModel vm);

  @Nullable
  public GrammarReviewViewModel getVm() {
    // Null until something assigns mVm.
    return mVm;
  }

  @NonNull
  public static DifficultGrammarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DifficultGrammarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true adds the layout under root; false
    // uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DifficultGrammarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DifficultGrammarListBinding>inflateInternal(inflater, R.layout.difficult_grammar_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DifficultGrammarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and no attach.
    return ViewDataBinding.<DifficultGrammarListBinding>inflateInternal(inflater, R.layout.difficult_grammar_list_fragment, null, false, component);
  }

  public static DifficultGrammarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DifficultGrammarListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id goes with the view, so the binding found is the one for this fragment layout.
    return (DifficultGrammarListBinding)bind(component, view, R.layout.difficult_grammar_list_fragment);
  }
}
