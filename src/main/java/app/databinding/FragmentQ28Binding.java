/*
 * Binds the fragment_q28 layout: a lesson button, a RecyclerView, two
 * SemiSquareButton/NoRippleAudioButton pairs and a text view, all inside a scroll view. Two
 * bindable properties, a PictureQuestionViewModel and an ImageOptionAdapter, are held side by
 * side, and each has an abstract setter that a subclass overrides. Every factory without a
 * component argument passes DataBindingUtil.getDefaultComponent() on to a deprecated overload.
 * Those overloads either inflate the layout through ViewDataBinding.inflateInternal or attach a
 * binding to an existing root view with bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.adapter3.ImageOptionAdapter;
import app.quiz.viewmodel.PictureQuestionViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ28Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final NoRippleAudioButton playBtnIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SemiSquareButton semiSquareButtonTwo;

  @NonNull
  public final NoRippleAudioButton noRippleAudioButtonTwo;

  @NonNull
  public final YSTextview ysTextview;

  /**
   * Starts null and changes only through a setQvm override; it is independent of adapter, so
   * either one can be null while the other is set.
   */
  @Bindable
  public PictureQuestionViewModel qvm;

  /**
   * A second bindable slot, stored apart from qvm; the layout can reference it, for example to
   * supply recyclerView's adapter, once setAdapter has stored a value.
   */
  @Bindable
  public ImageOptionAdapter adapter;

  /**
   * semiSquareButton and semiSquareButtonTwo share a type, as do playBtnIcon and
   * noRippleAudioButtonTwo, so swapping either pair of arguments still compiles but wires the
   * wrong view.
   */
  public FragmentQ28Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, LinearLayout linearLayout, GradientLayout gradientLayout,
      RelativeLayout main, SemiSquareButton semiSquareButton,
      NoRippleAudioButton playBtnIcon, RecyclerView recyclerView,
      NestedScrollView nestedScrollView, SemiSquareButton semiSquareButtonTwo,
      NoRippleAudioButton noRippleAudioButtonTwo, YSTextview ysTextview) {
    // Passes the component, the root view and the count of observed local fields to
    // ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.linearLayout = linearLayout;
    this.gradientLayout = gradientLayout;
    this.main = main;
    this.semiSquareButton = semiSquareButton;
    this.playBtnIcon = playBtnIcon;
    this.recyclerView = recyclerView;
    this.nestedScrollView = nestedScrollView;
    this.semiSquareButtonTwo = semiSquareButtonTwo;
    this.noRippleAudioButtonTwo = noRippleAudioButtonTwo;
    this.ysTextview = ysTextview;
  }

  public abstract void setQvm(@Nullable PictureQuestionViewModel qvm);

  @Nullable
  public PictureQuestionViewModel getQvm() {
    return qvm;
  }

  /**
   * Abstract, so the storing and any refresh of bound views happen in the subclass override;
   * getAdapter only reads the field.
   */
  public abstract void setAdapter(@Nullable ImageOptionAdapter adapter);

  @Nullable
  public ImageOptionAdapter getAdapter() {
    return adapter;
  }

  @NonNull
  public static FragmentQ28Binding inflateLayout(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root's layout_ attributes are not applied; use
    // inflateLayoutWithParent when they matter.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ28Binding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent true the inflated root is also added to root; with false, root is used
    // only to build its layout parameters.
    return inflateLayout(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ28Binding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Deprecated overload that takes an explicit component; it is the end point of
    // inflateLayoutWithParent.
    return ViewDataBinding.<FragmentQ28Binding>inflateInternal(inflater, R.layout.fragment_q28, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQ28Binding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ28Binding>inflateInternal(inflater, R.layout.fragment_q28, null, false, component);
  }

  public static FragmentQ28Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ28Binding bindView(@NonNull View view, @Nullable Object component) {
    // Works only on a view whose layout is fragment_q28; bindView(view) calls this method with the
    // default component.
    return (FragmentQ28Binding)bind(component, view, R.layout.fragment_q28);
  }
}
