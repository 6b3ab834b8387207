/*
 * Exposes the LinearLayout container of the mutiple_word_component_expand_view layout through a
 * typed binding, with static helpers to inflate that layout or wrap an existing view. All of them
 * reach the base class with that layout id, filling in DataBindingUtil's default component when
 * the caller passes none.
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

public abstract class WordComponentExpandBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  public WordComponentExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stores the container the subclass passed in; no children are added here, so the container
    // holds only what the layout or later code puts in it.
    this.container = container;
  }

  @NonNull
  public static WordComponentExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordComponentExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to the parent during inflation; with false the
    // parent only supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordComponentExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WordComponentExpandBinding>inflateInternal(inflater, R.layout.mutiple_word_component_expand_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WordComponentExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WordComponentExpandBinding>inflateInternal(inflater, R.layout.mutiple_word_component_expand_view, null, false, component);
  }

  public static WordComponentExpandBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere, which must come from the same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordComponentExpandBinding bind(@NonNull View view, @Nullable Object component) {
    return (WordComponentExpandBinding)bind(component, view, R.layout.mutiple_word_component_expand_view);
  }
}
