/*
 * Provides the typed view holder for fragment_q15, a choice-question screen with two semi-square
 * buttons, two audio buttons, an option RecyclerView inside a NestedScrollView, a subtitle and a
 * lesson button. It holds two bindable values: an OptionAdapter and a ChoiceQuestionViewModel.
 * Both are kept in public fields that the abstract setters in the subclass fill, and the getters
 * only read those fields. Each inflate overload ends in inflateInternal with the fragment_q15 id;
 * bind wraps a view that already exists. Both fall back to the default binding component when the
 * caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;
import app.lesson.adapter3.OptionAdapter;
import app.quiz.viewmodel.ChoiceQuestionViewModel;

public abstract class Q15Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final SemiSquareButton firstButton;

  @NonNull
  public final NoRippleAudioButton playBtnIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SemiSquareButton secondButton;

  @NonNull
  public final NoRippleAudioButton secondAudioButton;

  @NonNull
  public final YSTextview subtitleText;

  /**
   * This stays null until setAdapter runs, so getAdapter returns null on a fresh binding.
   */
  @Bindable
  public OptionAdapter adapter;

  /**
   * This is also null at first; only setQvm should change it, because writing the field directly
   * does not refresh the views.
   */
  @Bindable
  public ChoiceQuestionViewModel qvm;

  public Q15Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, GradientLayout gradientLayout, RelativeLayout main,
      SemiSquareButton firstButton, NoRippleAudioButton playBtnIcon,
      RecyclerView recyclerView, NestedScrollView scrollView, SemiSquareButton secondButton,
      NoRippleAudioButton secondAudioButton, YSTextview subtitleText) {
    // The ten views are stored once in the order the subclass passes them, and the bindable fields
    // are left at their defaults.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.gradientLayout = gradientLayout;
    this.main = main;
    this.firstButton = firstButton;
    this.playBtnIcon = playBtnIcon;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.secondButton = secondButton;
    this.secondAudioButton = secondAudioButton;
    this.subtitleText = subtitleText;
  }

  /**
   * The subclass must write the adapter field here for getAdapter to return it later.
   */
  public abstract void setAdapter(@Nullable OptionAdapter adapter);

  @Nullable
  public OptionAdapter getAdapter() {
    return adapter;
  }

  /**
   * The subclass must likewise store qvm, because getQvm only reads the field.
   */
  public abstract void setQvm(@Nullable ChoiceQuestionViewModel qvm);

  @Nullable
  public ChoiceQuestionViewModel getQvm() {
    return qvm;
  }

  @NonNull
  public static Q15Binding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the component overload, which uses a null parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Q15Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q15Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With root non-null and attachToRoot false, root only supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<Q15Binding>inflateInternal(inflater, R.layout.fragment_q15, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Q15Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent, so the caller must add it to a container.
    return ViewDataBinding.<Q15Binding>inflateInternal(inflater, R.layout.fragment_q15, null, false, component);
  }

  public static Q15Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q15Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_q15.
    return (Q15Binding)bind(component, view, R.layout.fragment_q15);
  }
}
