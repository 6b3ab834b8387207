/*
 * Binds five views of layout_kanji_topic: a NewTopicIcon, a ConstraintLayout, a TopicProgress and
 * two YSTextview labels. inflate creates the views from that layout, and bind wraps views that
 * already exist. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads, which call ViewDataBinding with the layout id.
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

public abstract class KanjiTopicBinding extends ViewDataBinding {
  @NonNull
  public final NewTopicIcon topicIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TopicProgress progress;

  @NonNull
  public final YSTextview title;

  @NonNull
  public final YSTextview subTitle;

  /**
   * title and subTitle are both YSTextview and are assigned by position, so swapping their
   * arguments compiles but exchanges the two labels. rootLayout is its own argument, separate from
   * _root.
   */
  public KanjiTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewTopicIcon topicIcon, ConstraintLayout rootLayout, TopicProgress progress,
      YSTextview title, YSTextview subTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicIcon = topicIcon;
    this.rootLayout = rootLayout;
    this.progress = progress;
    this.title = title;
    this.subTitle = subTitle;
  }

  @NonNull
  public static KanjiTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KanjiTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KanjiTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KanjiTopicBinding>inflateInternal(inflater, R.layout.layout_kanji_topic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KanjiTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with root null and attachToRoot false, the path the one-argument inflate takes. The
    // returned root view has no parent and no container layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<KanjiTopicBinding>inflateInternal(inflater, R.layout.layout_kanji_topic, null, false, component);
  }

  public static KanjiTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KanjiTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding made for view has another class.
    return (KanjiTopicBinding)bind(component, view, R.layout.layout_kanji_topic);
  }
}
