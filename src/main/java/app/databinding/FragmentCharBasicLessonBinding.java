/*
 * Wraps layout_fragment_char_basic_lesson, giving typed access to its ConstraintLayout and
 * RecyclerView. The layout name differs from the class name, so search for the XML as
 * layout_fragment_char_basic_lesson. inflate builds the tree and bind wraps an existing one. Each
 * path reaches a ViewDataBinding helper, using the default component when none is supplied.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;

public abstract class FragmentCharBasicLessonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The first three arguments go to ViewDataBinding, then the two views are stored in final fields
   * that never change afterwards.
   */
  public FragmentCharBasicLessonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCharBasicLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attachment, so the root's layout_ attributes are not turned into
    // layout params. The caller attaches getRoot() where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCharBasicLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCharBasicLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This overload is deprecated. The inflated root is added to parent only when attachToParent
    // is true.
    return ViewDataBinding.<FragmentCharBasicLessonBinding>inflateInternal(inflater, R.layout.layout_fragment_char_basic_lesson, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCharBasicLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCharBasicLessonBinding>inflateInternal(inflater, R.layout.layout_fragment_char_basic_lesson, null, false, component);
  }

  public static FragmentCharBasicLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCharBasicLessonBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view should be the root of layout_fragment_char_basic_lesson. The result is cast
    // down from ViewDataBinding.
    return (FragmentCharBasicLessonBinding)bind(component, view, R.layout.layout_fragment_char_basic_lesson);
  }
}
