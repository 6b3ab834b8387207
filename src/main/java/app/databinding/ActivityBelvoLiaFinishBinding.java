/*
 * Exposes six views of R.layout.activity_char_lesson_finish plus one @Bindable ButtonState, and
 * offers inflate and bind entry points for that layout. The views are fixed at construction. The
 * state goes in through the abstract setButtonState, whose body a concrete subclass provides, and
 * comes back out through getButtonState. Short overloads add DataBindingUtil's default component
 * and delegate to the deprecated ones that take a component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

import app.data.state.ButtonState;

public abstract class ActivityBelvoLiaFinishBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton startButton;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview scoreText;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView mascotImage;

  /**
   * Null until something assigns it; writing the public field directly bypasses whatever
   * setButtonState does.
   */
  @Bindable
  public ButtonState mButtonState;

  /**
   * The six views follow the component, root and observable field count in the same order as the
   * fields; titleText and scoreText share a type, so swapping them would still compile.
   */
  public ActivityBelvoLiaFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LessonButton startButton, YSTextview titleText, YSTextview scoreText,
      RecyclerView resultList, Guideline guideline, AppCompatImageView mascotImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
    this.titleText = titleText;
    this.scoreText = scoreText;
    this.resultList = resultList;
    this.guideline = guideline;
    this.mascotImage = mascotImage;
  }

  /**
   * May receive null; the concrete subclass defines how the value is stored.
   */
  public abstract void setButtonState(@Nullable ButtonState buttonState);

  @Nullable
  public ButtonState getButtonState() {
    return mButtonState;
  }

  @NonNull
  public static ActivityBelvoLiaFinishBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBelvoLiaFinishBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewInGroup(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBelvoLiaFinishBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityBelvoLiaFinishBinding>inflateInternal(inflater, R.layout.activity_char_lesson_finish, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBelvoLiaFinishBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root that is not attached anywhere; the caller adds binding.getRoot() to the
    // screen itself.
    return androidx.databinding.ViewDataBinding.<ActivityBelvoLiaFinishBinding>inflateInternal(inflater, R.layout.activity_char_lesson_finish, null, false, component);
  }

  public static ActivityBelvoLiaFinishBinding bindView(@NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBelvoLiaFinishBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBelvoLiaFinishBinding)bind(component, view, R.layout.activity_char_lesson_finish);
  }
}
