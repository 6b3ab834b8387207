package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.core.ui.FlashCardAudioHintView;
import com.dorsara.cn.util.ui.GrammarExpainationView;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.WordLayout;
import com.dorsara.cn.widget.YSTextview;

/**
 * Holds typed references to every view with an id in R.layout.activity_flashcard, so callers reach
 * views without findViewById. Instances come only from the static inflate and bind methods, and
 * the concrete subclass supplies executeBindings.
 */
public abstract class FlashcardBinding extends ViewDataBinding {
  /**
   * All view fields are final and NonNull. Each is filled once in the constructor, and the layout
   * must contain a matching view for every one of them.
   */
  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout buttonFrame;

  @NonNull
  public final RCImageView cardImage;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final LinearLayout cardRoot;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final ImageButton hintTipButton;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final GrammarExpainationView grammarExplanationView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WordLayout wordLayout;

  @NonNull
  public final NoRippleAudioButton noRippleAudioButton;

  @NonNull
  public final YSTextview exampleText;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final YSTextview explanationText;

  @NonNull
  public final FrameLayout hintFrame;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout picFrame;

  @NonNull
  public final FrameLayout punctuationFrame;

  @NonNull
  public final ImageButton moreTipButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout controlsRow;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout sentenceFrame;

  @NonNull
  public final PowerFlowLayout sentenceFlowLayout;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final PowerFlowLayout translationFlowLayout;

  @NonNull
  public final LinearLayout footerCard;

  @NonNull
  public final LinearLayout headerCard;

  @NonNull
  public final View divider;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final YSTextview meaningText;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final CardView frontCard;

  @NonNull
  public final RelativeLayout frame;

  @NonNull
  public final PowerFlowLayout frontFlowLayout;

  @NonNull
  public final FlashCardAudioHintView frontAudioHint;

  @NonNull
  public final FlashCardAudioHintView backAudioHint;

  @NonNull
  public final LinearLayout frontContent;

  @NonNull
  public final YSTextview frontText;

  @NonNull
  public final RCImageView frontImage;

  @NonNull
  public final LinearLayout speechLayout;

  @NonNull
  public final YSTextview pronunciationText;

  @NonNull
  public final YSTextview translationText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final YSTextview sentenceText;

  @NonNull
  public final View separator;

  @NonNull
  public final YSTextview sideLabel;

  @NonNull
  public final FrameLayout backFrame;

  @NonNull
  public final LinearLayout backContent;

  @NonNull
  public final YSTextview backText;

  @NonNull
  public final CardView backCard;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final YSTextview backTitle;

  @NonNull
  public final YSTextview backSubtitle;

  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final YSTextview backMeaning;

  @NonNull
  public final YSTextview backExample;

  @NonNull
  public final YSTextview backTranslation;

  @NonNull
  public final ImageView wordViewHint;

  @NonNull
  public final FrameLayout wordFrame;

  @NonNull
  public final AudioButton hintPlayButton;

  @NonNull
  public final YSTextview wordText;

  @NonNull
  public final PowerFlowLayout wordFlowLayout;

  @NonNull
  public final FrameLayout rowHintFrame;

  @NonNull
  public final YSTextview wordHintText;

  /**
   * The view arguments are matched by position, so a subclass calling this constructor must pass
   * them in exactly this order. Many share a type (FrameLayout, LinearLayout, YSTextview), so
   * swapping two of them still compiles but wires the wrong view to the field.
   */
  public FlashcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomFrame, FrameLayout buttonFrame, RCImageView cardImage,
      FrameLayout cardFrame, LinearLayout cardRoot, ConstraintLayout cardLayout,
      GradientLayout gradientLayout, ImageButton hintTipButton, ImageButton moreButton,
      GrammarExpainationView grammarExplanationView, LinearLayout container,
      WordLayout wordLayout, NoRippleAudioButton noRippleAudioButton, YSTextview exampleText,
      LinearLayout controlLayout, YSTextview explanationText, FrameLayout hintFrame,
      LinearLayout hintLayout, ConstraintLayout contentView, FrameLayout picFrame,
      FrameLayout punctuationFrame, ImageButton moreTipButton, RelativeLayout contentLayout,
      LinearLayout controlsRow, NestedScrollView scrollView, FrameLayout sentenceFrame,
      PowerFlowLayout sentenceFlowLayout, ConstraintLayout mainView, LinearLayout menu,
      PowerFlowLayout translationFlowLayout, LinearLayout footerCard, LinearLayout headerCard,
      View divider, YSTextview titleText, YSTextview subtitleText, YSTextview meaningText,
      HeaderBar headerBar, CardView frontCard, RelativeLayout frame,
      PowerFlowLayout frontFlowLayout, FlashCardAudioHintView frontAudioHint,
      FlashCardAudioHintView backAudioHint, LinearLayout frontContent, YSTextview frontText,
      RCImageView frontImage, LinearLayout speechLayout, YSTextview pronunciationText,
      YSTextview translationText, ConstraintLayout rootLayout, YSTextview sentenceText,
      View separator, YSTextview sideLabel, FrameLayout backFrame, LinearLayout backContent,
      YSTextview backText, CardView backCard, RelativeLayout relativeLayout,
      YSTextview backTitle, YSTextview backSubtitle, ConstraintLayout backLayout,
      YSTextview backMeaning, YSTextview backExample, YSTextview backTranslation,
      ImageView wordViewHint, FrameLayout wordFrame, AudioButton hintPlayButton,
      YSTextview wordText, PowerFlowLayout wordFlowLayout, FrameLayout rowHintFrame,
      YSTextview wordHintText) {
    // _localFieldCount is the number of observable fields the subclass tracks, and the base class
    // uses it to size its per-field listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrame = bottomFrame;
    this.buttonFrame = buttonFrame;
    this.cardImage = cardImage;
    this.cardFrame = cardFrame;
    this.cardRoot = cardRoot;
    this.cardLayout = cardLayout;
    this.gradientLayout = gradientLayout;
    this.hintTipButton = hintTipButton;
    this.moreButton = moreButton;
    this.grammarExplanationView = grammarExplanationView;
    this.container = container;
    this.wordLayout = wordLayout;
    this.noRippleAudioButton = noRippleAudioButton;
    this.exampleText = exampleText;
    this.controlLayout = controlLayout;
    this.explanationText = explanationText;
    this.hintFrame = hintFrame;
    this.hintLayout = hintLayout;
    this.contentView = contentView;
    this.picFrame = picFrame;
    this.punctuationFrame = punctuationFrame;
    this.moreTipButton = moreTipButton;
    this.contentLayout = contentLayout;
    this.controlsRow = controlsRow;
    this.scrollView = scrollView;
    this.sentenceFrame = sentenceFrame;
    this.sentenceFlowLayout = sentenceFlowLayout;
    this.mainView = mainView;
    this.menu = menu;
    this.translationFlowLayout = translationFlowLayout;
    this.footerCard = footerCard;
    this.headerCard = headerCard;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.meaningText = meaningText;
    this.headerBar = headerBar;
    this.frontCard = frontCard;
    this.frame = frame;
    this.frontFlowLayout = frontFlowLayout;
    this.frontAudioHint = frontAudioHint;
    this.backAudioHint = backAudioHint;
    this.frontContent = frontContent;
    this.frontText = frontText;
    this.frontImage = frontImage;
    this.speechLayout = speechLayout;
    this.pronunciationText = pronunciationText;
    this.translationText = translationText;
    this.rootLayout = rootLayout;
    this.sentenceText = sentenceText;
    this.separator = separator;
    this.sideLabel = sideLabel;
    this.backFrame = backFrame;
    this.backContent = backContent;
    this.backText = backText;
    this.backCard = backCard;
    this.relativeLayout = relativeLayout;
    this.backTitle = backTitle;
    this.backSubtitle = backSubtitle;
    this.backLayout = backLayout;
    this.backMeaning = backMeaning;
    this.backExample = backExample;
    this.backTranslation = backTranslation;
    this.wordViewHint = wordViewHint;
    this.wordFrame = wordFrame;
    this.hintPlayButton = hintPlayButton;
    this.wordText = wordText;
    this.wordFlowLayout = wordFlowLayout;
    this.rowHintFrame = rowHintFrame;
    this.wordHintText = wordHintText;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static FlashcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root's layout params cannot be resolved against any container, and the
   * inflated view is never attached.
   */
  @Deprecated
  @NonNull
  public static FlashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FlashcardBinding>inflateInternal(inflater, R.layout.activity_flashcard, null, false, component);
  }

  /**
   * Pass the future container as parent even when attachToParent is false, so the root's layout
   * params are resolved against it. With true, the inflated root is also added to parent.
   */
  @NonNull
  public static FlashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FlashcardBinding>inflateInternal(inflater, R.layout.activity_flashcard, parent, attachToParent, component);
  }

  /**
   * view must be the root of a tree inflated from activity_flashcard, because the lookup is keyed
   * by that layout id.
   */
  public static FlashcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashcardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.activity_flashcard being a
    // FlashcardBinding; any other result throws ClassCastException here.
    return (FlashcardBinding)bind(component, view, R.layout.activity_flashcard);
  }
}
