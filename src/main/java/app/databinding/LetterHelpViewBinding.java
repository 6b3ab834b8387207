/*
 * Gives typed access to the seventeen views of R.layout.layout_base_letter_help_remeber_view.
 * These include an audio button, a SemiSquareButton, a CharacterView, a FormulaView, a
 * CharacterGrid, five YSTextviews and several container layouts. The binding declares no
 * variables, so callers set each view's content by hand through these fields. Inflation and
 * binding go through ViewDataBinding with this layout id, using DataBindingUtil's default
 * component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.lesson.FormulaView;

public abstract class LetterHelpViewBinding extends ViewDataBinding {
  @NonNull
  public final NoRippleAudioButton audioButton;

  @NonNull
  public final SemiSquareButton squareButton;

  @NonNull
  public final CharacterView charView;

  @NonNull
  public final ImageButton button;

  /**
   * FormulaView, CharacterGrid and CharacterView each appear once. Unlike the text and layout
   * fields, a wrong argument order for them would fail to compile.
   */
  @NonNull
  public final FormulaView formulaView;

  @NonNull
  public final CharacterGrid grid;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * hint, hintInInfo, meme, textHint and textCaption all share the YSTextview type. Only their
   * positions in the constructor tell them apart.
   */
  @NonNull
  public final YSTextview hint;

  @NonNull
  public final YSTextview hintInInfo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final YSTextview meme;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final YSTextview textHint;

  @NonNull
  public final YSTextview textCaption;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The seventeen arguments are stored in declaration order. Because five YSTextviews, two
   * FrameLayouts and two LinearLayouts share types, reordering within those groups still compiles
   * but mislabels views. Each field is final, so a wrong mapping lasts for the life of the
   * binding.
   */
  public LetterHelpViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoRippleAudioButton audioButton, SemiSquareButton squareButton, CharacterView charView,
      ImageButton button, FormulaView formulaView, CharacterGrid grid,
      FrameLayout frameLayout, YSTextview hint, YSTextview hintInInfo, ImageView image,
      LinearLayout rowLayout, LinearLayout footerLayout, YSTextview meme,
      FrameLayout overlayLayout, YSTextview textHint, YSTextview textCaption,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioButton = audioButton;
    this.squareButton = squareButton;
    this.charView = charView;
    this.button = button;
    this.formulaView = formulaView;
    this.grid = grid;
    this.frameLayout = frameLayout;
    this.hint = hint;
    this.hintInInfo = hintInInfo;
    this.image = image;
    this.rowLayout = rowLayout;
    this.footerLayout = footerLayout;
    this.meme = meme;
    this.overlayLayout = overlayLayout;
    this.textHint = textHint;
    this.textCaption = textCaption;
    this.rootLayout = rootLayout;
  }

  /**
   * This inflates a detached root. The caller must add getRoot() to a parent before it can be
   * seen.
   */
  @NonNull
  public static LetterHelpViewBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass the intended parent so LayoutInflater resolves the root's layout params. Set
   * attachToParent true only if the root should be added to that parent straight away.
   */
  @NonNull
  public static LetterHelpViewBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths reach this method or the overload below. Each path ends in inflateInternal
   * with layout_base_letter_help_remeber_view, so the type returned always matches that layout.
   */
  @Deprecated
  @NonNull
  public static LetterHelpViewBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_base_letter_help_remeber_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LetterHelpViewBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_base_letter_help_remeber_view, null, false, component);
  }

  /**
   * Use this when the layout is already in the view tree. It wraps that root and does not inflate
   * a new one.
   */
  public static LetterHelpViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind looks up the binding for this view and layout id, and the cast then narrows the result to
   * LetterHelpViewBinding.
   */
  @Deprecated
  public static LetterHelpViewBinding bindView(@NonNull View view, @Nullable Object component) {
    return (LetterHelpViewBinding)bind(component, view, R.layout.layout_base_letter_help_remeber_view);
  }
}
