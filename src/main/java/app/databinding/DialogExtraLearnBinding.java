/*
 * Builds a typed binding over the dialog_extra_learn layout, reached either by inflating the
 * layout or by binding a view already inflated from it. Overloads lacking a component argument
 * look up DataBindingUtil.getDefaultComponent() and forward, and the component-taking ones pass
 * R.layout.dialog_extra_learn to ViewDataBinding, so all paths produce the same binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.belvolia.view.BelvoLiaCommonSelectView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RCRelativeLayout;

/**
 * Binds dialog_extra_learn and holds eight final, non-null views. note and hintText are both
 * TextView, so their constructor positions alone tell them apart.
 */
public abstract class DialogExtraLearnBinding extends ViewDataBinding {
  @NonNull
  public final GradientLayout gradientContainer;

  @NonNull
  public final LessonButton actionButton;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RCRelativeLayout contentLayout;

  @NonNull
  public final TextView note;

  @NonNull
  public final BelvoLiaCommonSelectView selectView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  public DialogExtraLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientLayout gradientContainer, LessonButton actionButton, View divider,
      RCRelativeLayout contentLayout, TextView note, BelvoLiaCommonSelectView selectView,
      TextView hintText, ImageView iconImage) {
    // ViewDataBinding must be initialised first; then the eight views are stored in the order the
    // parameters arrive, with no null checks despite @NonNull.
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientContainer = gradientContainer;
    this.actionButton = actionButton;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.note = note;
    this.selectView = selectView;
    this.hintText = hintText;
    this.iconImage = iconImage;
  }

  @NonNull
  public static DialogExtraLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with no parent and attachToRoot false, so the caller places
    // getRoot() into a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExtraLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExtraLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<DialogExtraLearnBinding>inflateInternal(inflater, R.layout.dialog_extra_learn, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogExtraLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExtraLearnBinding>inflateInternal(inflater, R.layout.dialog_extra_learn, null, false, component);
  }

  public static DialogExtraLearnBinding bind(@NonNull View view) {
    // Passes DataBindingUtil's default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExtraLearnBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is cast to DialogExtraLearnBinding, so view must come from
    // dialog_extra_learn for the cast to hold.
    return (DialogExtraLearnBinding)bind(component, view, R.layout.dialog_extra_learn);
  }
}
