/*
 * Gives typed access to the single mapped view of the mutiple_char_writing_view layout, a
 * NoSlideViewPager, through static inflate and bind entry points. Each variant without a component
 * argument forwards DataBindingUtil's default component to its component variant. Inflation goes
 * through inflateInternal and binding an existing view goes through bind, and both use the same
 * layout id to pick the concrete class.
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
import com.dorsara.cn.widget.NoSlideViewPager;

public abstract class MultipleCharWritingViewBinding extends ViewDataBinding {
  @NonNull
  public final NoSlideViewPager writingViewPager;

  /**
   * Subclasses pass the pager they found in the layout; _localFieldCount goes to ViewDataBinding
   * to size its tracking of observed fields.
   */
  public MultipleCharWritingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoSlideViewPager writingViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.writingViewPager = writingViewPager;
  }

  @NonNull
  public static MultipleCharWritingViewBinding inflateView(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the root gets no layout params from a container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultipleCharWritingViewBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true the new tree is added to parent. If it is false, parent only
    // supplies the root's layout params.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultipleCharWritingViewBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The layout id decides which implementation inflateInternal creates, so the result can be
    // returned as this type.
    return ViewDataBinding.<MultipleCharWritingViewBinding>inflateInternal(inflater, R.layout.mutiple_char_writing_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MultipleCharWritingViewBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MultipleCharWritingViewBinding>inflateInternal(inflater, R.layout.mutiple_char_writing_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated mutiple_char_writing_view.
   */
  public static MultipleCharWritingViewBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultipleCharWritingViewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind producing the implementation registered for this layout id.
    return (MultipleCharWritingViewBinding)bind(component, view, R.layout.mutiple_char_writing_view);
  }
}
