/*
 * Typed holder for the header bar and RecyclerView of R.layout.activity_hsk_history, plus static
 * factories that produce it. Inflation goes through ViewDataBinding.inflateInternal and binding
 * through ViewDataBinding.bind, both with that layout id. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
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

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;

public abstract class HskHistoryBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * header must be passed before recyclerView, matching the field assignments.
   */
  public HskHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar header, RecyclerView recyclerView) {
    // Both views are final, so a concrete subclass must resolve them before this call, and they
    // stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
  }

  /**
   * Gives a view with no parent that is not attached, by way of the deprecated two-argument
   * overload.
   */
  @NonNull
  public static HskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is used only in the deprecated overloads; the others just add the default
   * component.
   */
  @NonNull
  @Deprecated
  public static HskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HskHistoryBinding>inflateInternal(inflater, R.layout.activity_hsk_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HskHistoryBinding>inflateInternal(inflater, R.layout.activity_hsk_history, null, false, component);
  }

  public static HskHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_hsk_history.
   */
  @Deprecated
  public static HskHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (HskHistoryBinding)bind(component, view, R.layout.activity_hsk_history);
  }
}
