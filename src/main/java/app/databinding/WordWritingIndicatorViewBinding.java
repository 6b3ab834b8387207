/*
 * Wraps the word_writing_indicator_view layout in a binding that exposes a single LinearLayout.
 * Overloads without a component fetch DataBindingUtil's default component and forward, and the
 * component-taking ones pass the layout id to ViewDataBinding to inflate or bind.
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

public abstract class WordWritingIndicatorViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  public WordWritingIndicatorViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    // The superclass must be set up first; container is then fixed for the binding's lifetime,
    // with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static WordWritingIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflation with a null parent and attachToRoot false, so the caller attaches the
    // detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordWritingIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordWritingIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<WordWritingIndicatorViewBinding>inflateInternal(inflater, R.layout.word_writing_indicator_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WordWritingIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WordWritingIndicatorViewBinding>inflateInternal(inflater, R.layout.word_writing_indicator_view, null, false, component);
  }

  public static WordWritingIndicatorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordWritingIndicatorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from word_writing_indicator_view.
    return (WordWritingIndicatorViewBinding)bind(component, view, R.layout.word_writing_indicator_view);
  }
}
