/*
 * Gives typed access to the all_level_view layout: a PowerFlowLayout and a level TextView.
 * Overloads that take no component call the ones that do, passing DataBindingUtil's default
 * component. Those overloads call inflateInternal with R.layout.all_level_view. The bind overloads
 * attach to a view of that layout that already exists instead of inflating a new one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.PowerFlowLayout;

public abstract class AllLevelViewBinding extends ViewDataBinding {

  @NonNull
  public final PowerFlowLayout flowLayout;

  @NonNull
  public final TextView levelText;

  /**
   * Both views are passed in already found. Keeping the references lets callers reach them without
   * findViewById.
   */
  public AllLevelViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PowerFlowLayout flowLayout, TextView levelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.levelText = levelText;
  }

  @NonNull
  public static AllLevelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once. With false it stays
    // detached, and root still supplies its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AllLevelViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.all_level_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AllLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the returned tree has no parent, so its root layout params are not resolved
    // against any container.
    return (AllLevelViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.all_level_view, null, false, component);
  }

  public static AllLevelViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllLevelViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from all_level_view. The view's layout must
    // match, or the cast does not hold.
    return (AllLevelViewBinding)ViewDataBinding.bind(component, view, R.layout.all_level_view);
  }
}
