/*
 * Typed access to the views of R.layout.activity_char_lesson_main: a HeaderBar, a YSProgressBar, a
 * TabLayout, a content FrameLayout and a ViewPager. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, all keyed
 * on that layout id. The concrete binding they return passes the found views to the constructor,
 * which keeps them in final fields for callers to use directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;

public abstract class ActivityBelvoLiaMainBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ViewPager viewPager;

  public ActivityBelvoLiaMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderBar headerBar, YSProgressBar progressBar, TabLayout tabLayout,
      FrameLayout contentFrame, ViewPager viewPager) {
    // The superclass takes the binding component, the root view and the number of observed local
    // fields first. The five views are then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.contentFrame = contentFrame;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityBelvoLiaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBelvoLiaMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBelvoLiaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the top element of the layout. With attachToRoot true,
    // the new tree is also added to root.
    return ViewDataBinding.<ActivityBelvoLiaMainBinding>inflateInternal(inflater, R.layout.activity_char_lesson_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBelvoLiaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree comes back unattached. Layout params
    // written on its top element are dropped, because the inflater has no parent to build them
    // from.
    return ViewDataBinding.<ActivityBelvoLiaMainBinding>inflateInternal(inflater, R.layout.activity_char_lesson_main, null, false, component);
  }

  public static ActivityBelvoLiaMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBelvoLiaMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a tree inflated from activity_char_lesson_main, and the
    // result is cast to this type.
    return (ActivityBelvoLiaMainBinding)bind(component, view, R.layout.activity_char_lesson_main);
  }
}
