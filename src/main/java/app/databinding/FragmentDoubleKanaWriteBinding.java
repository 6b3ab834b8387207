/*
 * Exposes the views of the fragment_double_kana_write layout, most of them in pairs: two
 * KanaExamCharView, two LetterWritingGrid, two LessonButton and two FrameLayout show buttons.
 * Alongside them sit a title YSTextview, an AudioButton, a KanaDisplayLevelBtn, two
 * ConstraintLayout areas, a further FrameLayout and a SemiSquareButton. The constructor stores
 * each view once in a final field. The static factories either inflate the layout or bind to an
 * existing tree, all routing to ViewDataBinding with R.layout.fragment_double_kana_write and the
 * default binding component unless one is passed explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.KanaDisplayLevelBtn;
import com.dorsara.cn.widget.KanaExamCharView;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.LetterWritingGrid;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentDoubleKanaWriteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout showFirstBtn;

  @NonNull
  public final ConstraintLayout checkLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final FrameLayout showSecondBtn;

  @NonNull
  public final AudioButton wordAudio;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final LessonButton leftLessonButton;

  @NonNull
  public final LessonButton rightLessonButton;

  @NonNull
  public final LetterWritingGrid leftWritingGrid;

  @NonNull
  public final LetterWritingGrid rightWritingGrid;

  @NonNull
  public final KanaDisplayLevelBtn displayLevelButton;

  @NonNull
  public final KanaExamCharView leftCharView;

  @NonNull
  public final KanaExamCharView rightCharView;

  /**
   * Fifteen views arrive in an order unrelated to the field order, and several share a type: the
   * char views, lesson buttons and writing grids come in pairs, leftFrame is a FrameLayout like
   * the two show buttons, and checkLayout is a ConstraintLayout like rightLayout. A swap within
   * one of these groups compiles, yet wires one side's field to the other side's view.
   */
  public FragmentDoubleKanaWriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KanaExamCharView leftCharView, KanaExamCharView rightCharView,
      FrameLayout leftFrame, ConstraintLayout checkLayout, KanaDisplayLevelBtn displayLevelButton,
      ConstraintLayout rightLayout, LessonButton leftLessonButton, LessonButton rightLessonButton,
      FrameLayout showFirstBtn, FrameLayout showSecondBtn, YSTextview titleText,
      SemiSquareButton semiSquareButton, LetterWritingGrid leftWritingGrid,
      LetterWritingGrid rightWritingGrid, AudioButton wordAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftFrame = leftFrame;
    this.showFirstBtn = showFirstBtn;
    this.checkLayout = checkLayout;
    this.rightLayout = rightLayout;
    this.showSecondBtn = showSecondBtn;
    this.wordAudio = wordAudio;
    this.titleText = titleText;
    this.semiSquareButton = semiSquareButton;
    this.leftLessonButton = leftLessonButton;
    this.rightLessonButton = rightLessonButton;
    this.leftWritingGrid = leftWritingGrid;
    this.rightWritingGrid = rightWritingGrid;
    this.displayLevelButton = displayLevelButton;
    this.leftCharView = leftCharView;
    this.rightCharView = rightCharView;
  }

  @NonNull
  public static FragmentDoubleKanaWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inside a fragment, the usual call passes the container as root with attachToRoot false,
    // because the fragment manager adds the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoubleKanaWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoubleKanaWriteBinding>inflateInternal(inflater, R.layout.fragment_double_kana_write, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoubleKanaWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoubleKanaWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDoubleKanaWriteBinding>inflateInternal(inflater, R.layout.fragment_double_kana_write, null, false, component);
  }

  /**
   * Use this on a view inflated from fragment_double_kana_write, such as a fragment's root view
   * once it exists. The result is resolved by that layout id and cast to this type.
   */
  public static FragmentDoubleKanaWriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoubleKanaWriteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDoubleKanaWriteBinding)bind(component, view, R.layout.fragment_double_kana_write);
  }
}
