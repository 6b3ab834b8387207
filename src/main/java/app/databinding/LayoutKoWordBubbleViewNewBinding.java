/*
 * Wraps layout_ko_word_bubble_view_new without exposing any child view as a field, so callers
 * reach the layout only through getRoot(). inflate builds the tree and bind wraps an existing one.
 * Both paths end in ViewDataBinding helpers keyed by this layout, with the default component used
 * when none is passed.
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

public abstract class LayoutKoWordBubbleViewNewBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, only the three values passed straight to ViewDataBinding.
   */
  public LayoutKoWordBubbleViewNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutKoWordBubbleViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // This ends in inflateInternal with a null parent and attachToParent false, so getRoot()
    // starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutKoWordBubbleViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKoWordBubbleViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This overload is marked deprecated. parent receives the root only when attachToParent is
    // true.
    return ViewDataBinding.<LayoutKoWordBubbleViewNewBinding>inflateInternal(inflater, R.layout.layout_ko_word_bubble_view_new, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutKoWordBubbleViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutKoWordBubbleViewNewBinding>inflateInternal(inflater, R.layout.layout_ko_word_bubble_view_new, null, false, component);
  }

  public static LayoutKoWordBubbleViewNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKoWordBubbleViewNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of layout_ko_word_bubble_view_new. The result is cast down from
    // ViewDataBinding.
    return (LayoutKoWordBubbleViewNewBinding)bind(component, view, R.layout.layout_ko_word_bubble_view_new);
  }
}
