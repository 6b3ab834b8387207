/*
 * Holds typed references to the seven views of the dialog_view_right layout, creating them by
 * inflating that layout or by attaching to a view already inflated from it. Each public entry
 * point fills in DataBindingUtil.getDefaultComponent() and forwards to one of two ViewDataBinding
 * base methods, inflateInternal or bind, always with R.layout.dialog_view_right. The view fields
 * are final and set once in the constructor. No data variables are declared, so nothing has to be
 * set before the views are used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AvatarView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class DialogViewRightBinding extends ViewDataBinding {
  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final NoRippleAudioButton noRippleButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final RCRelativeLayout roundRelativeLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  public DialogViewRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientLayout gradientLayout, NoRippleAudioButton noRippleButton, CardView cardView,
      AvatarView avatarView, RCRelativeLayout roundRelativeLayout, FrameLayout frameLayout,
      ConstraintLayout constraintLayout) {
    // _localFieldCount is handed to ViewDataBinding unchanged; the views are then stored purely by
    // argument position.
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientLayout = gradientLayout;
    this.noRippleButton = noRippleButton;
    // CardView is itself a FrameLayout, so swapping the cardView and frameLayout arguments would
    // still compile and leave each field naming the other view.
    this.cardView = cardView;
    this.avatarView = avatarView;
    this.roundRelativeLayout = roundRelativeLayout;
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
  }

  @NonNull
  public static DialogViewRightBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload passes a null parent and false, so the root is inflated without
    // layout params from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogViewRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogViewRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogViewRightBinding>inflateInternal(inflater, R.layout.dialog_view_right, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogViewRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogViewRightBinding>inflateInternal(inflater, R.layout.dialog_view_right, null, false, component);
  }

  public static DialogViewRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogViewRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding; this cast fails with ClassCastException if
    // the binding made for the layout is not of this type.
    return (DialogViewRightBinding)bind(component, view, R.layout.dialog_view_right);
  }
}
