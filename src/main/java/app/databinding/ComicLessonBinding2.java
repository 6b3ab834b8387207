/*
 * Gives typed handles to the views of the activity_comic_lesson layout, plus one bindable
 * LessonViewModel variable. The inflate overloads create that layout, and the bind overloads
 * attach to a view already inflated from it. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take a component.
 * The view model comes in through the abstract setVm, which a concrete subclass implements, and is
 * read back from mVm through getVm.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;

import app.exercise.question.LessonViewModel;

public abstract class ComicLessonBinding2 extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final AppCompatImageView imageView;

  @Bindable
  public LessonViewModel mVm;

  /**
   * The subclass passes the views it has located, and each one is stored once in a final field.
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  public ComicLessonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, FrameLayout frameContainer, ConstraintLayout constraintRoot,
      View divider, RecyclerView recyclerView, FrameLayout frameFirst, FrameLayout frameSecond,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.frameContainer = frameContainer;
    this.constraintRoot = constraintRoot;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.imageView = imageView;
  }

  public abstract void setVm(@Nullable LessonViewModel vm);

  @Nullable
  public LessonViewModel getVm() {
    // Returns null until a non-null model has been set.
    return mVm;
  }

  @NonNull
  public static ComicLessonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComicLessonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_comic_lesson. When attachToRoot is true, the inflated layout is added to
    // root.
    return ViewDataBinding.<ComicLessonBinding2>inflateInternal(inflater, R.layout.activity_comic_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static ComicLessonBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComicLessonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root view is returned detached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ComicLessonBinding2>inflateInternal(inflater, R.layout.activity_comic_lesson, null, false, component);
  }

  public static ComicLessonBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComicLessonBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding that ViewDataBinding.bind returns for this layout id.
    return (ComicLessonBinding2)bind(component, view, R.layout.activity_comic_lesson);
  }
}
