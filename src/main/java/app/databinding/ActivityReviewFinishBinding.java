/*
 * Holds typed references to the views of activity_review_finish: a lesson button, a background
 * view, the root constraint layout, a finish animation header, a recycler list, a guideline and
 * the title text. It also carries two bindable variables, a ReviewAdapter and a ButtonState. Their
 * setters are abstract here, and their getters return the current field values. Callers create a
 * binding with inflate or attach one to an existing tree with bind; the overloads without a
 * component forward DataBindingUtil's default component to the deprecated overloads that do the
 * work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.state.ButtonState;
import app.review.kp.ReviewAdapter;

import com.dorsara.cn.R;
import com.dorsara.cn.util.lessons.LessonFinishListHeaderAnimationView;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract  class ActivityReviewFinishBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LessonFinishListHeaderAnimationView finishAnimation;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final YSTextview titleText;

  @Bindable
  public ReviewAdapter mAdapter;

  @Bindable
  public ButtonState mButtonState;

  public ActivityReviewFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, View backgroundView, ConstraintLayout rootLayout,
      LessonFinishListHeaderAnimationView finishAnimation, RecyclerView recyclerList,
      Guideline guideline, YSTextview titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.backgroundView = backgroundView;
    this.rootLayout = rootLayout;
    this.finishAnimation = finishAnimation;
    this.recyclerList = recyclerList;
    this.guideline = guideline;
    this.titleText = titleText;
  }

  /**
   * Abstract so a concrete subclass decides how the adapter is stored and which views it
   * refreshes; assigning mAdapter directly bypasses whatever that setter does.
   */
  public abstract void setAdapter(@Nullable ReviewAdapter adapter);

  @Nullable
  public ReviewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setButtonState(@Nullable ButtonState buttonState);

  /**
   * Returns the field unchanged, so the result is null until a value is stored.
   */
  @Nullable
  public ButtonState getButtonState() {
    return mButtonState;
  }

  @NonNull
  public static ActivityReviewFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReviewFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on DataBindingUtil mapping activity_review_finish to this binding type.
    return (ActivityReviewFinishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_finish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReviewFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityReviewFinishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_finish, null, false, component);
  }

  public static ActivityReviewFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviewFinishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReviewFinishBinding)bind(component, view, R.layout.activity_review_finish);
  }
}
