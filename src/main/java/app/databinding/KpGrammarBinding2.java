/*
 * Holds typed references to twenty-five views of the activity_kp_grammar layout, among them a
 * header, a scroll view, several text views, a progress bar, a mastery indicator and images. The
 * abstract class keeps them in final fields set once by its constructor. Its static inflate
 * overloads create the layout, and its bind overloads attach to a view already inflated from it.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones, which hand the layout id to ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.MasteryProgress;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class KpGrammarBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout relativeHeader;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GradientLayout gradientBackground;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final LinearLayout linearMiddle;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RelativeLayout relativeFooter;

  @NonNull
  public final MasteryProgress masteryProgress;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final YSTextview descriptionText;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final LinearLayout linearStats;

  @NonNull
  public final LinearLayout linearActions;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final YSTextview valueText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RCImageView roundImage;

  @NonNull
  public final RelativeLayout relativeBody;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final YSTextview footerText;

  /**
   * All twenty-five views are passed by position, and several types repeat: six LinearLayouts,
   * four YSTextviews, three RelativeLayouts and two FrameLayouts. Swapping two arguments of the
   * same type still compiles and silently wires the wrong view. The divider parameter, typed as
   * View, accepts any view at all.
   */
  public KpGrammarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageButton backButton, RelativeLayout relativeHeader,
      LinearLayout linearTop, NestedScrollView scrollView, GradientLayout gradientBackground,
      YSTextview titleText, LinearLayout linearMiddle, HeaderBar headerBar,
      LinearLayout linearBottom, RelativeLayout relativeFooter, MasteryProgress masteryProgress,
      ConstraintLayout constraintRoot, LinearLayout linearContent, YSTextview descriptionText,
      YSProgressBar progressBar, LinearLayout linearStats, LinearLayout linearActions, View divider,
      YSTextview valueText, ImageView imageView, RCImageView roundImage, RelativeLayout relativeBody,
      FrameLayout frameOverlay, YSTextview footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.backButton = backButton;
    this.relativeHeader = relativeHeader;
    this.linearTop = linearTop;
    this.scrollView = scrollView;
    this.gradientBackground = gradientBackground;
    this.titleText = titleText;
    this.linearMiddle = linearMiddle;
    this.headerBar = headerBar;
    this.linearBottom = linearBottom;
    this.relativeFooter = relativeFooter;
    this.masteryProgress = masteryProgress;
    this.constraintRoot = constraintRoot;
    this.linearContent = linearContent;
    this.descriptionText = descriptionText;
    this.progressBar = progressBar;
    this.linearStats = linearStats;
    this.linearActions = linearActions;
    this.divider = divider;
    this.valueText = valueText;
    this.imageView = imageView;
    this.roundImage = roundImage;
    this.relativeBody = relativeBody;
    this.frameOverlay = frameOverlay;
    this.footerText = footerText;
  }

  @NonNull
  public static KpGrammarBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil and is null unless one was registered with
    // setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static KpGrammarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached. The layout parameters
    // of the XML root are dropped, because LayoutInflater needs a parent to create them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_kp_grammar, null, false, component);
  }

  @NonNull
  public static KpGrammarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets the inflater build fitting layout parameters, and attachToRoot true also adds
    // the view to that parent. The return value is still this binding, not the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static KpGrammarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type witness pins the generic result of inflateInternal to this class.
    return ViewDataBinding.<KpGrammarBinding2>inflateInternal(inflater, R.layout.activity_kp_grammar, root, attachToRoot, component);
  }

  public static KpGrammarBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static KpGrammarBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_kp_grammar, the layout id by
    // which ViewDataBinding picks the binding to build.
    return (KpGrammarBinding2)bind(component, view, R.layout.activity_kp_grammar);
  }
}
