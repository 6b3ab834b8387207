/*
 * Exposes six views of layout_common_notification as final fields, each assigned once by the
 * constructor from its positional arguments. The static inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal. The bind overloads attach to an existing view through
 * ViewDataBinding.bind. Both default to DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

/**
 * Binding for layout_common_notification, with content, title, icon, actions and two containers.
 */
public abstract class CommonNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout frame;

  /**
   * This ConstraintLayout field is a view of the layout. It is unrelated to the ViewGroup root
   * parameter of the static inflate methods, which names the parent to inflate into.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional. content and title are both TextView, so swapping them compiles but
   * shows text in the wrong place.
   */
  public CommonNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, ImageView icon, FrameLayout frame, ConstraintLayout root,
      LinearLayout actions, TextView title) {
    // Passes the binding component, root view and local field count to ViewDataBinding. The _root
    // argument and the root field come in as separate parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.icon = icon;
    this.frame = frame;
    this.root = root;
    this.actions = actions;
    this.title = title;
  }

  @NonNull
  public static CommonNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the view is inflated with no parent and is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonNotificationBinding>inflateInternal(inflater, R.layout.layout_common_notification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonNotificationBinding>inflateInternal(inflater, R.layout.layout_common_notification, null, false, component);
  }

  public static CommonNotificationBinding bind(@NonNull View view) {
    // Unlike the inflate methods, it carries no @NonNull annotation, so callers should not assume
    // a non-null result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonNotificationBinding)bind(component, view, R.layout.layout_common_notification);
  }
}
