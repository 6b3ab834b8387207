/*
 * Gives typed access to the icon, progress view, container and title of the right_topic_viewholder
 * layout, with static helpers to inflate it or wrap an inflated view. Every helper reaches the
 * base class with that layout id, using the default component from DataBindingUtil when none is
 * given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.NewRightTopicIcon;
import com.dorsara.cn.widget.TopicProgress;
import com.dorsara.cn.widget.YSTextview;

public abstract class RightTopicViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final NewRightTopicIcon icon;

  @NonNull
  public final TopicProgress progressView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final YSTextview topicTitle;

  /**
   * Views arrive by position from the concrete subclass; the constructor only stores them.
   */
  public RightTopicViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewRightTopicIcon icon, TopicProgress progressView, ConstraintLayout container,
      YSTextview topicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progressView = progressView;
    this.container = container;
    this.topicTitle = topicTitle;
  }

  @NonNull
  public static RightTopicViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RightTopicViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // while leaving it unattached, the pattern a RecyclerView adapter needs.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RightTopicViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RightTopicViewHolderBinding>inflateInternal(inflater, R.layout.right_topic_viewholder, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static RightTopicViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container.
    return ViewDataBinding.<RightTopicViewHolderBinding>inflateInternal(inflater, R.layout.right_topic_viewholder, null, false, component);
  }

  public static RightTopicViewHolderBinding bind(@NonNull View view) {
    // Wraps a view that already exists; it should come from right_topic_viewholder, the layout id
    // this lookup uses.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RightTopicViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (RightTopicViewHolderBinding)bind(component, view, R.layout.right_topic_viewholder);
  }
}
