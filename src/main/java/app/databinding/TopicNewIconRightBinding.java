/*
 * Declares the three views of a topic icon layout (a TopicIconBgClip, a TopicIconShader and an
 * ImageView) plus static methods that inflate or bind layout_topic_new_icon_right. Overloads
 * without a component use DataBindingUtil's default one and forward to the deprecated overloads.
 * Those cast the library's result to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.TopicIconBgClip;
import com.dorsara.cn.widget.TopicIconShader;

public abstract class TopicNewIconRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topicIcon;

  @NonNull
  public final TopicIconBgClip topicBgClip;

  @NonNull
  public final TopicIconShader topic;

  /**
   * Views are passed by position as topicBgClip, topic, topicIcon, which differs from the
   * field declaration order; callers must match this order.
   */
  public TopicNewIconRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopicIconBgClip topicBgClip, TopicIconShader topic, ImageView topicIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is set by parameter name, so the differing field declaration order has no effect
    // on which view it holds.
    this.topicBgClip = topicBgClip;
    this.topic = topic;
    this.topicIcon = topicIcon;
  }

  @NonNull
  public static TopicNewIconRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicNewIconRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view whose root layout_ attributes
    // were not applied.
    return ViewDataBinding.<TopicNewIconRightBinding>inflateInternal(inflater, R.layout.layout_topic_new_icon_right, null, false, component);
  }

  @NonNull
  public static TopicNewIconRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicNewIconRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicNewIconRightBinding>inflateInternal(inflater, R.layout.layout_topic_new_icon_right, root, attachToRoot, component);
  }

  public static TopicNewIconRightBinding bind(@NonNull View view) {
    // The view must be the root of a layout_topic_new_icon_right inflation for the cast below to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicNewIconRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TopicNewIconRightBinding)bind(component, view, R.layout.layout_topic_new_icon_right);
  }
}
