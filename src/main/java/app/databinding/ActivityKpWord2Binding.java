/*
 * Holds typed, final references to the views of activity_kp_word_2, plus the static factories that
 * build the binding from that layout. The default-component factories fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the component variants. Both inflate
 * variants call ViewDataBinding.inflateInternal with R.layout.activity_kp_word_2, while bindView
 * and bindViewWithComponent go through bind for a view tree that already exists. Being abstract,
 * the class is always returned as a concrete subclass, whose views reach these fields through the
 * positional constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.MasteryLabel;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.word.WordSecondaryInfoView;

public abstract class ActivityKpWord2Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton collect;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final NestedScrollView contentScrollLayout;

  @NonNull
  public final GradientLayout cover;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final LinearLayout middleContainer;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final MasteryLabel masteryLabel;

  /**
   * titleText, subtitleText, topicTitle and footerText all share the YSTextview type, so text
   * meant for one view must go through the right field name.
   */
  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final LinearLayout noteIconLayout;

  @NonNull
  public final LinearLayout sectionTwo;

  /**
   * noteStep and dividerTwo are plain Views, so callers get only View methods from them without a
   * cast.
   */
  @NonNull
  public final View noteStep;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final WordSecondaryInfoView secondaryInfo;

  @NonNull
  public final LinearLayout sentenceLayout;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final LinearLayout topicLayout;

  @NonNull
  public final YSTextview topicTitle;

  @NonNull
  public final AudioButton wordAudio;

  @NonNull
  public final PowerFlowLayout powerFlowLayout;

  @NonNull
  public final YSTextview footerText;

  @NonNull
  public final ImageButton writeFirstNote;

  @NonNull
  public final ImageButton nextButton;

  /**
   * Arguments are matched to fields by position only. Four ImageButtons, seven LinearLayouts, four
   * YSTextviews and two plain Views share types, so swapping neighbours such as writeFirstNote and
   * nextButton still compiles.
   */
  public ActivityKpWord2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton collect, LinearLayout topContainer, NestedScrollView contentScrollLayout,
      GradientLayout cover, ImageButton closeButton, HeaderBar headerBar,
      LinearLayout middleContainer, RelativeLayout relativeContainer, MasteryLabel masteryLabel,
      YSTextview titleText, LinearLayout noteIconLayout, LinearLayout sectionTwo, View noteStep,
      YSProgressBar progressBar, WordSecondaryInfoView secondaryInfo, LinearLayout sentenceLayout,
      LinearLayout sectionFour, View dividerTwo, YSTextview subtitleText,
      LinearLayout topicLayout, YSTextview topicTitle, AudioButton wordAudio,
      PowerFlowLayout powerFlowLayout, YSTextview footerText, ImageButton writeFirstNote,
      ImageButton nextButton) {
    // Java requires this call first. ViewDataBinding keeps the component and root, and
    // _localFieldCount fixes how many observable fields it can track.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are stored in declaration order, and each final field is written once, so the
    // references cannot be swapped after construction.
    this.collect = collect;
    this.topContainer = topContainer;
    this.contentScrollLayout = contentScrollLayout;
    this.cover = cover;
    this.closeButton = closeButton;
    this.headerBar = headerBar;
    this.middleContainer = middleContainer;
    this.relativeContainer = relativeContainer;
    this.masteryLabel = masteryLabel;
    this.titleText = titleText;
    this.noteIconLayout = noteIconLayout;
    this.sectionTwo = sectionTwo;
    this.noteStep = noteStep;
    this.progressBar = progressBar;
    this.secondaryInfo = secondaryInfo;
    this.sentenceLayout = sentenceLayout;
    this.sectionFour = sectionFour;
    this.dividerTwo = dividerTwo;
    this.subtitleText = subtitleText;
    this.topicLayout = topicLayout;
    this.topicTitle = topicTitle;
    this.wordAudio = wordAudio;
    this.powerFlowLayout = powerFlowLayout;
    this.footerText = footerText;
    this.writeFirstNote = writeFirstNote;
    this.nextButton = nextButton;
  }

  @NonNull
  public static ActivityKpWord2Binding inflateView(@NonNull LayoutInflater inflater) {
    // This is the shortest entry point: default component, no parent, and the root left
    // unattached.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKpWord2Binding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater build the root's layout params from it, even when
    // attachToParent is false.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKpWord2Binding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflates R.layout.activity_kp_word_2. If attachToParent is true and parent is non-null, the
    // root is also added to parent.
    return ViewDataBinding.<ActivityKpWord2Binding>inflateInternal(inflater, R.layout.activity_kp_word_2, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityKpWord2Binding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout params have nothing to be resolved against until
    // the caller adds getRoot() to a container.
    return ViewDataBinding.<ActivityKpWord2Binding>inflateInternal(inflater, R.layout.activity_kp_word_2, null, false, component);
  }

  public static ActivityKpWord2Binding bindView(@NonNull View view) {
    // Wraps views already inflated from activity_kp_word_2 instead of inflating new ones.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKpWord2Binding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows bind's ViewDataBinding result. A null result stays null, and a binding of
    // another class throws ClassCastException.
    return (ActivityKpWord2Binding)bind(component, view, R.layout.activity_kp_word_2);
  }
}
