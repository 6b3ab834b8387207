/*
 * Holds typed references to twelve views of the fragment_ja_kana_q9_fragment layout, plus four
 * bindable variables: a CheckViewModel, an OnCompleteListener and two ViewClickListener callbacks.
 * Note that the layout id does not follow the class name, so edits to the layout must target
 * fragment_ja_kana_q9_fragment. The static factories inflate or bind that id through
 * ViewDataBinding and return the concrete subclass mapped to it. Callers pass the view model and
 * callbacks through the four abstract setters, and the getters only read the stored fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener;
import app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener;
import app.privador.viewmodel.CheckViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class TalraRiaQ9FragmentBinding extends ViewDataBinding {
  @NonNull
  public final NoRippleAudioButton noRippleAudioButton;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RCImageView rcImageView;

  @NonNull
  public final PowerFlowLayout questionFlowLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PowerFlowLayout answerFlowLayout;

  @NonNull
  public final YSTextview ysTextView;

  @NonNull
  public final View divider;

  /**
   * Read by getQuestionVM. Writing the field directly skips setQuestionVM and whatever that setter
   * does on a change.
   */
  @Bindable
  public CheckViewModel mQuestionVM;

  /**
   * Read by getAudioCallback. A direct write skips setAudioCallback.
   */
  @Bindable
  public OnCompleteListener mAudioCallback;

  /**
   * mKeyCallback and mTagCallback share the ViewClickListener type, so passing a listener to the
   * wrong setter compiles but attaches it to the other role.
   */
  @Bindable
  public ViewClickListener mKeyCallback;

  @Bindable
  public ViewClickListener mTagCallback;

  /**
   * questionFlowLayout and answerFlowLayout are both PowerFlowLayout, so swapping those two
   * arguments still compiles but reverses the fields. divider is a plain View, so any View
   * argument would fit that slot.
   */
  public TalraRiaQ9FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoRippleAudioButton noRippleAudioButton, SemiSquareButton semiSquareButton, Barrier barrier,
      LessonButton lessonButton, ConstraintLayout constraintLayout, RCImageView rcImageView,
      PowerFlowLayout questionFlowLayout, RelativeLayout relativeLayout, NestedScrollView scrollView,
      PowerFlowLayout answerFlowLayout, YSTextview ysTextView, View divider) {
    // The superclass must be set up before the fields; _localFieldCount sets how many observable
    // fields ViewDataBinding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.noRippleAudioButton = noRippleAudioButton;
    this.semiSquareButton = semiSquareButton;
    this.barrier = barrier;
    this.lessonButton = lessonButton;
    this.constraintLayout = constraintLayout;
    this.rcImageView = rcImageView;
    this.questionFlowLayout = questionFlowLayout;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.answerFlowLayout = answerFlowLayout;
    this.ysTextView = ysTextView;
    this.divider = divider;
  }

  /**
   * Accepts null; the concrete binding decides how the view model is stored and applied.
   */
  public abstract void setQuestionVM(@Nullable CheckViewModel questionVM);

  @Nullable
  public CheckViewModel getQuestionVM() {
    return mQuestionVM;
  }

  /**
   * Accepts null; getAudioCallback then returns whatever the concrete setter stored.
   */
  public abstract void setAudioCallback(@Nullable OnCompleteListener audioCallback);

  @Nullable
  public OnCompleteListener getAudioCallback() {
    return mAudioCallback;
  }

  /**
   * Accepts null. This is a separate slot from the tag callback, even though both have the same
   * type.
   */
  public abstract void setKeyCallback(@Nullable ViewClickListener keyCallback);

  @Nullable
  public ViewClickListener getKeyCallback() {
    return mKeyCallback;
  }

  /**
   * Accepts null; it is stored in mTagCallback, which is separate from mKeyCallback.
   */
  public abstract void setTagCallback(@Nullable ViewClickListener tagCallback);

  @Nullable
  public ViewClickListener getTagCallback() {
    return mTagCallback;
  }

  @NonNull
  public static TalraRiaQ9FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TalraRiaQ9FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout params; with true, the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TalraRiaQ9FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is accepted, which is the default when none has been set.
    return ViewDataBinding.<TalraRiaQ9FragmentBinding>inflateInternal(inflater, R.layout.fragment_ja_kana_q9_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TalraRiaQ9FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, and the caller adds it to a parent.
    return ViewDataBinding.<TalraRiaQ9FragmentBinding>inflateInternal(inflater, R.layout.fragment_ja_kana_q9_fragment, null, false, component);
  }

  public static TalraRiaQ9FragmentBinding bind(@NonNull View view) {
    // The view must come from fragment_ja_kana_q9_fragment, since the overload below casts the
    // result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TalraRiaQ9FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library maps this view and layout id to a
    // TalraRiaQ9FragmentBinding subclass.
    return (TalraRiaQ9FragmentBinding)bind(component, view, R.layout.fragment_ja_kana_q9_fragment);
  }
}
