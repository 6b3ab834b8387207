/*
 * Binds the fragment_ja_kana_q1_fragment layout, whose name does not follow the class name, to
 * eight final views and three bindable variables: a String titleName, a ChoiceViewModel named
 * questionVM and a KanaOptionAdapter2 named adapter. The constructor stores the views. Each
 * variable has an abstract setter that a subclass implements and a getter that reads the field
 * directly. inflate builds new views from the layout and bind wraps an already inflated one, with
 * every overload ending in a ViewDataBinding base method.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.privador.viewmodel.ChoiceViewModel;
import app.lesson.adapter3.KanaOptionAdapter2;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class TalraRiaQ1FragmentBinding extends ViewDataBinding {
  @NonNull
  public final NoRippleAudioButton audioButton;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final LessonButton lessonButton;

  /**
   * guide is a ConstraintLayout Guideline, a positioning helper that is not drawn.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview titleText;

  @Bindable
  public String titleName;

  @Bindable
  public ChoiceViewModel questionVM;

  @Bindable
  public KanaOptionAdapter2 adapter;

  public TalraRiaQ1FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoRippleAudioButton audioButton, SemiSquareButton semiSquareButton, LessonButton lessonButton,
      Guideline guide, RelativeLayout main, RecyclerView recyclerView,
      NestedScrollView scrollView, YSTextview titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioButton = audioButton;
    this.semiSquareButton = semiSquareButton;
    this.lessonButton = lessonButton;
    this.guide = guide;
    this.main = main;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  public abstract void setTitleName(@Nullable String titleName);

  @Nullable
  public String getTitleName() {
    // Returns the field as stored, which is null while no title has been assigned.
    return titleName;
  }

  public abstract void setQuestionVM(@Nullable ChoiceViewModel questionVM);

  @Nullable
  public ChoiceViewModel getQuestionVM() {
    return questionVM;
  }

  /**
   * Abstract; setQuestionVM and setAdapter are separate calls, and nothing in this class ties the
   * adapter to the view model.
   */
  public abstract void setAdapter(@Nullable KanaOptionAdapter2 adapter);

  @Nullable
  public KanaOptionAdapter2 getAdapter() {
    return adapter;
  }

  @NonNull
  public static TalraRiaQ1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TalraRiaQ1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The component defaults to DataBindingUtil.getDefaultComponent(), and the four-argument
    // overload does the inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TalraRiaQ1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<TalraRiaQ1FragmentBinding>inflateInternal(inflater, R.layout.fragment_ja_kana_q1_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TalraRiaQ1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TalraRiaQ1FragmentBinding>inflateInternal(inflater, R.layout.fragment_ja_kana_q1_fragment, null, false, component);
  }

  public static TalraRiaQ1FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TalraRiaQ1FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ClassCastException results if the base bind returns a binding of another type for this view.
    return (TalraRiaQ1FragmentBinding)bind(component, view, R.layout.fragment_ja_kana_q1_fragment);
  }
}
