/*
 * Gives typed access to the finish icon and progress text of layout_topic_progress through a
 * concrete binding the library creates. Every inflate overload ends at
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends at
 * ViewDataBinding.bind. The overloads that omit a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

/**
 * Exposes the finishIcon and progress text of layout_topic_progress. Both are set once in the
 * constructor and never null, and concrete subclasses provide the views.
 */
public abstract class TopicProgressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView finishIcon;

  @NonNull
  public final YSTextview progressContent;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and the two views are stored as
   * given.
   */
  public TopicProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView finishIcon, YSTextview progressContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishIcon = finishIcon;
    this.progressContent = progressContent;
  }

  /**
   * Inflates detached, with a null parent, attachToRoot false and the default component.
   */
  @NonNull
  public static TopicProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopicProgressBinding>inflateInternal(inflater, R.layout.layout_topic_progress, null, false, component);
  }

  @NonNull
  public static TopicProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<TopicProgressBinding>inflateInternal(inflater, R.layout.layout_topic_progress, root, attachToRoot, component);
  }

  public static TopicProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding.bind returns for this layout id to this type.
    return (TopicProgressBinding)bind(component, view, R.layout.layout_topic_progress);
  }
}
