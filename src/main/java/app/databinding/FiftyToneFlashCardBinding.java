/*
 * Gives typed, non-null access to the 32 views of the activity_fifty_tone_flash_card layout. These
 * include many FrameLayout, ConstraintLayout and LinearLayout containers, two NoRippleAudioButton
 * views, a KanaCompositionFormulaView, a HeaderBar and several YSTextview labels. The binding is
 * created either by inflating that layout or by binding a view already inflated from it. The
 * overloads without a component read the default data-binding component and pass it on, so all
 * routes end at inflateInternal or bind with one layout id. Every field is final and set once in
 * the constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.language.ja.kana.KanaCompositionFormulaView;

/**
 * Abstract, so callers get an instance only from inflate or bind.
 */
public abstract class FiftyToneFlashCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout questionContainer;

  @NonNull
  public final FrameLayout characterFrontContentView;

  @NonNull
  public final FrameLayout cardFrameThree;

  @NonNull
  public final FrameLayout frontContentView;

  @NonNull
  public final ConstraintLayout characterFrontLayout;

  @NonNull
  public final LinearLayout checkContainer;

  @NonNull
  public final ConstraintLayout frontLayout;

  @NonNull
  public final GradientLayout gradient;

  @NonNull
  public final LinearLayout remeber;

  @NonNull
  public final NoRippleAudioButton kanaSpeaker;

  @NonNull
  public final LinearLayout forget;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final FrameLayout infoPageBtn;

  @NonNull
  public final ConstraintLayout constraintTwo;

  @NonNull
  public final FrameLayout frontLayoutContainer;

  @NonNull
  public final FrameLayout frameSeven;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final YSTextview textOne;

  @NonNull
  public final YSTextview textTwo;

  @NonNull
  public final KanaCompositionFormulaView kanaFormula;

  @NonNull
  public final ConstraintLayout constraintThree;

  @NonNull
  public final YSTextview textThree;

  @NonNull
  public final NoRippleAudioButton fWordAudio;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout backLayoutContainer;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final YSTextview textFour;

  /**
   * Typed as CardView, so only CardView and View methods are reachable on revealButton without a
   * cast.
   */
  @NonNull
  public final CardView revealButton;

  @NonNull
  public final YSTextview textFive;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout frameNine;

  /**
   * Each view is stored by position, and many arguments share a type, for example nine
   * FrameLayouts, five LinearLayouts, four ConstraintLayouts and six YSTextviews. A reordered call
   * therefore still compiles but assigns the wrong view to a field.
   */
  public FiftyToneFlashCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout questionContainer, FrameLayout characterFrontContentView, FrameLayout cardFrameThree,
      FrameLayout frontContentView, ConstraintLayout characterFrontLayout, LinearLayout checkContainer,
      ConstraintLayout frontLayout, GradientLayout gradient, LinearLayout remeber,
      NoRippleAudioButton kanaSpeaker, LinearLayout forget, YSTextview titleText,
      FrameLayout infoPageBtn, ConstraintLayout constraintTwo, FrameLayout frontLayoutContainer,
      FrameLayout frameSeven, HeaderBar header, LinearLayout rowSix, YSTextview textOne,
      YSTextview textTwo, KanaCompositionFormulaView kanaFormula,
      ConstraintLayout constraintThree, YSTextview textThree, NoRippleAudioButton fWordAudio,
      View divider, FrameLayout backLayoutContainer, LinearLayout rowSeven, YSTextview textFour,
      CardView revealButton, YSTextview textFive, ImageView icon, FrameLayout frameNine) {
    // _localFieldCount reaches ViewDataBinding as the number of observable local fields it must
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.questionContainer = questionContainer;
    this.characterFrontContentView = characterFrontContentView;
    this.cardFrameThree = cardFrameThree;
    this.frontContentView = frontContentView;
    this.characterFrontLayout = characterFrontLayout;
    this.checkContainer = checkContainer;
    this.frontLayout = frontLayout;
    this.gradient = gradient;
    this.remeber = remeber;
    this.kanaSpeaker = kanaSpeaker;
    this.forget = forget;
    this.titleText = titleText;
    this.infoPageBtn = infoPageBtn;
    this.constraintTwo = constraintTwo;
    this.frontLayoutContainer = frontLayoutContainer;
    this.frameSeven = frameSeven;
    this.header = header;
    this.rowSix = rowSix;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.kanaFormula = kanaFormula;
    this.constraintThree = constraintThree;
    this.textThree = textThree;
    this.fWordAudio = fWordAudio;
    this.divider = divider;
    this.backLayoutContainer = backLayoutContainer;
    this.rowSeven = rowSeven;
    this.textFour = textFour;
    this.revealButton = revealButton;
    this.textFive = textFive;
    this.icon = icon;
    this.frameNine = frameNine;
  }

  @NonNull
  public static FiftyToneFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiftyToneFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the view comes back detached, and the layout_
    // attributes on its root element are not turned into layout parameters.
    return ViewDataBinding.<FiftyToneFlashCardBinding>inflateInternal(inflater, R.layout.activity_fifty_tone_flash_card, null, false, component);
  }

  @NonNull
  public static FiftyToneFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiftyToneFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the other overloads; the binding's getRoot is the inflated view.
    return ViewDataBinding.<FiftyToneFlashCardBinding>inflateInternal(inflater, R.layout.activity_fifty_tone_flash_card, root, attachToRoot, component);
  }

  public static FiftyToneFlashCardBinding bind(@NonNull View view) {
    // Fetches the default component once per call and forwards it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiftyToneFlashCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated activity_fifty_tone_flash_card
    // layout.
    return (FiftyToneFlashCardBinding)bind(component, view, R.layout.activity_fifty_tone_flash_card);
  }
}
