/*
 * Holds a hand image plus three pairs of StateLabelText and AutoReleaseImageView views, named
 * kanji, hiragana and katakana, from layout_intro_highlight. Instances are made by inflating the
 * layout or by binding to an existing view from it. Overloads without a component fetch
 * DataBindingUtil's default component before delegating to the deprecated overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AutoReleaseImageView;
import com.dorsara.cn.widget.StateLabelText;

public abstract class IntroHighlightBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView hand;

  @NonNull
  public final StateLabelText kanji;

  @NonNull
  public final AutoReleaseImageView kanjiImg;

  @NonNull
  public final StateLabelText hiragana;

  @NonNull
  public final AutoReleaseImageView hiraganaImg;

  @NonNull
  public final StateLabelText katakana;

  @NonNull
  public final AutoReleaseImageView katakanaImg;

  /**
   * After hand, the arguments alternate label then image for kanji, hiragana and katakana in turn.
   * The three labels share one type and the three images another, so only the order keeps each
   * field matched to its view.
   */
  public IntroHighlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView hand, StateLabelText kanji, AutoReleaseImageView kanjiImg,
      StateLabelText hiragana, AutoReleaseImageView hiraganaImg, StateLabelText katakana,
      AutoReleaseImageView katakanaImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hand = hand;
    this.kanji = kanji;
    this.kanjiImg = kanjiImg;
    this.hiragana = hiragana;
    this.hiraganaImg = hiraganaImg;
    this.katakana = katakana;
    this.katakanaImg = katakanaImg;
  }

  @NonNull
  public static IntroHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntroHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy that the caller must add to
    // a parent.
    return ViewDataBinding.<IntroHighlightBinding>inflateInternal(inflater, R.layout.layout_intro_highlight, null, false, component);
  }

  @NonNull
  public static IntroHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntroHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, when given, supplies layout params for the inflated root and, with attachToRoot
    // true, becomes its parent.
    return ViewDataBinding.<IntroHighlightBinding>inflateInternal(inflater, R.layout.layout_intro_highlight, root, attachToRoot, component);
  }

  public static IntroHighlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroHighlightBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; the cast assumes the view came from
    // layout_intro_highlight.
    return (IntroHighlightBinding)bind(component, view, R.layout.layout_intro_highlight);
  }
}
