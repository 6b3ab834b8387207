/*
 * Exposes nine views of layout_reward_list_view as final fields set once by the constructor, among
 * them a LessonButton, a card view, a ClaimAnimationView and a LottieAnimationView. The static
 * inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. Those without a component argument fill it with
 * DataBindingUtil.getDefaultComponent(). Callers work with the concrete instance the library
 * returns through this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.ui.challenge.view.ClaimAnimationView;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

public abstract class RewardListViewBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton button;

  @NonNull
  public final DorsaRaCardView card;

  @NonNull
  public final YSTextview text;

  @NonNull
  public final ClaimAnimationView claimView;

  @NonNull
  public final LinearLayout coinBtn;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final LottieAnimationView animation;

  public RewardListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton button, DorsaRaCardView card, YSTextview text, ClaimAnimationView claimView,
      LinearLayout coinBtn, LinearLayout list, View divider, RelativeLayout listLayout,
      LottieAnimationView animation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.card = card;
    this.text = text;
    this.claimView = claimView;
    this.coinBtn = coinBtn;
    this.list = list;
    this.divider = divider;
    this.listLayout = listLayout;
    this.animation = animation;
  }

  /**
   * Shortcut with no parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static RewardListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view is returned detached and without parent-derived layout
    // params.
    return ViewDataBinding.<RewardListViewBinding>inflateInternal(inflater, R.layout.layout_reward_list_view, null, false, component);
  }

  @NonNull
  public static RewardListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RewardListViewBinding>inflateInternal(inflater, R.layout.layout_reward_list_view, root, attachToRoot, component);
  }

  /**
   * Binds an existing view tree of layout_reward_list_view and casts the result to this type.
   */
  public static RewardListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardListViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RewardListViewBinding)bind(component, view, R.layout.layout_reward_list_view);
  }
}
