/*
 * Holds the views of layout_fragment_belvolia_study as typed final fields, so callers reach each
 * view directly instead of looking it up by id. Callers get an instance in one of two ways: an
 * inflate overload builds the view tree from the layout, or bind wraps a tree that already exists.
 * The overloads without a component argument look up DataBindingUtil's default component and pass
 * it on to the deprecated overloads. Only those deprecated overloads hand the fixed layout id to
 * ViewDataBinding. The constructor sets every view field once, so a binding stays tied to the one
 * hierarchy it was built for.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSProgressBar;

/**
 * Binding for layout_fragment_belvolia_study, exposing 42 views from that layout as final
 * fields. Instances come only from the inflate and bind factories, since the class is abstract.
 */
public abstract class BelvoLiaStudyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final GradientLayout gradientPanel;

  @NonNull
  public final CardView bookCard;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final RCImageView avatarImage;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final CardView difficultCard;

  @NonNull
  public final View doneBg;

  @NonNull
  public final RCRelativeLayout finishIcon;

  /**
   * constraintRoot is an ordinary child field with its own constructor argument; the view the base
   * class treats as the hierarchy's top is the separate _root argument.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CardView noBookCard;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final TextView bookTitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout linearFooter;

  @NonNull
  public final YSProgressBar progressMask;

  @NonNull
  public final ImageView reviewArrow;

  @NonNull
  public final CardView reviewCard;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final ImageView reviewFinish;

  @NonNull
  public final TextView reviewSubtitle;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final GradientLayout gradientFooter;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final FrameLayout frameMedia;

  @NonNull
  public final ImageView imageMedia;

  @NonNull
  public final CardView studyCard;

  @NonNull
  public final LinearLayout linearActions;

  @NonNull
  public final TextView studyCount;

  @NonNull
  public final ImageView studyFinish;

  @NonNull
  public final RCRelativeLayout studyFinishIcon;

  @NonNull
  public final LinearLayout linearSide;

  @NonNull
  public final RelativeLayout relativeSide;

  @NonNull
  public final FrameLayout frameSide;

  @NonNull
  public final TextView studySubtitle;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * Arguments after _localFieldCount fill the fields by position, in declaration order. There are
   * ten TextView, nine ImageView and five CardView parameters, so swapping two of the same type
   * still compiles but points a field at the wrong view. _bindingComponent, _root and
   * _localFieldCount go to ViewDataBinding unchanged.
   */
  public BelvoLiaStudyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageBackground, ImageView imageCover,
      GradientLayout gradientPanel, CardView bookCard, ImageView imageBadge,
      Button actionButton, LinearLayout linearContent, RCImageView avatarImage,
      ImageView imageIcon, CardView difficultCard, View doneBg,
      RCRelativeLayout finishIcon, ConstraintLayout constraintRoot, TextView titleText,
      TextView subtitleText, CardView noBookCard, ImageView imageArrow, TextView bookTitleText,
      ProgressBar progressBar, LinearLayout linearFooter, YSProgressBar progressMask,
      ImageView reviewArrow, CardView reviewCard, TextView reviewCount, ImageView reviewFinish,
      TextView reviewSubtitle, TextView unitText, GradientLayout gradientFooter,
      RelativeLayout relativeTop, FrameLayout frameMedia, ImageView imageMedia, CardView studyCard,
      LinearLayout linearActions, TextView studyCount, ImageView studyFinish,
      RCRelativeLayout studyFinishIcon, LinearLayout linearSide, RelativeLayout relativeSide,
      FrameLayout frameSide, TextView studySubtitle, TextView labelTwo, TextView labelThree) {
    // The super call must come first in Java, so none of the view fields below are set while the
    // base constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBackground = imageBackground;
    this.imageCover = imageCover;
    this.gradientPanel = gradientPanel;
    this.bookCard = bookCard;
    this.imageBadge = imageBadge;
    this.actionButton = actionButton;
    this.linearContent = linearContent;
    this.avatarImage = avatarImage;
    this.imageIcon = imageIcon;
    this.difficultCard = difficultCard;
    // doneBg is typed as plain View, so only View methods are available on it without a cast.
    this.doneBg = doneBg;
    this.finishIcon = finishIcon;
    this.constraintRoot = constraintRoot;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.noBookCard = noBookCard;
    this.imageArrow = imageArrow;
    this.bookTitleText = bookTitleText;
    // progressBar is an android.widget.ProgressBar, while progressMask below is a YSProgressBar.
    // They are separate fields of different types and cannot be swapped for each other.
    this.progressBar = progressBar;
    this.linearFooter = linearFooter;
    this.progressMask = progressMask;
    this.reviewArrow = reviewArrow;
    this.reviewCard = reviewCard;
    this.reviewCount = reviewCount;
    this.reviewFinish = reviewFinish;
    this.reviewSubtitle = reviewSubtitle;
    this.unitText = unitText;
    this.gradientFooter = gradientFooter;
    this.relativeTop = relativeTop;
    this.frameMedia = frameMedia;
    this.imageMedia = imageMedia;
    this.studyCard = studyCard;
    this.linearActions = linearActions;
    this.studyCount = studyCount;
    this.studyFinish = studyFinish;
    this.studyFinishIcon = studyFinishIcon;
    this.linearSide = linearSide;
    this.relativeSide = relativeSide;
    this.frameSide = frameSide;
    this.studySubtitle = studySubtitle;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @NonNull
  public static BelvoLiaStudyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument deprecated overload with the default component, which inflates with
    // root null and attachToRoot false. The returned tree therefore has no parent, and its top
    // view gets no layout params from a container, until the caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BelvoLiaStudyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the new tree to root. With false and a non-null
    // root, root is only used to build layout params for the tree's top view, which is the usual
    // way to inflate a fragment's view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelvoLiaStudyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below. Pointing this class at a different
    // layout means changing the id in both of them and in bind.
    return ViewDataBinding.<BelvoLiaStudyFragmentBinding>inflateInternal(inflater, R.layout.layout_fragment_belvolia_study, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelvoLiaStudyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so the caller must place the returned root
    // view.
    return ViewDataBinding.<BelvoLiaStudyFragmentBinding>inflateInternal(inflater, R.layout.layout_fragment_belvolia_study, null, false, component);
  }

  /**
   * Creates no views. It wraps the existing tree under view and supplies the default component,
   * the same way inflate(inflater) does.
   */
  public static BelvoLiaStudyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gets a binding from ViewDataBinding.bind and casts it. If that binding is not a
   * BelvoLiaStudyFragmentBinding, the cast throws ClassCastException.
   */
  @Deprecated
  public static BelvoLiaStudyFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a layout_fragment_belvolia_study hierarchy, because this layout
    // id is passed with it.
    return (BelvoLiaStudyFragmentBinding)bind(component, view, R.layout.layout_fragment_belvolia_study);
  }
}
