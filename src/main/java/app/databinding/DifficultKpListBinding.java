/*
 * Holds typed references to the four views of the activity_difficult_kp_list layout: a header, a
 * progress bar, a list and a pager. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and each bind overload in ViewDataBinding.bind with it, so both yield a
 * DifficultKpListBinding. Overloads lacking a component use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;

public abstract class DifficultKpListBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar header;

  @NonNull
  public final YSProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A concrete subclass passes the located views in this order; they are stored unchanged in the
   * final fields.
   */
  public DifficultKpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar header, YSProgressBar progress, RecyclerView recyclerView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DifficultKpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DifficultKpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is created without a parent and not attached, so the caller must place it in the
    // view tree.
    return ViewDataBinding.<DifficultKpListBinding>inflateInternal(inflater, R.layout.activity_difficult_kp_list, null, false, component);
  }

  @NonNull
  public static DifficultKpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DifficultKpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only contributes
    // layout params.
    return ViewDataBinding.<DifficultKpListBinding>inflateInternal(inflater, R.layout.activity_difficult_kp_list, root, attachToRoot, component);
  }

  public static DifficultKpListBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DifficultKpListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_difficult_kp_list.
    return (DifficultKpListBinding)ViewDataBinding.bind(component, view, R.layout.activity_difficult_kp_list);
  }
}
