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
 * Binding for R.layout.kp_word_topiced_list_fragment. It holds lessonButton, recyclerView,
 * container and backButton as final, non-null views.
 */
public abstract class WordTopicListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageButton backButton;

  public WordTopicListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LessonButton lessonButton, RecyclerView recyclerView,
      LinearLayout container, ImageButton backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.recyclerView = recyclerView;
    this.container = container;
    this.backButton = backButton;
  }

  @NonNull
  public static WordTopicListFragmentBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // This ends in a null parent with attachToParent false, so the root comes back unattached and
    // its layout params are not resolved against any container.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordTopicListFragmentBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordTopicListFragmentBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both component overloads and bindView name the same layout id. Renaming the layout means
    // changing all three together.
    return ViewDataBinding.inflateInternal(inflater, R.layout.kp_word_topiced_list_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WordTopicListFragmentBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.kp_word_topiced_list_fragment, null, false, component);
  }

  public static WordTopicListFragmentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordTopicListFragmentBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from kp_word_topiced_list_fragment.
    return (WordTopicListFragmentBinding)bind(component, view, R.layout.kp_word_topiced_list_fragment);
  }
}
