/*
 * Gives typed handles to the thirteen views of the layout_kp_grammars_in_topic layout. These
 * include nested linear, frame and relative containers, two image buttons, two image views and a
 * text view. Instances come from the inflate overloads, which inflate that layout, or from the
 * bind overloads, which wrap a view already inflated from it. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones that take the component. The
 * class is abstract and only holds the views; binding logic comes from a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class GrammarsInTopicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final RelativeLayout relativeFirst;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final ImageButton buttonFirst;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeSecond;

  @NonNull
  public final ImageButton buttonSecond;

  @NonNull
  public final YSTextview textView;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  /**
   * A concrete subclass supplies the views it has already located, in the same order as the
   * parameters. Each view is stored once in a final field, so swapping two arguments of the same
   * type, such as the two ImageButton or three FrameLayout parameters, would silently wire the
   * wrong views. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public GrammarsInTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout linearFirst, FrameLayout frameFirst,
      RelativeLayout relativeFirst, LinearLayout linearSecond, FrameLayout frameSecond,
      FrameLayout frameThird, ImageButton buttonFirst, ImageView imageView,
      RelativeLayout relativeSecond, ImageButton buttonSecond, YSTextview textView,
      AppCompatImageView imageViewIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.linearFirst = linearFirst;
    this.frameFirst = frameFirst;
    this.relativeFirst = relativeFirst;
    this.linearSecond = linearSecond;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.buttonFirst = buttonFirst;
    this.imageView = imageView;
    this.relativeSecond = relativeSecond;
    this.buttonSecond = buttonSecond;
    this.textView = textView;
    this.imageViewIcon = imageViewIcon;
  }

  @NonNull
  public static GrammarsInTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, root only lends its layout parameters unless attachToRoot is
    // true, in which case the inflated layout becomes its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GrammarsInTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_kp_grammars_in_topic and returns the binding attached to it.
    return ViewDataBinding.<GrammarsInTopicBinding>inflateInternal(inflater, R.layout.layout_kp_grammars_in_topic, root, attachToRoot, component);
  }

  @NonNull
  public static GrammarsInTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GrammarsInTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<GrammarsInTopicBinding>inflateInternal(inflater, R.layout.layout_kp_grammars_in_topic, null, false, component);
  }

  public static GrammarsInTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GrammarsInTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding that ViewDataBinding.bind returns for this layout id.
    return (GrammarsInTopicBinding)bind(component, view, R.layout.layout_kp_grammars_in_topic);
  }
}
