/*
 * Wraps R.layout.kp_word_topiced_list_fragment, which holds a RecyclerView together with review,
 * select-all and topic-select controls, so fragment code reaches them without id lookups.
 * inflateLayout and inflateLayoutWithParent supply DataBindingUtil's default component and pass it
 * on to the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal with this
 * layout id. The bindView pair follows the same shape for a root that is already inflated.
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

/**
 * Binding for R.layout.kp_word_topiced_list_fragment. It holds reviewBtn, recyclerView,
 * selectAllBtn and topicSelect as final, non-null views.
 */
public abstract class WordTopicListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton reviewBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectAllBtn;

  @NonNull
  public final ImageButton topicSelect;

  /**
   * Each of the four views has a distinct type, so a wrong argument order would not compile. Every
   * view is stored once in a final field.
   */
  public WordTopicListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LessonButton reviewBtn, RecyclerView recyclerView,
      LinearLayout selectAllBtn, ImageButton topicSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewBtn = reviewBtn;
    this.recyclerView = recyclerView;
    this.selectAllBtn = selectAllBtn;
    this.topicSelect = topicSelect;
  }

  @NonNull
  public static WordTopicListFragmentBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // This ends in a null parent with attachToParent false, so the root comes back unattached and
    // its layout params are not resolved against any selectAllBtn.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * In a fragment's onCreateView, pass the container with attachToParent false. The root then
   * keeps its layout params and the fragment host attaches it.
   */
  @NonNull
  public static WordTopicListFragmentBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordTopicListFragmentBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This is where both inflate routes meet. A null parent here also means attachToParent has
    // nothing to attach the root to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.kp_word_topiced_list_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WordTopicListFragmentBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.kp_word_topiced_list_fragment, null, false, component);
  }

  /**
   * This wraps the root view after it has been inflated, for example in onViewCreated. It does not
   * inflate a second copy.
   */
  public static WordTopicListFragmentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind takes the layout id together with the view, and the cast narrows the result to
   * WordTopicListFragmentBinding.
   */
  @Deprecated
  public static WordTopicListFragmentBinding bindView(@NonNull View view, @Nullable Object component) {
    return (WordTopicListFragmentBinding)bind(component, view, R.layout.kp_word_topiced_list_fragment);
  }
}
