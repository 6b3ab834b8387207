/*
 * Wraps R.layout.filter_tag_view and exposes its one StateLabelText as label. Instances come from
 * inflating the layout or from binding an already inflated root. The public overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.StateLabelText;

public abstract class FilterTagViewBinding extends ViewDataBinding {
  @NonNull
  public final StateLabelText label;

  public FilterTagViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateLabelText label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static FilterTagViewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterTagViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses a non-null root only for layout
    // parameters.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterTagViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterTagViewBinding>inflateInternal(inflater, R.layout.filter_tag_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FilterTagViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FilterTagViewBinding>inflateInternal(inflater, R.layout.filter_tag_view, null, false, component);
  }

  public static FilterTagViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterTagViewBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of filter_tag_view.
    return (FilterTagViewBinding)bind(component, view, R.layout.filter_tag_view);
  }
}
