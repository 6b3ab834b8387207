/*
 * Gives typed access to the icon and the container frame of the layout_word_collect_button layout.
 * A concrete subclass passes both views to the constructor, which stores them in final fields.
 * inflate creates the layout and bind wraps an inflated one, both through the data binding
 * library. Overloads without a component route through the deprecated ones with DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class WordCollectButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout container;

  public WordCollectButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, FrameLayout container) {
    // The icon and the container are then stored once, in final fields, so callers read them here
    // instead of looking them up by id.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
  }

  @NonNull
  public static WordCollectButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordCollectButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, if given, supplies layout parameters; the button is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<WordCollectButtonBinding>inflateInternal(inflater, R.layout.layout_word_collect_button, root, attachToRoot, component);
  }

  @NonNull
  public static WordCollectButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordCollectButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<WordCollectButtonBinding>inflateInternal(inflater, R.layout.layout_word_collect_button, null, false, component);
  }

  public static WordCollectButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordCollectButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from layout_word_collect_button and casts the library's result
    // to this type.
    return (WordCollectButtonBinding)bind(component, view, R.layout.layout_word_collect_button);
  }
}
