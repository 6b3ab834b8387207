/*
 * Wraps the activity_book_all_word layout and exposes sixteen of its views as final fields
 * assigned once by the constructor. These include the app bar, toolbar, tabs, pager, progress bar,
 * and the header and content containers. Callers get an instance through inflate, which builds the
 * view tree, or through bind, which wraps a tree that already exists. Both paths end in
 * ViewDataBinding helpers keyed by the same layout, with DataBindingUtil.getDefaultComponent()
 * filled in when no component is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSProgressBar;

public abstract class ActivityBookAllWordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RCImageView coverImage;

  @NonNull
  public final RCRelativeLayout topLayout;

  @NonNull
  public final HeaderBar headerBar;

  /**
   * headerContainerStep and headerStep are typed only as View, so callers get no widget-specific
   * methods on them without a cast.
   */
  @NonNull
  public final View headerContainerStep;

  @NonNull
  public final View headerStep;

  @NonNull
  public final RCRelativeLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * toolBar is the androidx appcompat Toolbar, not android.widget.Toolbar, so code that expects
   * the platform class will not accept it.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView subtitleText;

  /**
   * Three pairs share a type: titleText/subtitleText, topLayout/bottomLayout and
   * headerContainerStep/headerStep. Swapping the members of a pair still compiles, so keep the
   * argument order in step with the field list.
   */
  public ActivityBookAllWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView titleText, RCImageView coverImage,
      RCRelativeLayout topLayout, HeaderBar headerBar, View headerContainerStep, View headerStep,
      RCRelativeLayout bottomLayout, ConstraintLayout contentLayout,
      CoordinatorLayout coordinatorLayout, YSProgressBar progressBar, ViewPager viewPager,
      TabLayout tabLayout, FrameLayout frameLayout, Toolbar toolBar, TextView subtitleText) {
    // _localFieldCount goes to ViewDataBinding unchanged before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.topLayout = topLayout;
    this.headerBar = headerBar;
    this.headerContainerStep = headerContainerStep;
    this.headerStep = headerStep;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.frameLayout = frameLayout;
    this.toolBar = toolBar;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ActivityBookAllWordBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the two-argument overload below, which inflates with a null parent and
    // attachToParent false. The returned root stays detached until the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookAllWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false still lets that parent supply layout params for
    // the root, without adding the root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookAllWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This overload is marked deprecated, like the other overloads that take a component. The
    // non-deprecated entry points reach it with the default component.
    return ViewDataBinding.<ActivityBookAllWordBinding>inflateInternal(inflater, R.layout.activity_book_all_word, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBookAllWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookAllWordBinding>inflateInternal(inflater, R.layout.activity_book_all_word, null, false, component);
  }

  public static ActivityBookAllWordBinding bind(@NonNull View view) {
    // The component passed on is DataBindingUtil.getDefaultComponent(), forwarded to the
    // two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookAllWordBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls the inherited three-argument ViewDataBinding.bind with a view that should be this
    // layout's root. The cast narrows the ViewDataBinding result to this type.
    return (ActivityBookAllWordBinding)bind(component, view, R.layout.activity_book_all_word);
  }
}
