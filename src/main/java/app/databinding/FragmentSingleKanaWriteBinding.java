/*
 * Binds R.layout.fragment_single_kana_write to ten typed view fields and declares no bindable
 * properties or setters. The binding therefore serves only as a holder of view references that the
 * calling code drives directly. An instance comes from inflateView, which builds the tree, or from
 * bindView, which wraps a tree already built from this layout. The default component is filled in
 * wherever a caller leaves it out, and every overload reaches ViewDataBinding.inflateInternal or
 * bind with this single layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public abstract class FragmentSingleKanaWriteBinding extends ViewDataBinding {
  @NonNull
  public final KanaExamCharView kanaExamCharView;

  @NonNull
  public final ConstraintLayout checkLayout;

  @NonNull
  public final KanaDisplayLevelBtn kanaDisplayLevelButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final LessonButton secondLessonButton;

  @NonNull
  public final YSTextview ysTextView;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final LetterWritingGrid letterWritingGrid;

  @NonNull
  public final AudioButton wordAudio;

  /**
   * Both checkLayout and footerLayout are ConstraintLayouts, and both lessonButton and
   * secondLessonButton are LessonButtons. Argument order alone keeps each pair apart.
   */
  public FragmentSingleKanaWriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KanaExamCharView kanaExamCharView, ConstraintLayout checkLayout,
      KanaDisplayLevelBtn kanaDisplayLevelButton, ConstraintLayout footerLayout,
      LessonButton lessonButton, LessonButton secondLessonButton, YSTextview ysTextView,
      SemiSquareButton semiSquareButton, LetterWritingGrid letterWritingGrid,
      AudioButton wordAudio) {
    // Only the component, root and field count go to ViewDataBinding; the ten view arguments are
    // stored below, each in its same-named field.
    super(_bindingComponent, _root, _localFieldCount);
    this.kanaExamCharView = kanaExamCharView;
    this.checkLayout = checkLayout;
    this.kanaDisplayLevelButton = kanaDisplayLevelButton;
    this.footerLayout = footerLayout;
    this.lessonButton = lessonButton;
    this.secondLessonButton = secondLessonButton;
    this.ysTextView = ysTextView;
    this.semiSquareButton = semiSquareButton;
    this.letterWritingGrid = letterWritingGrid;
    this.wordAudio = wordAudio;
  }

  @NonNull
  public static FragmentSingleKanaWriteBinding inflateView(@NonNull LayoutInflater inflater) {
    // With no root given, delegation reaches the (inflater, component) overload with a null parent
    // and attachToRoot false.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSingleKanaWriteBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot exactly as given and adds the default component. With
    // attachToRoot true, root gains the inflated tree as a child.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleKanaWriteBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the following one are the only places that call inflateInternal; the
    // others reach them with the default component filled in.
    return ViewDataBinding.<FragmentSingleKanaWriteBinding>inflateInternal(inflater, R.layout.fragment_single_kana_write, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSingleKanaWriteBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleKanaWriteBinding>inflateInternal(inflater, R.layout.fragment_single_kana_write, null, false, component);
  }

  public static FragmentSingleKanaWriteBinding bindView(@NonNull View view) {
    // Wraps an existing view tree rather than inflating a new one, using the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleKanaWriteBinding bindView(@NonNull View view, @Nullable Object component) {
    // Requires a view built from R.layout.fragment_single_kana_write; bind is told that id, and
    // the returned binding is cast to this class.
    return (FragmentSingleKanaWriteBinding)bind(component, view, R.layout.fragment_single_kana_write);
  }
}
