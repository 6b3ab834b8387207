/*
 * Gives typed access to nine views of layout_bottom_offset_scroll_view. Among them are an
 * AppBarLayout, a CoordinatorLayout, a NestedScrollView, two FrameLayouts and two views typed only
 * as View. The constructor stores each reference in a final field. Every static inflate or bind
 * overload ends at ViewDataBinding with this one layout id, using DataBindingUtil's default
 * component unless a component is supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorsara.cn.R;

public abstract class BottomOffsetScrollViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * headerStep and scrollRangeView are typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View headerStep;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final View scrollRangeView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Arguments are positional. frame and bottomContainer are both FrameLayout, and headerStep and
   * scrollRangeView are both View, so swapping either pair compiles but wires the wrong view.
   */
  public BottomOffsetScrollViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView image, LinearLayout contentLayout, View headerStep,
      FrameLayout frame, CoordinatorLayout mainContainer, View scrollRangeView, FrameLayout bottomContainer,
      NestedScrollView scrollView) {
    // Hands the binding component, root view and local field count to ViewDataBinding before any
    // field is set, as Java requires the super call to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.image = image;
    this.contentLayout = contentLayout;
    this.headerStep = headerStep;
    this.frame = frame;
    this.mainContainer = mainContainer;
    this.scrollRangeView = scrollRangeView;
    this.bottomContainer = bottomContainer;
    this.scrollView = scrollView;
  }

  @NonNull
  public static BottomOffsetScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomOffsetScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomOffsetScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root is the parent to inflate into, not a view of this layout. With attachToRoot false,
    // it only supplies layout parameters for the inflated top view.
    return ViewDataBinding.<BottomOffsetScrollViewBinding>inflateInternal(inflater, R.layout.layout_bottom_offset_scroll_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomOffsetScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view is detached and its layout parameters are
    // left for the caller to set when adding it.
    return ViewDataBinding.<BottomOffsetScrollViewBinding>inflateInternal(inflater, R.layout.layout_bottom_offset_scroll_view, null, false, component);
  }

  public static BottomOffsetScrollViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomOffsetScrollViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for view. A binding of another class here
    // ends in ClassCastException.
    return (BottomOffsetScrollViewBinding)bind(component, view, R.layout.layout_bottom_offset_scroll_view);
  }
}
