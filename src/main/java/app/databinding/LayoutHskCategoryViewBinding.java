/*
 * Exposes the five referenced views of layout_hsk_category_view (a ViewPager, a RecyclerView, a
 * title TextView, an icon ImageView and an HSKTitleView) and the static factories for the binding.
 * Inflate overloads create the view tree with the caller's component or the default one. Bind
 * overloads wrap an existing tree of the same layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.HSKTitleView;

public abstract class LayoutHskCategoryViewBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final HSKTitleView titleView;

  /**
   * Stores the five views after the superclass records the root, component and local field count.
   * No adapter is set on viewPager or recyclerView here.
   */
  public LayoutHskCategoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, RecyclerView recyclerView, TextView titleText, ImageView iconView,
      HSKTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @NonNull
  public static LayoutHskCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHskCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHskCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id. When root is non-null, its layout params apply to the new root
    // view even if attachToRoot is false.
    return ViewDataBinding.<LayoutHskCategoryViewBinding>inflateInternal(inflater, R.layout.layout_hsk_category_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHskCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHskCategoryViewBinding>inflateInternal(inflater, R.layout.layout_hsk_category_view, null, false, component);
  }

  public static LayoutHskCategoryViewBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, matching the other no-component factories.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHskCategoryViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first, then the view and layout id, and casts the base binding to this
    // class.
    return (LayoutHskCategoryViewBinding)bind(component, view, R.layout.layout_hsk_category_view);
  }
}
