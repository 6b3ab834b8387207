/*
 * Holds typed, final references to the views of activity_reward_list, including a
 * LottieAnimationView and an IncomeListView, plus static factories that create the binding from
 * that layout. The two default-component factories fill in DataBindingUtil.getDefaultComponent()
 * and delegate. The component variants call ViewDataBinding.inflateInternal, or bind for an
 * existing view tree, each with R.layout.activity_reward_list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.ui.common.IncomeListView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class ActivityRewardListBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton button;

  @NonNull
  public final LinearLayout coinBtn;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GradientLayout normalLessonBg;

  /**
   * dividerView and topStep are plain Views, so without a cast only View methods are reachable on
   * them.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final YSTextview title;

  @NonNull
  public final View topStep;

  @NonNull
  public final IncomeListView xpDisplay;

  /**
   * Arguments are matched to fields by position only. coinBtn and bottomContainer share a
   * type, as do dividerView and topStep, so swapping either pair still compiles.
   */
  public ActivityRewardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton button, LinearLayout coinBtn, LinearLayout bottomContainer,
      LottieAnimationView loadingAnimation, NestedScrollView scrollView,
      GradientLayout normalLessonBg, View dividerView, YSTextview title, View topStep,
      IncomeListView xpDisplay) {
    // Java demands this call first. It hands the component, root and observable-field count to
    // ViewDataBinding before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // The ten views are stored in parameter order, each into a final field that is written only
    // here.
    this.button = button;
    this.coinBtn = coinBtn;
    this.bottomContainer = bottomContainer;
    this.loadingAnimation = loadingAnimation;
    this.scrollView = scrollView;
    this.normalLessonBg = normalLessonBg;
    this.dividerView = dividerView;
    this.title = title;
    this.topStep = topStep;
    this.xpDisplay = xpDisplay;
  }

  @NonNull
  public static ActivityRewardListBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root comes back detached.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRewardListBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as inflateViewWithParentAndComponent with the default component; a non-null parent
    // supplies layout params for the root.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRewardListBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true and parent is non-null, the inflated root is added to parent as
    // well as being returned in the binding.
    return ViewDataBinding.<ActivityRewardListBinding>inflateInternal(inflater, R.layout.activity_reward_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRewardListBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<ActivityRewardListBinding>inflateInternal(inflater, R.layout.activity_reward_list, null, false, component);
  }

  public static ActivityRewardListBinding bindView(@NonNull View view) {
    // Binds a view that was already inflated from activity_reward_list.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardListBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Narrows bind's result to this type. Null stays null, and a binding of another class throws
    // ClassCastException.
    return (ActivityRewardListBinding)bind(component, view, R.layout.activity_reward_list);
  }
}
