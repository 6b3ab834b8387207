/*
 * Provides the typed view holder for topic_fragment and exposes a header bar, a progress bar, a
 * TabLayout, a frame layout and a NoSlideViewPager as final fields. The layout has no bindable
 * variables, so the class only keeps references to these views. Every inflate overload ends in
 * inflateInternal with the topic_fragment id and falls back to the default binding component. bind
 * attaches to a view that is already inflated.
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

import com.google.android.material.tabs.TabLayout;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.NoSlideViewPager;
import com.dorsara.cn.widget.YSProgressBar;

public abstract class TopicFragmentBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final YSProgressBar progress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NoSlideViewPager viewPager;

  /**
   * The five views arrive in this fixed order from the subclass and cannot be replaced after
   * construction.
   */
  public TopicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar headerBar, YSProgressBar progress, TabLayout tabLayout, FrameLayout frameLayout,
      NoSlideViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.progress = progress;
    this.tabLayout = tabLayout;
    this.frameLayout = frameLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TopicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This chains to the component overload, so the view is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call rather than stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return ViewDataBinding.<TopicFragmentBinding>inflateInternal(inflater, R.layout.topic_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attach is false, the returned view stays detached until the caller
    // adds it.
    return ViewDataBinding.<TopicFragmentBinding>inflateInternal(inflater, R.layout.topic_fragment, null, false, component);
  }

  public static TopicFragmentBinding bind(@NonNull View view) {
    // This suits a view that was inflated without binding, as long as it came from topic_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view from a different layout makes this cast fail.
    return (TopicFragmentBinding)bind(component, view, R.layout.topic_fragment);
  }
}
