/*
 * Holds four views of the kp_grammar_topiced_list_fragment layout: a LessonButton, a RecyclerView,
 * a LinearLayout in selectAllBtn and an ImageButton, with no bindable variables. inflate creates
 * the tree and bind wraps an existing root. Both end in ViewDataBinding calls keyed by
 * R.layout.kp_grammar_topiced_list_fragment, and the overloads without a component fill in the
 * default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;

public abstract class KpGrammarTopicedListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton reviewBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * selectAllBtn is typed as LinearLayout, not a button class, so only View and LinearLayout
   * methods are available on it.
   */
  @NonNull
  public final LinearLayout selectAllBtn;

  @NonNull
  public final ImageButton topicSelect;

  public KpGrammarTopicedListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LessonButton reviewBtn, RecyclerView recyclerView,
      LinearLayout selectAllBtn, ImageButton topicSelect) {
    // The superclass is initialised before the four view references are stored; they are final and
    // fixed from here on.
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewBtn = reviewBtn;
    this.recyclerView = recyclerView;
    this.selectAllBtn = selectAllBtn;
    this.topicSelect = topicSelect;
  }

  @NonNull
  public static KpGrammarTopicedListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KpGrammarTopicedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, container, false) forwards with the default component, so the
    // root gets LayoutParams from container without being attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KpGrammarTopicedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KpGrammarTopicedListFragmentBinding>inflateInternal(inflater, R.layout.kp_grammar_topiced_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KpGrammarTopicedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless path: null root and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<KpGrammarTopicedListFragmentBinding>inflateInternal(inflater, R.layout.kp_grammar_topiced_list_fragment, null, false, component);
  }

  public static KpGrammarTopicedListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KpGrammarTopicedListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a kp_grammar_topiced_list_fragment tree, since that layout id
    // is passed with it.
    return (KpGrammarTopicedListFragmentBinding)bind(component, view, R.layout.kp_grammar_topiced_list_fragment);
  }
}
