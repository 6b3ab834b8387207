/*
 * Exposes the action Button and the RecyclerView of layout activity_list, and provides static
 * factories that create the binding. The overloads without a component argument supply the
 * library's default component and delegate to the deprecated component-taking forms, which do the
 * work with the activity_list layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;

public abstract class ListActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView list;

  /**
   * The concrete subclass passes the two views found in the inflated layout; _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  public ListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.list = list;
  }

  @NonNull
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListActivityBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the returned hierarchy has no parent, so the caller adds
    // it, for instance through setContentView(binding.getRoot()).
    return ViewDataBinding.<ListActivityBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  public static ListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListActivityBinding)bind(component, view, R.layout.activity_list);
  }
}
