/*
 * Exposes the ImageView and TextView of layout_hsk_title_view as final fields. inflate builds a
 * new tree from that layout, and bind attaches to one that already exists. The shorter overloads
 * supply DataBindingUtil's default component and delegate to the deprecated ones, which pass the
 * layout id to ViewDataBinding.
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

public abstract class HskTitleViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView titleText;

  /**
   * imageIcon and titleText are set once and never reassigned, so the binding keeps pointing at
   * the views it was built with.
   */
  public HskTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static HskTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HskTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HskTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HskTitleViewBinding>inflateInternal(inflater, R.layout.layout_hsk_title_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HskTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the returned root has no parent until the caller
    // adds it to a container.
    return ViewDataBinding.<HskTitleViewBinding>inflateInternal(inflater, R.layout.layout_hsk_title_view, null, false, component);
  }

  public static HskTitleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HskTitleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if view's binding is of another class.
    return (HskTitleViewBinding)bind(component, view, R.layout.layout_hsk_title_view);
  }
}
