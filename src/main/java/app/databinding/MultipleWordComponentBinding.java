/*
 * Gives typed entry points to the mutiple_word_component_view_all layout and exposes its root
 * LinearLayout. Each static helper either wraps an existing view through bind or inflates the
 * layout through inflateInternal. The variants without a component pass DataBindingUtil's default
 * one, so every path ends in one of those two base calls with the same layout id.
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

public abstract class MultipleWordComponentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public MultipleWordComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout) {
    // _localFieldCount goes straight to the base class as the number of observed-field slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public static MultipleWordComponentBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultipleWordComponentBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the object bind returns for this layout is an instance of this
    // class.
    return (MultipleWordComponentBinding)bind(component, view, R.layout.mutiple_word_component_view_all);
  }

  @NonNull
  public static MultipleWordComponentBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultipleWordComponentBinding fromInflaterWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return fromInflaterWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultipleWordComponentBinding fromInflaterWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent; with false, parent, if
    // given, only supplies layout parameters.
    return inflateInternal(inflater, R.layout.mutiple_word_component_view_all, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MultipleWordComponentBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the inflated root comes back detached.
    return inflateInternal(inflater, R.layout.mutiple_word_component_view_all, null, false, component);
  }
}
