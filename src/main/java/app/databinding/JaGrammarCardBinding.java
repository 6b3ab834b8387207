/*
 * Binds the eleven views of layout_ja_grammar_card to final fields, plus one bindable
 * WordCardItem. The views include background, cover and letter images, a divider, a Guideline, and
 * several nested layouts for content, examples and words. A concrete subclass implements setVm,
 * while getVm only returns the stored field. Instances come from an inflate overload or from bind,
 * and the overloads without a component argument forward DataBindingUtil's default component to
 * the ones that take one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ai.lesson.viewmodel.WordCardItem;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class JaGrammarCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout words;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout grammarContentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout wordsIconLayout;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView letter;

  @NonNull
  public final LinearLayout exampleLayout;

  @NonNull
  public final YSTextview clickToView;

  @Bindable
  public WordCardItem mVm;

  /**
   * Three ImageView parameters (bg, cover and letter) and three LinearLayout parameters
   * (contentLayout, exampleLayout and words) share types, so only their positions here keep each
   * view in its field. A swapped pair compiles, but it would, for instance, bind the cover view to
   * the bg field.
   */
  public JaGrammarCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, YSTextview clickToView, ImageView cover, View divider,
      LinearLayout contentLayout, ConstraintLayout grammarContentLayout, ImageView letter,
      LinearLayout exampleLayout, Guideline guideline, LinearLayout words,
      FrameLayout wordsIconLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.clickToView = clickToView;
    this.cover = cover;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.grammarContentLayout = grammarContentLayout;
    this.letter = letter;
    this.exampleLayout = exampleLayout;
    this.guideline = guideline;
    this.words = words;
    this.wordsIconLayout = wordsIconLayout;
  }

  /**
   * This accepts null, so getVm can return null both before the first call and after a null has
   * been set.
   */
  public abstract void setVm(@Nullable WordCardItem vm);

  @Nullable
  public WordCardItem getVm() {
    return mVm;
  }

  @NonNull
  public static JaGrammarCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JaGrammarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JaGrammarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JaGrammarCardBinding>inflateInternal(inflater, R.layout.layout_ja_grammar_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JaGrammarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout_width and layout_height on the card's root element are not
    // turned into layout params until the caller adds it.
    return ViewDataBinding.<JaGrammarCardBinding>inflateInternal(inflater, R.layout.layout_ja_grammar_card, null, false, component);
  }

  public static JaGrammarCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JaGrammarCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (JaGrammarCardBinding)bind(component, view, R.layout.layout_ja_grammar_card);
  }
}
