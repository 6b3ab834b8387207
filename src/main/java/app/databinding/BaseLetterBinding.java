/*
 * Holds typed references to the views of the fragment_base_letter_q1_fragment layout and three
 * bindable variables: a title string, a KanaOptionAdapter and a ChoiceViewModel. An instance comes
 * from a static inflate overload or from bind on an already inflated view. Every overload ends in
 * the library's inflateInternal or bind with that same layout id. A concrete subclass supplies the
 * three setters, and the getters here only read the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

import app.lesson.adapter3.KanaOptionAdapter;
import app.quiz.viewmodel2.ChoiceViewModel;

public abstract class BaseLetterBinding extends ViewDataBinding {
  @NonNull
  public final NoRippleAudioButton audioButton;

  @NonNull
  public final SemiSquareButton audioContainer;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview titleText;

  /**
   * Bindable variables start as null and stay null until a setter or a direct write assigns them.
   */
  @Bindable
  public String titleName;

  @Bindable
  public KanaOptionAdapter adapter;

  @Bindable
  public ChoiceViewModel vm;

  public BaseLetterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoRippleAudioButton audioButton, SemiSquareButton audioContainer, LessonButton lessonButton,
      Guideline guide, RelativeLayout container, RecyclerView recyclerView,
      NestedScrollView scrollView, YSTextview titleText) {
    // The superclass call must come first, and the local field count it receives is what
    // ViewDataBinding uses to track observable variables. Each view argument is then stored once
    // in its final field, in the order the parameters list them.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioButton = audioButton;
    this.audioContainer = audioContainer;
    this.lessonButton = lessonButton;
    this.guide = guide;
    this.container = container;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  /**
   * Abstract, so the generated subclass decides how the value is stored and when views refresh;
   * getTitleName only returns the field.
   */
  public abstract void setTitleName(@Nullable String titleName);

  @Nullable
  public String getTitleName() {
    return titleName;
  }

  /**
   * The adapter is a binding variable, so layout expressions can read it, for example to attach it
   * to recyclerView.
   */
  public abstract void setAdapter(@Nullable KanaOptionAdapter adapter);

  @Nullable
  public KanaOptionAdapter getAdapter() {
    return adapter;
  }

  public abstract void setVm(@Nullable ChoiceViewModel vm);

  @Nullable
  public ChoiceViewModel getVm() {
    return vm;
  }

  @NonNull
  public static BaseLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component, so this call matches the deprecated overload given
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view without parent layout
    // params, which the caller must add to a hierarchy itself.
    return ViewDataBinding.<BaseLetterBinding>inflateInternal(inflater, R.layout.fragment_base_letter_q1_fragment, null, false, component);
  }

  @NonNull
  public static BaseLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflater adds the new view to root; with
    // false, root only supplies layout params.
    return ViewDataBinding.<BaseLetterBinding>inflateInternal(inflater, R.layout.fragment_base_letter_q1_fragment, root, attachToRoot, component);
  }

  public static BaseLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseLetterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view inflated from
    // fragment_base_letter_q1_fragment, so that the library returns the binding for that layout.
    return (BaseLetterBinding)bind(component, view, R.layout.fragment_base_letter_q1_fragment);
  }
}
