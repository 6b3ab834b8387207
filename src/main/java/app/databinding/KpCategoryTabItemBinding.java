/*
 * Holds the two views of layout_kp_category_tab_item, an RCRelativeLayout and a YSTextview, as
 * final fields. The inflate factories end in ViewDataBinding.inflateInternal and the bind
 * factories in ViewDataBinding.bind, each with that layout id. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class KpCategoryTabItemBinding extends ViewDataBinding {
  @NonNull
  public final RCRelativeLayout relativeLayout;

  @NonNull
  public final YSTextview textView;

  public KpCategoryTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCRelativeLayout relativeLayout, YSTextview textView) {
    // The superclass records the root and the observable local field count, while relativeLayout
    // is kept as its own field, so it need not be the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.textView = textView;
  }

  @NonNull
  public static KpCategoryTabItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KpCategoryTabItemBinding inflateLayoutWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the tab item is added to root
    // during inflation, so adding it again would fail because it already has a parent.
    return inflateLayoutWithAttachAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KpCategoryTabItemBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<KpCategoryTabItemBinding>inflateInternal(inflater, R.layout.layout_kp_category_tab_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static KpCategoryTabItemBinding inflateLayoutWithAttachAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<KpCategoryTabItemBinding>inflateInternal(inflater, R.layout.layout_kp_category_tab_item, root, attachToRoot, component);
  }

  public static KpCategoryTabItemBinding bindLayout(@NonNull View view) {
    return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KpCategoryTabItemBinding bindLayoutWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a tab item tree that already exists, reusing its views rather than inflating new ones.
    return (KpCategoryTabItemBinding)bind(component, view, R.layout.layout_kp_category_tab_item);
  }
}
