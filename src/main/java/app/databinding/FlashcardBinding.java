/*
 * Gives typed access to the views of the activity_flashcard layout through one final field per
 * view, so callers read a field instead of looking a view up by id. The class is abstract: a
 * subclass supplies the views and hands them all to the single constructor, which stores each one
 * once. The static inflate overloads create a fresh view tree from the layout, while the bind
 * overloads wrap a tree that already exists. Every route ends in ViewDataBinding, and the
 * overloads that take no component fall back to DataBindingUtil's default component.
 */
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
 * Declares no bindable variables, so its whole state is the view references below plus what
 * ViewDataBinding keeps for the root; a subclass must pass every view to the constructor.
 */
public abstract class FlashcardBinding extends ViewDataBinding {
  /**
   * NonNull on these fields is only an annotation: the constructor copies its arguments without
   * checking them, so each field is exactly as non-null as the subclass makes it, and being final
   * it cannot be replaced later.
   */
  @NonNull
  public final FrameLayout backContentView;

  @NonNull
  public final FrameLayout backLayoutContainer;

  @NonNull
  public final RCImageView bar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout checkContainer;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final ImageButton collect;

  @NonNull
  public final ImageButton wordDetail;

  @NonNull
  public final GrammarExpainationView grammarExplain;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WordLayout fWord;

  @NonNull
  public final NoRippleAudioButton fWordAudio;

  @NonNull
  public final YSTextview fWordTrans;

  @NonNull
  public final LinearLayout forget;

  @NonNull
  public final YSTextview forgetLabel;

  @NonNull
  public final FrameLayout frontContentView;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final FrameLayout frontLayoutContainer;

  @NonNull
  public final FrameLayout grammarBackContentView;

  @NonNull
  public final ImageButton grammarCollect;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout controlsRow;

  @NonNull
  public final NestedScrollView grammarScrollView;

  @NonNull
  public final FrameLayout grammarFrontContentView;

  @NonNull
  public final PowerFlowLayout grammarFrontSentence;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final PowerFlowLayout grammarLabels;

  @NonNull
  public final LinearLayout grammarSentenceLayout;

  @NonNull
  public final LinearLayout grammarSentenceContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final YSTextview grammarFrontTitle;

  @NonNull
  public final YSTextview grammarTopicTitle;

  @NonNull
  public final YSTextview meaningText;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final CardView hintButton;

  @NonNull
  public final RelativeLayout frame;

  @NonNull
  public final PowerFlowLayout hintSentence;

  /**
   * hintSentenceSpeaker and hintWordSpeaker share one type, so only their positions in the
   * constructor call keep them apart.
   */
  @NonNull
  public final FlashCardAudioHintView hintSentenceSpeaker;

  @NonNull
  public final FlashCardAudioHintView hintWordSpeaker;

  @NonNull
  public final LinearLayout frontContent;

  @NonNull
  public final YSTextview koBackup;

  @NonNull
  public final RCImageView koBar;

  @NonNull
  public final LinearLayout koFrontLayout;

  @NonNull
  public final YSTextview koPron;

  @NonNull
  public final YSTextview koRomaji;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final YSTextview koWord;

  @NonNull
  public final View separator;

  @NonNull
  public final YSTextview pron;

  @NonNull
  public final FrameLayout questionContainer;

  @NonNull
  public final LinearLayout remeber;

  @NonNull
  public final YSTextview counterLabel;

  @NonNull
  public final CardView revealButton;

  @NonNull
  public final RelativeLayout revealButtonLayout;

  @NonNull
  public final YSTextview romaji;

  @NonNull
  public final YSTextview romaji2;

  @NonNull
  public final ConstraintLayout sencondaryView;

  @NonNull
  public final YSTextview settingsIcon;

  @NonNull
  public final YSTextview backExample;

  @NonNull
  public final YSTextview grammarBackTitle;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout transView;

  @NonNull
  public final AudioButton wordAudio;

  @NonNull
  public final YSTextview wordText;

  @NonNull
  public final PowerFlowLayout wordLabels;

  @NonNull
  public final FrameLayout wordAudioArea;

  @NonNull
  public final YSTextview wordTrans;

  /**
   * Written with the fully qualified name, but this is the same YSTextview class imported above,
   * so it behaves like the other text fields.
   */
  @NonNull
  public final com.dorsara.cn.widget.YSTextview hintText;

  /**
   * Views arrive by position, and many share a type (ten FrameLayout parameters alone), so
   * swapping two same-typed arguments still compiles and silently wires the wrong view. Parameters
   * follow the field declaration order; adding a view means adding the field, the parameter and
   * the assignment at matching positions.
   */
  public FlashcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backContentView, FrameLayout backLayoutContainer, RCImageView bar,
      FrameLayout contentFrame, LinearLayout checkContainer, ConstraintLayout cardLayout,
      GradientLayout gradientLayout, ImageButton collect, ImageButton wordDetail,
      GrammarExpainationView grammarExplain, LinearLayout container,
      WordLayout fWord, NoRippleAudioButton fWordAudio, YSTextview fWordTrans,
      LinearLayout forget, YSTextview forgetLabel, FrameLayout frontContentView,
      LinearLayout hintLayout, ConstraintLayout rootConstraint, FrameLayout frontLayoutContainer,
      FrameLayout grammarBackContentView, ImageButton grammarCollect, RelativeLayout contentLayout,
      LinearLayout controlsRow, NestedScrollView grammarScrollView, FrameLayout grammarFrontContentView,
      PowerFlowLayout grammarFrontSentence, ConstraintLayout mainView, LinearLayout menu,
      PowerFlowLayout grammarLabels, LinearLayout grammarSentenceLayout, LinearLayout grammarSentenceContainer,
      View divider, YSTextview grammarFrontTitle, YSTextview grammarTopicTitle, YSTextview meaningText,
      HeaderBar headerBar, CardView hintButton, RelativeLayout frame,
      PowerFlowLayout hintSentence, FlashCardAudioHintView hintSentenceSpeaker,
      FlashCardAudioHintView hintWordSpeaker, LinearLayout frontContent, YSTextview koBackup,
      RCImageView koBar, LinearLayout koFrontLayout, YSTextview koPron,
      YSTextview koRomaji, ConstraintLayout rootLayout, YSTextview koWord,
      View separator, YSTextview pron, FrameLayout questionContainer, LinearLayout remeber,
      YSTextview counterLabel, CardView revealButton, RelativeLayout revealButtonLayout,
      YSTextview romaji, YSTextview romaji2, ConstraintLayout sencondaryView,
      YSTextview settingsIcon, YSTextview backExample, YSTextview grammarBackTitle,
      ImageView iconImage, FrameLayout transView, AudioButton wordAudio,
      YSTextview wordText, PowerFlowLayout wordLabels, FrameLayout wordAudioArea,
      YSTextview wordTrans, com.dorsara.cn.widget.YSTextview hintText) {
    // The base constructor runs first with the component, root and local field count; while it
    // runs, every view field here is still null, because Java assigns them only after super
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.backContentView = backContentView;
    this.backLayoutContainer = backLayoutContainer;
    this.bar = bar;
    this.contentFrame = contentFrame;
    this.checkContainer = checkContainer;
    this.cardLayout = cardLayout;
    this.gradientLayout = gradientLayout;
    this.collect = collect;
    this.wordDetail = wordDetail;
    this.grammarExplain = grammarExplain;
    this.container = container;
    this.fWord = fWord;
    this.fWordAudio = fWordAudio;
    this.fWordTrans = fWordTrans;
    this.forget = forget;
    this.forgetLabel = forgetLabel;
    this.frontContentView = frontContentView;
    this.hintLayout = hintLayout;
    this.rootConstraint = rootConstraint;
    this.frontLayoutContainer = frontLayoutContainer;
    this.grammarBackContentView = grammarBackContentView;
    this.grammarCollect = grammarCollect;
    this.contentLayout = contentLayout;
    this.controlsRow = controlsRow;
    this.grammarScrollView = grammarScrollView;
    this.grammarFrontContentView = grammarFrontContentView;
    this.grammarFrontSentence = grammarFrontSentence;
    this.mainView = mainView;
    this.menu = menu;
    this.grammarLabels = grammarLabels;
    this.grammarSentenceLayout = grammarSentenceLayout;
    this.grammarSentenceContainer = grammarSentenceContainer;
    this.divider = divider;
    this.grammarFrontTitle = grammarFrontTitle;
    this.grammarTopicTitle = grammarTopicTitle;
    this.meaningText = meaningText;
    this.headerBar = headerBar;
    this.hintButton = hintButton;
    this.frame = frame;
    this.hintSentence = hintSentence;
    this.hintSentenceSpeaker = hintSentenceSpeaker;
    this.hintWordSpeaker = hintWordSpeaker;
    this.frontContent = frontContent;
    this.koBackup = koBackup;
    this.koBar = koBar;
    this.koFrontLayout = koFrontLayout;
    this.koPron = koPron;
    this.koRomaji = koRomaji;
    this.rootLayout = rootLayout;
    this.koWord = koWord;
    this.separator = separator;
    this.pron = pron;
    this.questionContainer = questionContainer;
    this.remeber = remeber;
    this.counterLabel = counterLabel;
    this.revealButton = revealButton;
    this.revealButtonLayout = revealButtonLayout;
    this.romaji = romaji;
    this.romaji2 = romaji2;
    this.sencondaryView = sencondaryView;
    this.settingsIcon = settingsIcon;
    this.backExample = backExample;
    this.grammarBackTitle = grammarBackTitle;
    this.iconImage = iconImage;
    this.transView = transView;
    this.wordAudio = wordAudio;
    this.wordText = wordText;
    this.wordLabels = wordLabels;
    this.wordAudioArea = wordAudioArea;
    this.wordTrans = wordTrans;
    this.hintText = hintText;
  }

  /**
   * Simplest route: uses the default component and ends in inflateInternal with no parent and
   * attach false, so the root's XML layout parameters are not applied until the caller adds the
   * view to a parent.
   */
  @NonNull
  public static FlashcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_flashcard and returns the binding created for it;
    // the explicit type argument fixes the return type.
    return ViewDataBinding.<FlashcardBinding>inflateInternal(inflater, R.layout.activity_flashcard, null, false, component);
  }

  /**
   * With a parent, LayoutInflater uses it to build the root's layout parameters; attachToParent
   * true adds the new root to it at once, while false leaves adding it to the caller.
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
   * For a tree already inflated from activity_flashcard, this returns a binding over it instead of
   * inflating a second copy.
   */
  public static FlashcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashcardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by the activity_flashcard layout id; the cast assumes it
    // produced a FlashcardBinding, and any other binding type would fail here with
    // ClassCastException.
    return (FlashcardBinding)bind(component, view, R.layout.activity_flashcard);
  }
}
