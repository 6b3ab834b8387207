/*
 * Gives typed access to the views of the activity_ai_lesson layout and to two data-binding
 * variables, an AILessonAdapter and an AiLessonViewModel. Callers get an instance in one of two
 * ways: an inflate overload, which builds the layout, or bind, which wraps a root that was already
 * inflated. Every overload ends in the four-argument inflate, the two-argument inflate or the
 * two-argument bind, and those three supply the layout id. The view references are fixed once, in
 * the constructor. The two variables are held in public fields that the getters read back, and the
 * concrete subclass's setters fill them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.DotProgressBar;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.UIGuideView;
import com.dorsara.cn.widget.YSTextview;

import ai.lesson.viewmodel.AiLessonViewModel;
import app.lesson.adapter3.AILessonAdapter;

public abstract class AiLessonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ConstraintLayout aiNoticeLayout;

  @NonNull
  public final LottieAnimationView chFullModelAnim;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout aiNoticeLayoutContainer;

  @NonNull
  public final LessonButton button;

  @NonNull
  public final LinearLayout scrollViewLayout;

  @NonNull
  public final RCRelativeLayout controlLayout;

  @NonNull
  public final DotProgressBar progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button tolastone;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Space space1;

  @NonNull
  public final View topDivider;

  @NonNull
  public final UIGuideView uiGuideView;

  /**
   * Public and mutable, so assigning it directly skips setAdapter and whatever the subclass does
   * there. getAdapter returns whatever was last stored here, and null until something is stored.
   */
  @Bindable
  public AILessonAdapter mAdapter;

  /**
   * Read back unchanged by getVm. Like mAdapter, a direct write skips the setter's work in the
   * subclass.
   */
  @Bindable
  public AiLessonViewModel mVm;

  @NonNull
  public final YSTextview aiNoticeText;

  /**
   * Eighteen view arguments arrive in a fixed order. aiNoticeLayout, contentLayout and rootLayout
   * are all ConstraintLayout, so a reordered signature compiles yet stores the wrong view in each
   * field.
   */
  public AiLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, LottieAnimationView chFullModelAnim, ConstraintLayout aiNoticeLayout,
      FrameLayout aiNoticeLayoutContainer, YSTextview aiNoticeText, AppCompatImageView backIcon,
      LessonButton button, ConstraintLayout contentLayout,
      RCRelativeLayout controlLayout, HeaderBar header, ConstraintLayout rootLayout,
      DotProgressBar progress, RecyclerView list, NestedScrollView scrollView,
      LinearLayout scrollViewLayout, Space space1, Button tolastone, UIGuideView uiGuideView) {
    // The superclass receives the component, the root and the local field count before any view is
    // stored. Each view field is final and written exactly once below, so no view reference can be
    // replaced after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.chFullModelAnim = chFullModelAnim;
    this.aiNoticeLayout = aiNoticeLayout;
    this.aiNoticeLayoutContainer = aiNoticeLayoutContainer;
    this.aiNoticeText = aiNoticeText;
    this.backIcon = backIcon;
    this.button = button;
    this.contentLayout = contentLayout;
    this.controlLayout = controlLayout;
    this.header = header;
    this.rootLayout = rootLayout;
    this.progress = progress;
    this.list = list;
    this.scrollView = scrollView;
    this.scrollViewLayout = scrollViewLayout;
    this.space1 = space1;
    this.tolastone = tolastone;
    this.uiGuideView = uiGuideView;
  }

  /**
   * Abstract, so the concrete binding decides how the adapter reaches the views. getAdapter
   * reflects the call only if that implementation stores the value in mAdapter.
   */
  public abstract void setAdapter(@Nullable AILessonAdapter adapter);

  @Nullable
  public AILessonAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Same contract as setAdapter: getVm sees the view model only if the implementation writes mVm.
   */
  public abstract void setVm(@Nullable AiLessonViewModel vm);

  @Nullable
  public AiLessonViewModel getVm() {
    return mVm;
  }

  /**
   * Passes the default component from DataBindingUtil to the two-argument overload. That overload
   * inflates with no parent and attachToRoot false, so the returned root has no parent layout
   * params.
   */
  @NonNull
  public static AiLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params. With true, the
   * inflated tree is also added to root.
   */
  @NonNull
  public static AiLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The two-argument overload hard-codes the same layout id as this one, so a change of layout
    // must be made in both.
    return ViewDataBinding.<AiLessonBinding>inflateInternal(inflater, R.layout.activity_ai_lesson, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AiLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AiLessonBinding>inflateInternal(inflater, R.layout.activity_ai_lesson, null, false, component);
  }

  /**
   * The view must be the root of an activity_ai_lesson inflation. The overload below casts
   * whatever binding is found for it to AiLessonBinding.
   */
  public static AiLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiLessonBinding bind(@NonNull View view, @Nullable Object component) {
    return (AiLessonBinding)bind(component, view, R.layout.activity_ai_lesson);
  }
}
