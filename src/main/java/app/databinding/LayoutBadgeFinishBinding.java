/*
 * Wraps the layout_badge_finish layout, exposing one LinearLayout and no bindable variables, and
 * obtains instances through inflate or bind, which reach ViewDataBinding with
 * R.layout.layout_badge_finish.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class LayoutBadgeFinishBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  public LayoutBadgeFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout) {
    // The superclass is initialised first, then the single view reference is stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static LayoutBadgeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Example: inflate(inflater) goes to inflate(inflater, defaultComponent), then to
    // inflateInternal with a null parent and attachToRoot false, giving a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBadgeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBadgeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false supplies LayoutParams for the root without adding
    // it to the parent.
    return ViewDataBinding.<LayoutBadgeFinishBinding>inflateInternal(inflater, R.layout.layout_badge_finish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBadgeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBadgeFinishBinding>inflateInternal(inflater, R.layout.layout_badge_finish, null, false, component);
  }

  public static LayoutBadgeFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBadgeFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_badge_finish tree, as that layout id is passed with
    // it.
    return (LayoutBadgeFinishBinding)bind(component, view, R.layout.layout_badge_finish);
  }
}
