/*
 * Binds the fourteen views of the activity_merge_progress layout and holds one bindable value, a
 * ButtonState. The views are fixed at construction. The state is written through the abstract
 * setButtonState, which a concrete subclass must implement, and getButtonState reads it back from
 * mButtonState. The inflate and bind overloads fill in a default component and, in the shorter
 * forms, a null parent, then end in inflateInternal or the base bind with that one layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

import app.data.state.ButtonState;

public abstract class MergeProgressBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DorsaRaCardView cardView;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final DorsaRaCardView secondaryCard;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final GradientLayout gradientTop;

  @NonNull
  public final GradientLayout gradientBottom;

  @NonNull
  public final YSTextview leftText;

  @NonNull
  public final YSTextview rightText;

  /**
   * Read by getButtonState; the field is public, so a direct write skips setButtonState and
   * whatever the subclass does there.
   */
  @Bindable
  public ButtonState mButtonState;

  /**
   * Arguments are stored by position, and several come in same-typed pairs: two ConstraintLayouts,
   * two DorsaRaCardViews, two ImageViews and two GradientLayouts. There are also three
   * YSTextviews. A swapped pair compiles but binds the wrong view.
   */
  public MergeProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton actionButton, ConstraintLayout rootLayout, DorsaRaCardView cardView,
      HeaderBar headerBar, ImageView leftIcon, ImageView rightIcon, YSTextview titleText,
      ConstraintLayout bodyLayout, DorsaRaCardView secondaryCard, YSProgressBar progressBar,
      GradientLayout gradientTop, GradientLayout gradientBottom, YSTextview leftText,
      YSTextview rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.headerBar = headerBar;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.bodyLayout = bodyLayout;
    this.secondaryCard = secondaryCard;
    this.progressBar = progressBar;
    this.gradientTop = gradientTop;
    this.gradientBottom = gradientBottom;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  /**
   * Null is allowed; how the value is stored and whether views rebind is left to the subclass.
   */
  public abstract void setButtonState(@Nullable ButtonState buttonState);

  @Nullable
  public ButtonState getButtonState() {
    return mButtonState;
  }

  @NonNull
  public static MergeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, null parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MergeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MergeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here or in the overload below, and both use the same layout id as
    // bind.
    return ViewDataBinding.<MergeProgressBinding>inflateInternal(inflater, R.layout.activity_merge_progress, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MergeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MergeProgressBinding>inflateInternal(inflater, R.layout.activity_merge_progress, null, false, component);
  }

  public static MergeProgressBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup returning this type for activity_merge_progress.
    return (MergeProgressBinding)bind(component, view, R.layout.activity_merge_progress);
  }
}
