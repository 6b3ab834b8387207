/*
 * Gives typed access to the singgle_word_component_expand_view layout, whose one exposed view is a
 * LinearLayout stored in expandLayout. The inflate overloads build the layout, and the bind
 * overloads wrap an existing root. Each overload without a component forwards to its deprecated
 * twin with the library default component.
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

public abstract class SingleWordExpandBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout expandLayout;

  public SingleWordExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout expandLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandLayout = expandLayout;
  }

  @NonNull
  public static SingleWordExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleWordExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<SingleWordExpandBinding>inflateInternal(inflater, R.layout.singgle_word_component_expand_view, null, false, bindingComponent);
  }

  @NonNull
  public static SingleWordExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleWordExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SingleWordExpandBinding>inflateInternal(inflater, R.layout.singgle_word_component_expand_view, root, attachToRoot, bindingComponent);
  }

  public static SingleWordExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleWordExpandBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the lookup result, so view must be the root of this layout.
    return (SingleWordExpandBinding)bind(bindingComponent, view, R.layout.singgle_word_component_expand_view);
  }
}
