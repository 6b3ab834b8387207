/*
 * Keeps the two views of R.layout.layout_label_text, a RCRelativeLayout and a YSTextview, and
 * offers inflate and bind methods for that layout. Short overloads add DataBindingUtil's default
 * component and call the deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class LabelTextBinding extends ViewDataBinding {
  @NonNull
  public final RCRelativeLayout labelContainer;

  @NonNull
  public final YSTextview labelTextView;

  /**
   * Stores the two views handed over by the concrete subclass after the component, root and
   * observable field count.
   */
  public LabelTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCRelativeLayout labelContainer, YSTextview labelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelContainer = labelContainer;
    this.labelTextView = labelTextView;
  }

  @NonNull
  public static LabelTextBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Give a parent so the root's layout params come from it; attachToParent true also adds the root
   * there, while false leaves adding to the caller.
   */
  @NonNull
  public static LabelTextBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewInGroup(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelTextBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<LabelTextBinding>inflateInternal(inflater, R.layout.layout_label_text, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LabelTextBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<LabelTextBinding>inflateInternal(inflater, R.layout.layout_label_text, null, false, component);
  }

  public static LabelTextBinding bindView(@NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelTextBinding bindView(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from layout_label_text; the cast works because the layout id
    // picks this binding's subclass.
    return (LabelTextBinding)bind(component, view, R.layout.layout_label_text);
  }
}
