/*
 * Exposes the thirteen views of the fragment_q38 layout, a character lesson screen with grid,
 * character view, audio, kana text, level and navigation buttons, as final fields. It adds two
 * bindable variables: a CharacterViewModel and a title String. The views are fixed in the
 * constructor. The variables go through abstract setters that a concrete subclass implements, and
 * plain getters return them as stored. Callers inflate or bind first and set the variables
 * afterwards. Nothing here assigns either variable, so both start null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;
import com.dorsara.cn.widget.KanaDisplayLevelBtn;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.jaKanji.HiragaraAndRomajiView;
import app.quiz.viewmodel.CharacterViewModel;

public abstract class Q38Binding extends ViewDataBinding {
  @NonNull
  public final CharacterGrid characterGrid;

  @NonNull
  public final CharacterView charView;

  @NonNull
  public final AudioButton wordAudio;

  /**
   * One of three YSTextview fields, with title and meaningText; they share a type, so only the
   * field name tells them apart.
   */
  @NonNull
  public final YSTextview kanaText;

  @NonNull
  public final HiragaraAndRomajiView kanaRomajiView;

  @NonNull
  public final KanaDisplayLevelBtn levelButton;

  @NonNull
  public final LessonButton playButton;

  @NonNull
  public final YSTextview title;

  @NonNull
  public final RCImageView titleMask;

  /**
   * Forward button of the SemiSquareButton type, separate from playButton, which is a
   * LessonButton.
   */
  @NonNull
  public final SemiSquareButton nextButton;

  @NonNull
  public final YSTextview meaningText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Model for the character question; public and non-final, but only setQuestionVM reaches the
   * concrete binding's code.
   */
  @Bindable
  public CharacterViewModel questionVM;

  /**
   * Title text that layout expressions can reach; a plain String that stays null until set, and
   * getTitleName passes that null through.
   */
  @Bindable
  public String titleName;

  public Q38Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton playButton, CharacterView charView, KanaDisplayLevelBtn levelButton,
      CharacterGrid characterGrid, ImageButton backButton, ConstraintLayout rootLayout,
      YSTextview kanaText, HiragaraAndRomajiView kanaRomajiView, SemiSquareButton nextButton,
      YSTextview title, RCImageView titleMask, YSTextview meaningText,
      AudioButton wordAudio) {
    // Arguments come in a different order from the fields. kanaText, title and meaningText are all
    // YSTextview and sit at separate positions, so swapping any two at a call site still compiles.
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.charView = charView;
    this.levelButton = levelButton;
    this.characterGrid = characterGrid;
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.kanaText = kanaText;
    this.kanaRomajiView = kanaRomajiView;
    this.nextButton = nextButton;
    this.title = title;
    this.titleMask = titleMask;
    this.meaningText = meaningText;
    this.wordAudio = wordAudio;
  }

  /**
   * Implemented by the concrete binding; null is accepted and clears the model.
   */
  public abstract void setQuestionVM(@Nullable CharacterViewModel questionVM);

  @Nullable
  public CharacterViewModel getQuestionVM() {
    return questionVM;
  }

  /**
   * Stores the title through the concrete binding; an empty string and null are kept as different
   * values.
   */
  public abstract void setTitleName(@Nullable String titleName);

  @Nullable
  public String getTitleName() {
    return titleName;
  }

  @NonNull
  public static Q38Binding inflate(@NonNull LayoutInflater inflater) {
    // Default-component path: no parent and no attach, so the caller must add the returned root to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Q38Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q38Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fixed fragment_q38 id; only root, the attach flag
    // and the component vary.
    return ViewDataBinding.<Q38Binding>inflateInternal(inflater, R.layout.fragment_q38, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Q38Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Q38Binding>inflateInternal(inflater, R.layout.fragment_q38, null, false, component);
  }

  public static Q38Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q38Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that the base bind returns for fragment_q38 to be of this type,
    // so the view passed in should be the root of that layout.
    return (Q38Binding)bind(component, view, R.layout.fragment_q38);
  }
}
