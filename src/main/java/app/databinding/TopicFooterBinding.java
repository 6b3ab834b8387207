/*
 * Gives a typed handle for the topic_footer layout, which exposes no child views, only the root
 * that ViewDataBinding holds. The inflate overloads create the layout through the data binding
 * library, and bind wraps an existing view. Overloads lacking a component forward
 * DataBindingUtil's default component to the deprecated ones.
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

public abstract class TopicFooterBinding extends ViewDataBinding {
  public TopicFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only forwards to ViewDataBinding, since there are no view fields to store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TopicFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflater uses a given parent for layout parameters and adds the view to it only when
    // attachToRoot is true.
    return ViewDataBinding.<TopicFooterBinding>inflateInternal(inflater, R.layout.topic_footer, root, attachToRoot, component);
  }

  @NonNull
  public static TopicFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<TopicFooterBinding>inflateInternal(inflater, R.layout.topic_footer, null, false, component);
  }

  public static TopicFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicFooterBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // Wraps a view inflated from topic_footer and casts the library's result to this type.
    return (TopicFooterBinding)bind(component, view, R.layout.topic_footer);
  }
}
