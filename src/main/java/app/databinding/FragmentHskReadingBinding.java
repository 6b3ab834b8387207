/*
 * Holds typed references to the progress bar, list and pager declared in
 * layout_fragment_hsk_reading. The inflate factories end in ViewDataBinding.inflateInternal and
 * the bind factories in ViewDataBinding.bind, each with that layout id. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take it.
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
import com.dorsara.cn.widget.YSProgressBar;

public abstract class FragmentHskReadingBinding extends ViewDataBinding {
  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager viewPager;

  public FragmentHskReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSProgressBar progressBar, RecyclerView recyclerView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHskReadingBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // The single-argument form always inflates detached, because it delegates through
    // inflateLayoutWithComponent, which passes a null root and attachToRoot false.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHskReadingBinding inflateLayoutWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWithAttachAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHskReadingBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHskReadingBinding>inflateInternal(inflater, R.layout.layout_fragment_hsk_reading, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHskReadingBinding inflateLayoutWithAttachAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a null root, attachToRoot true has nothing to attach to, so LayoutInflater ignores it
    // and the result is the same as the detached form.
    return ViewDataBinding.<FragmentHskReadingBinding>inflateInternal(inflater, R.layout.layout_fragment_hsk_reading, root, attachToRoot, component);
  }

  public static FragmentHskReadingBinding bindLayout(@NonNull View view) {
    return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHskReadingBinding bindLayoutWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view tree came from, so the view passed
    // in should be the root of an inflated layout_fragment_hsk_reading.
    return (FragmentHskReadingBinding)bind(component, view, R.layout.layout_fragment_hsk_reading);
  }
}
