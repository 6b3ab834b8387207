/*
 * Binds the fragment_ja_kana_write_fragment layout and holds ten views. Among them are a
 * CharacterView, a CharacterGrid, a delete ImageButton, an AudioButton, a LessonButton, a
 * SemiSquareButton and three YSTextview fields for hint, title and subtitle. It also declares
 * three bindable variables, a LetterFinishViewModel and two strings. Each variable has an abstract
 * setter left to a concrete subclass and a getter that returns its backing field. All inflate and
 * bind factories resolve to R.layout.fragment_ja_kana_write_fragment.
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

import app.privador.viewmodel.LetterFinishViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentTalraRiaWriteFragmentBinding extends ViewDataBinding {
  @Bindable
  public LetterFinishViewModel mQuestionVM;

  @Bindable
  public String mTitleName;

  @Bindable
  public String mSubTitleName;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final CharacterView characterView;

  @NonNull
  public final AudioButton audioButton;

  @NonNull
  public final CharacterGrid characterGrid;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final YSTextview hintText;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subTitleText;

  /**
   * hintText, titleText and subTitleText are all YSTextview and are spread apart in the parameter
   * list. A misplaced argument compiles yet sends a field to another text view.
   */
  public FragmentTalraRiaWriteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LessonButton lessonButton, CharacterView characterView,
      CharacterGrid characterGrid, ImageButton deleteButton, ConstraintLayout contentLayout,
      YSTextview hintText, YSTextview titleText, SemiSquareButton semiSquareButton,
      YSTextview subTitleText, AudioButton audioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.semiSquareButton = semiSquareButton;
    this.contentLayout = contentLayout;
    this.deleteButton = deleteButton;
    this.characterView = characterView;
    this.audioButton = audioButton;
    this.characterGrid = characterGrid;
    this.lessonButton = lessonButton;
    this.hintText = hintText;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
  }

  /**
   * Abstract here, so the concrete binding decides how a new LetterFinishViewModel reaches the
   * views; getQuestionVM only reads the stored field.
   */
  public abstract void setQuestionVM(@Nullable LetterFinishViewModel QuestionVM);

  @Nullable
  public LetterFinishViewModel getQuestionVM() {
    return mQuestionVM;
  }

  /**
   * The title and subtitle strings are separate variables with separate setters, so setting one
   * leaves the other field unchanged.
   */
  public abstract void setTitleName(@Nullable String TitleName);

  @Nullable
  public String getTitleName() {
    return mTitleName;
  }

  /**
   * Nullable, like the title, so callers may pass null; the getter then returns null.
   */
  public abstract void setSubTitleName(@Nullable String SubTitleName);

  @Nullable
  public String getSubTitleName() {
    return mSubTitleName;
  }

  @NonNull
  public static FragmentTalraRiaWriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTalraRiaWriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fragment_ja_kana_write_fragment rather than a name built from the class.
    // Every inflate and bind overload here must keep using this same id.
    return ViewDataBinding.<FragmentTalraRiaWriteFragmentBinding>inflateInternal(inflater, R.layout.fragment_ja_kana_write_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTalraRiaWriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTalraRiaWriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTalraRiaWriteFragmentBinding>inflateInternal(inflater, R.layout.fragment_ja_kana_write_fragment, null, false, component);
  }

  public static FragmentTalraRiaWriteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTalraRiaWriteFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_ja_kana_write_fragment; the binding found for that id is
    // cast to this type.
    return (FragmentTalraRiaWriteFragmentBinding)bind(component, view, R.layout.fragment_ja_kana_write_fragment);
  }
}
