/*
 * Holds typed references to the views of the layout_difficult_kp_card layout: an ImageView, a
 * DorsaRaCardView, two YSTextview views and a ConstraintLayout. There are no bindable variables,
 * so content is written directly onto these views. Inflate creates a new view tree and bind
 * attaches to an existing one. The overloads without a component pass in the default one from
 * DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

public abstract class LayoutDifficultKpCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DorsaRaCardView cardView;

  @NonNull
  public final YSTextview titleTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final YSTextview descriptionTextView;

  /**
   * titleTextView and descriptionTextView are both YSTextview, so swapping those two arguments
   * would compile yet put each text in the wrong view. Every reference is stored as given.
   */
  public LayoutDifficultKpCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, DorsaRaCardView cardView, YSTextview titleTextView,
      ConstraintLayout rootLayout, YSTextview descriptionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cardView = cardView;
    this.titleTextView = titleTextView;
    this.rootLayout = rootLayout;
    this.descriptionTextView = descriptionTextView;
  }

  @NonNull
  public static LayoutDifficultKpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. attachToRoot true adds the card to root, while false only
    // borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDifficultKpCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDifficultKpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_difficult_kp_card with the given component, which may be null, and returns
    // the result typed as this binding.
    return ViewDataBinding.<LayoutDifficultKpCardBinding>inflateInternal(inflater, R.layout.layout_difficult_kp_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDifficultKpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the card's root view has no parent or resolved layout parameters
    // until the caller adds it.
    return ViewDataBinding.<LayoutDifficultKpCardBinding>inflateInternal(inflater, R.layout.layout_difficult_kp_card, null, false, component);
  }

  public static LayoutDifficultKpCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDifficultKpCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated layout_difficult_kp_card tree instead of inflating again, then
    // casts the result to this type.
    return (LayoutDifficultKpCardBinding)bind(component, view, R.layout.layout_difficult_kp_card);
  }
}
