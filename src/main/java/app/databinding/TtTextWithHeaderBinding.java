/*
 * Abstract binding for layout_tt_text_with_header that exposes four views: a title text, a num
 * text and two ImageViews named innerCircle and outterCircle. It declares no variables, so it only
 * stores views and offers factories. The factories without a component use DataBindingUtil's
 * default and forward to the deprecated overloads, which hand the layout id to ViewDataBinding
 * either to inflate the layout or to wrap an existing view. A concrete subclass locates the views
 * and passes them to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class TtTextWithHeaderBinding extends ViewDataBinding {
  @NonNull
  public final com.dorsara.cn.widget.YSTextview titleView;

  @NonNull
  public final ImageView innerCircle;

  @NonNull
  public final com.dorsara.cn.widget.YSTextview num;

  @NonNull
  public final ImageView outterCircle;

  /**
   * The four views must arrive in the order title, innerCircle, num, outterCircle. Swapping the
   * two text views or the two image views would still compile, because each pair has the same
   * type, yet the fields would point at the wrong widgets.
   */
  public TtTextWithHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dorsara.cn.widget.YSTextview titleView, ImageView innerCircle, com.dorsara.cn.widget.YSTextview num,
      ImageView outterCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.innerCircle = innerCircle;
    this.num = num;
    this.outterCircle = outterCircle;
  }

  @NonNull
  public static TtTextWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TtTextWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<TtTextWithHeaderBinding>inflateInternal(inflater, R.layout.layout_tt_text_with_header, null, false, bindingComponent);
  }

  @NonNull
  public static TtTextWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to the parent; with false the parent only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TtTextWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TtTextWithHeaderBinding>inflateInternal(inflater, R.layout.layout_tt_text_with_header, root, attachToRoot, bindingComponent);
  }

  public static TtTextWithHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TtTextWithHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from layout_tt_text_with_header.
    return (TtTextWithHeaderBinding)bind(bindingComponent, view, R.layout.layout_tt_text_with_header);
  }
}
