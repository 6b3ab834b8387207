/*
 * Declares the view fields of the mark-as-read layout and the static entry points that create its
 * binding. Each inflate overload resolves to ViewDataBinding.inflateInternal with
 * R.layout.layout_mark_as_read, and bind wraps a view that is already inflated. The framework
 * creates the layout's concrete binding subclass, which passes the four views to the constructor
 * here. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class MarkAsReadBinding extends ViewDataBinding {
  @NonNull
  public final com.dorsara.cn.widget.RCRelativeLayout asReadBtn;

  @NonNull
  public final YSTextview textView;

  @NonNull
  public final LottieAnimationView bgDecor;

  @NonNull
  public final RCRelativeLayout correctIcon;

  /**
   * Arguments are stored in parameter order, so a subclass must pass the views in exactly this
   * sequence.
   */
  public MarkAsReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dorsara.cn.widget.RCRelativeLayout asReadBtn, com.dorsara.cn.widget.YSTextview textView,
      LottieAnimationView bgDecor, RCRelativeLayout correctIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asReadBtn = asReadBtn;
    this.textView = textView;
    this.bgDecor = bgDecor;
    this.correctIcon = correctIcon;
  }

  @NonNull
  public static MarkAsReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkAsReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MarkAsReadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_mark_as_read, root, attachToRoot, component);
  }

  @NonNull
  public static MarkAsReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkAsReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not applied, and the root is not
    // attached anywhere.
    return (MarkAsReadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_mark_as_read, null, false, component);
  }

  public static MarkAsReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarkAsReadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_mark_as_read.
    return (MarkAsReadBinding)bind(component, view, R.layout.layout_mark_as_read);
  }
}
