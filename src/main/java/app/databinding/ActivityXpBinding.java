package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import app.data.state.LessonFinishState;
import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.widget.XpProgress;
import com.dorsara.cn.widget.YSTextview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

/**
 * Holds the 8 views of R.layout.activity_xp, each final and set once in the constructor.
 * Besides its views it carries a bindable LessonFinishState.
 */
public abstract class ActivityXpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final YSTextview title;

  @NonNull
  public final XpProgress xpProgress;

  @NonNull
  public final YSTextview earn;

  @NonNull
  public final YSTextview basic;

  @NonNull
  public final YSTextview bonus;

  @NonNull
  public final YSTextview todayLeft;

  /**
   * Null until setSta runs.
   */
  @Bindable
  protected LessonFinishState mSta;

  public ActivityXpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      LottieAnimationView animationView,
      YSTextview title,
      XpProgress xpProgress,
      YSTextview earn,
      YSTextview basic,
      YSTextview bonus,
      YSTextview todayLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.animationView = animationView;
    this.title = title;
    this.xpProgress = xpProgress;
    this.earn = earn;
    this.basic = basic;
    this.bonus = bonus;
    this.todayLeft = todayLeft;
  }

  public abstract void setSta(@Nullable LessonFinishState sta);

  @Nullable
  public LessonFinishState getSta() {
    return mSta;
  }

  @NonNull
  public static ActivityXpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXpBinding>inflateInternal(inflater, R.layout.activity_xp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXpBinding>inflateInternal(inflater, R.layout.activity_xp, null, false, component);
  }

  public static ActivityXpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityXpBinding)bind(component, view, R.layout.activity_xp);
  }
}
