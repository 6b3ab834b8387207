/*
 * Gives screen code typed, non-null references to twenty-two views of the
 * activity_ai_review_choose layout, from scroll containers and text views to cards, buttons and a
 * progress view. The constructor only stores what it receives, so which view lands in which field
 * rests entirely on the caller's argument order. Every static bind and inflate overload reaches
 * the base class with R.layout.activity_ai_review_choose. The short forms add DataBindingUtil's
 * default component and, for inflate(inflater), no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.FunctionButton;
import com.dorsara.cn.widget.GeneralBackground2;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.LessonDownloadProgressView;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

public abstract class AiReviewChooseBinding extends ViewDataBinding {
  /**
   * One of the two NestedScrollView fields; it is the first view parameter, and
   * aiReviewDailyLayout, declared last, is the second.
   */
  @NonNull
  public final NestedScrollView aiReviewEndlessLayout;

  @NonNull
  public final GeneralBackground2 background;

  /**
   * One of nine YSTextview fields, all interchangeable by type, so a text argument passed in the
   * wrong position still compiles.
   */
  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final YSTextview descText;

  @NonNull
  public final YSTextview hintText;

  /**
   * wordCard and gramamrCard are the two DorsaRaCardView fields, and only their argument positions
   * tell them apart.
   */
  @NonNull
  public final DorsaRaCardView wordCard;

  @NonNull
  public final YSTextview labelText;

  @NonNull
  public final HeaderBar headerBar;

  /**
   * iconLeft, iconRight and playIcon are the three ImageView fields; iconLeft is passed before
   * iconRight, and playIcon comes much later, after moreReviewOption.
   */
  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final YSTextview countText;

  @NonNull
  public final LessonDownloadProgressView progress;

  @NonNull
  public final YSTextview moreReviewOption;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final FunctionButton functionButton;

  @NonNull
  public final LessonButton startBtn;

  @NonNull
  public final YSTextview sbTiedan;

  @NonNull
  public final DorsaRaCardView gramamrCard;

  @NonNull
  public final YSTextview footerText;

  @NonNull
  public final NestedScrollView aiReviewDailyLayout;

  /**
   * Parameters do not follow field declaration order: contentScroll comes second, right after
   * bottomScroll. Many share a type (several YSTextview, two NestedScrollView, two
   * DorsaRaCardView, three ImageView). A positional swap still compiles and silently wires the
   * wrong view, so callers must keep this exact order.
   */
  public AiReviewChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView aiReviewEndlessLayout, NestedScrollView aiReviewDailyLayout, GeneralBackground2 background,
      YSTextview titleText, ConstraintLayout rootLayout, YSTextview subtitleText, YSTextview descText,
      YSTextview hintText, DorsaRaCardView wordCard, YSTextview labelText, HeaderBar headerBar,
      ImageView iconLeft, ImageView iconRight, YSTextview countText,
      LessonDownloadProgressView progress, YSTextview moreReviewOption, ImageView playIcon,
      FunctionButton functionButton, LessonButton startBtn, YSTextview sbTiedan,
      DorsaRaCardView gramamrCard, YSTextview footerText) {
    // _localFieldCount is forwarded unchanged to size the base class's table of observed fields,
    // which is separate from these view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiReviewEndlessLayout = aiReviewEndlessLayout;
    // Assigned second because it is the second view parameter, even though its field is declared
    // at the end of the class.
    this.aiReviewDailyLayout = aiReviewDailyLayout;
    this.background = background;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.descText = descText;
    this.hintText = hintText;
    this.wordCard = wordCard;
    this.labelText = labelText;
    this.headerBar = headerBar;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.countText = countText;
    this.progress = progress;
    this.moreReviewOption = moreReviewOption;
    this.playIcon = playIcon;
    this.functionButton = functionButton;
    this.startBtn = startBtn;
    this.sbTiedan = sbTiedan;
    this.gramamrCard = gramamrCard;
    this.footerText = footerText;
  }

  /**
   * DataBindingUtil.getDefaultComponent returns null when no default component was set; the call
   * then forwards to the deprecated two-argument bind.
   */
  public static AiReviewChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiReviewChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class the view belongs to; the cast narrows
    // the result to this type.
    return (AiReviewChooseBinding)bind(component, view, R.layout.activity_ai_review_choose);
  }

  @NonNull
  public static AiReviewChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiReviewChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiReviewChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AiReviewChooseBinding)inflateInternal(inflater, R.layout.activity_ai_review_choose, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AiReviewChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated root comes back detached and the caller
    // must add it to a view hierarchy.
    return (AiReviewChooseBinding)inflateInternal(inflater, R.layout.activity_ai_review_choose, null, false, component);
  }
}
