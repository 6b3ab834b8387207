/*
 * Exposes the views of the grammar flashcard layout as thirty final fields and provides static
 * ways to obtain them, either by inflating R.layout.activity_flashcard_grammar or by binding a
 * view already inflated from it. The constructor hands the binding component, root view and local
 * field count to ViewDataBinding and then stores each view argument in the matching field. The
 * inflate overloads chain into each other: the ones without a component add DataBindingUtil's
 * default component, and both component overloads end in inflateInternal with the same layout
 * resource. bind follows the same pattern through ViewDataBinding.bind and casts the result.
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
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSTextview;

/**
 * Declares no bindable variables, so a binding of this type only holds view references for callers
 * to use directly.
 */
public abstract class FlashcardGrammarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameStart;

  @NonNull
  public final FrameLayout frameEnd;

  @NonNull
  public final FrameLayout frameCenter;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final YSTextview captionText;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final LinearLayout footerBar;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout itemOne;

  @NonNull
  public final LinearLayout itemTwo;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final YSTextview hintText;

  @NonNull
  public final FrameLayout frameHint;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout frameOverlay;

  /**
   * The view arguments are assigned in exactly the order of the field list, so swapping two
   * arguments of the same type, such as two FrameLayouts, would compile yet leave fields pointing
   * at the wrong views.
   */
  public FlashcardGrammarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameStart, FrameLayout frameEnd, FrameLayout frameCenter,
      LinearLayout bottomBar, ConstraintLayout contentLayout, GradientLayout gradientLayout,
      ImageButton closeButton, RelativeLayout toolbarLayout, LinearLayout actionBar,
      NestedScrollView scrollView, YSTextview titleText, LinearLayout leftPanel,
      LinearLayout rightPanel, FrameLayout overlayFrame, ConstraintLayout headerLayout,
      YSTextview subtitleText, YSTextview captionText, HeaderBar headerBar,
      LinearLayout footerBar, View dividerTop, FrameLayout frameBottom,
      LinearLayout sectionLayout, CardView cardView, LinearLayout itemOne,
      LinearLayout itemTwo, View dividerBottom, YSTextview hintText, FrameLayout frameHint,
      ImageView iconImage, FrameLayout frameOverlay) {
    // The base class must be set up first, because it keeps the component, root view and field
    // count that later binding calls depend on.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameStart = frameStart;
    this.frameEnd = frameEnd;
    this.frameCenter = frameCenter;
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.gradientLayout = gradientLayout;
    this.closeButton = closeButton;
    this.toolbarLayout = toolbarLayout;
    this.actionBar = actionBar;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.overlayFrame = overlayFrame;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.headerBar = headerBar;
    this.footerBar = footerBar;
    this.dividerTop = dividerTop;
    this.frameBottom = frameBottom;
    this.sectionLayout = sectionLayout;
    this.cardView = cardView;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.dividerBottom = dividerBottom;
    this.hintText = hintText;
    this.frameHint = frameHint;
    this.iconImage = iconImage;
    this.frameOverlay = frameOverlay;
  }

  @NonNull
  public static FlashcardGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest entry point: no parent and the default component, reached through the component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlashcardGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component before
    // delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlashcardGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null its layout params apply to the inflated view; attachToRoot true also
    // adds the view to root.
    return ViewDataBinding.<FlashcardGrammarBinding>inflateInternal(inflater, R.layout.activity_flashcard_grammar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FlashcardGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so the returned root view is detached until the caller
    // adds it somewhere.
    return ViewDataBinding.<FlashcardGrammarBinding>inflateInternal(inflater, R.layout.activity_flashcard_grammar, null, false, component);
  }

  public static FlashcardGrammarBinding bind(@androidx.annotation.NonNull View view) {
    // Used when the view already exists, for example after a plain inflation, to wrap it with this
    // binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashcardGrammarBinding bind(@androidx.annotation.NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base bind pick the binding for activity_flashcard_grammar; the cast
    // assumes the view really came from that layout.
    return (FlashcardGrammarBinding)bind(component, view, R.layout.activity_flashcard_grammar);
  }
}
