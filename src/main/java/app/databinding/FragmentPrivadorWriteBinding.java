/*
 * Links R.layout.fragment_privador_write_fragment to a CharacterQuizViewModel and two title
 * strings. The layout holds a character grid, a character view, word audio, clear, next and back
 * controls, and title, subtitle and hint texts. Each of the three variables is a public @Bindable
 * field with a concrete getter that returns it, paired with an abstract setter. A caller gets an
 * instance from the static factories and then uses the setters; the getters return whatever value
 * the field holds at that point.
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
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

import app.quiz.viewmodel2.CharacterQuizViewModel;

/**
 * Handles and variables for R.layout.fragment_privador_write_fragment. The setters are abstract,
 * so the concrete subclass decides when changes reach the views.
 */
public abstract class FragmentPrivadorWriteBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton nextButton;

  @NonNull
  public final CharacterView charView;

  @NonNull
  public final CharacterGrid characterGrid;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subTitleText;

  @NonNull
  public final SemiSquareButton clearButton;

  @NonNull
  public final YSTextview hintText;

  @NonNull
  public final AudioButton wordAudio;

  /**
   * Null until the field is assigned; getQuestionVM reads it directly, so it reflects only what
   * has been written to it.
   */
  @Bindable
  public CharacterQuizViewModel mQuestionVM;

  /**
   * Starts null, like mSubTitleName. Both fields are public, so a direct write bypasses the setter
   * and requests no rebind.
   */
  @Bindable
  public String mTitleName;

  @Bindable
  public String mSubTitleName;

  /**
   * Views are stored by position, and three arguments are YSTextview, so a misordered call
   * compiles but binds the wrong text view.
   */
  public FragmentPrivadorWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton nextButton, CharacterView charView, CharacterGrid characterGrid,
      ImageButton backButton, ConstraintLayout rootLayout, YSTextview titleText,
      YSTextview subTitleText, SemiSquareButton clearButton, YSTextview hintText,
      AudioButton wordAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.charView = charView;
    this.characterGrid = characterGrid;
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
    this.clearButton = clearButton;
    this.hintText = hintText;
    this.wordAudio = wordAudio;
  }

  /**
   * Accepts null. Because the method is abstract, what getQuestionVM returns after this call
   * depends on the subclass implementation.
   */
  public abstract void setQuestionVM(@Nullable CharacterQuizViewModel questionVM);

  @Nullable
  public CharacterQuizViewModel getQuestionVM() {
    return mQuestionVM;
  }

  public abstract void setTitleName(@Nullable String titleName);

  @Nullable
  public String getTitleName() {
    return mTitleName;
  }

  public abstract void setSubTitleName(@Nullable String subTitleName);

  @Nullable
  public String getSubTitleName() {
    return mSubTitleName;
  }

  @NonNull
  public static FragmentPrivadorWriteBinding inflateView(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload, which inflates without a parent.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrivadorWriteBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivadorWriteBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it. With attachToRoot
    // true the tree joins root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentPrivadorWriteBinding>inflateInternal(inflater, R.layout.fragment_privador_write_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPrivadorWriteBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivadorWriteBinding>inflateInternal(inflater, R.layout.fragment_privador_write_fragment, null, false, component);
  }

  public static FragmentPrivadorWriteBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivadorWriteBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_privador_write_fragment, or the cast fails.
    return (FragmentPrivadorWriteBinding)bind(component, view, R.layout.fragment_privador_write_fragment);
  }
}
