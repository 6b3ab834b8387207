/*
 * Gives typed access to vertical_smooth_view, which exposes two WordLayout views as word1 and
 * word2. The constructor stores both once the base class has recorded the root and field count.
 * inflate builds the layout and bind wraps an existing root. Each overload without a component
 * forwards to its deprecated twin using the library default component.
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
import com.dorsara.cn.widget.WordLayout;

public abstract class VerticalSmoothBinding extends ViewDataBinding {
  @NonNull
  public final WordLayout word1;

  @NonNull
  public final WordLayout word2;

  /**
   * Both word views arrive already resolved and are stored in parameter order, word1 first.
   */
  public VerticalSmoothBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WordLayout word1, WordLayout word2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.word1 = word1;
    this.word2 = word2;
  }

  @NonNull
  public static VerticalSmoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root: no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalSmoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<VerticalSmoothBinding>inflateInternal(inflater, R.layout.vertical_smooth_view, null, false, bindingComponent);
  }

  @NonNull
  public static VerticalSmoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalSmoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When a parent is given, it turns the root's layout attributes into params, and attachToRoot
    // decides whether the root is added to it.
    return ViewDataBinding.<VerticalSmoothBinding>inflateInternal(inflater, R.layout.vertical_smooth_view, root, attachToRoot, bindingComponent);
  }

  public static VerticalSmoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerticalSmoothBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for the root view of vertical_smooth_view.
    return (VerticalSmoothBinding)bind(bindingComponent, view, R.layout.vertical_smooth_view);
  }
}
