/*
 * Holds the four views of layout_fifty_kana_topic (a NewTopicIcon, a ConstraintLayout container, a
 * TopicProgress and a YSTextview title) and offers factories to obtain the binding. Inflating
 * creates a new view tree from the layout, while binding wraps an existing one. In both cases an
 * omitted component is replaced by DataBindingUtil.getDefaultComponent before ViewDataBinding does
 * the work.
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
import com.dorsara.cn.widget.NewTopicIcon;
import com.dorsara.cn.widget.TopicProgress;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutFiftyKanaTopicBinding extends ViewDataBinding {
  @NonNull
  public final NewTopicIcon topicIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TopicProgress topicProgress;

  @NonNull
  public final YSTextview titleText;

  /**
   * Only passes the root, component and local field count upward and stores the views; there are
   * no variables to initialise.
   */
  public LayoutFiftyKanaTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewTopicIcon topicIcon, ConstraintLayout container, TopicProgress topicProgress,
      YSTextview titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicIcon = topicIcon;
    this.container = container;
    this.topicProgress = topicProgress;
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutFiftyKanaTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, so the returned root gets no layout params from a
    // container until one is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFiftyKanaTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFiftyKanaTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFiftyKanaTopicBinding>inflateInternal(inflater, R.layout.layout_fifty_kana_topic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFiftyKanaTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFiftyKanaTopicBinding>inflateInternal(inflater, R.layout.layout_fifty_kana_topic, null, false, component);
  }

  public static LayoutFiftyKanaTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFiftyKanaTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base class, so the result is cast to this type.
    return (LayoutFiftyKanaTopicBinding)bind(component, view, R.layout.layout_fifty_kana_topic);
  }
}
