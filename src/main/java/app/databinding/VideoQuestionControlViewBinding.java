/*
 * Gives typed access to the layout_video_question_control_view layout, whose three
 * VideoControlButton views are exposed as first, second and third button. Static helpers either
 * wrap a view that already exists through bind or inflate the layout through inflateInternal.
 * Those that take no component supply DataBindingUtil's default one, so each path reaches one of
 * the two base calls with this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.lesson.VideoControlButton;

public abstract class VideoQuestionControlViewBinding extends ViewDataBinding {
  @NonNull
  public final VideoControlButton firstButton;

  @NonNull
  public final VideoControlButton secondButton;

  @NonNull
  public final VideoControlButton thirdButton;

  /**
   * Arguments are assigned in parameter order, so a subclass that swaps two buttons swaps them for
   * every caller.
   */
  public VideoQuestionControlViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoControlButton firstButton, VideoControlButton secondButton,
      VideoControlButton thirdButton) {
    // _localFieldCount is handed straight to the base class as the number of observed-field slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  public static VideoQuestionControlViewBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoQuestionControlViewBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the object bind returns for this layout is an instance of this
    // class.
    return (VideoQuestionControlViewBinding)bind(component, view, R.layout.layout_video_question_control_view);
  }

  @NonNull
  public static VideoQuestionControlViewBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoQuestionControlViewBinding fromInflaterWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in only the default component and passes parent and attach flag through.
    return fromInflaterWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoQuestionControlViewBinding fromInflaterWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflateInternal(inflater, R.layout.layout_video_question_control_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static VideoQuestionControlViewBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the root comes back detached.
    return inflateInternal(inflater, R.layout.layout_video_question_control_view, null, false, component);
  }
}
