/*
 * Gives typed access to the views of the activity_kp_word layout, one final field per view,
 * assigned once by the constructor that a concrete subclass calls. It declares no bindable
 * variables, so it only carries view references. The static inflate overloads create the view tree
 * from the layout and the bind overloads wrap one already inflated, all through ViewDataBinding,
 * using DataBindingUtil's default component when none is passed.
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
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.MasteryProgress;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.WordLayout;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

/**
 * A subclass must supply every view; this class adds no variables or rebinding logic of its own.
 */
public abstract class KpWordBinding extends ViewDataBinding {
  /**
   * Final and marked NonNull, but the constructor assigns whatever it receives, so non-null holds
   * only if the subclass passes real views.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final MasteryProgress masteryProgress;

  @NonNull
  public final ConstraintLayout topConstraint;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final YSTextview meaningText;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout wordContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RCImageView rcImageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FrameLayout soundFrame;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final AudioButton soundButton;

  @NonNull
  public final WordLayout wordLayout;

  @NonNull
  public final PowerFlowLayout powerFlowLayout;

  @NonNull
  public final YSTextview wordText;

  /**
   * Views are matched by position, and several parameters share a type (five LinearLayout, three
   * YSTextview), so a reordered call compiles but mixes views up. The parameter order mirrors the
   * field order, which keeps each assignment lined up with its parameter.
   */
  public KpWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageButton closeButton, ConstraintLayout bottomConstraint,
      LinearLayout actionLayout, NestedScrollView scrollView, GradientLayout gradientLayout,
      HeaderBar headerBar, LinearLayout contentLayout, RelativeLayout infoLayout,
      MasteryProgress masteryProgress, ConstraintLayout topConstraint, LinearLayout linearLayout,
      YSTextview meaningText, YSProgressBar progressBar, LinearLayout footerLayout,
      LinearLayout wordContainer, View divider, ImageView iconImage, RCImageView rcImageView,
      RelativeLayout relativeLayout, FrameLayout soundFrame, YSTextview titleText,
      AudioButton soundButton, WordLayout wordLayout, PowerFlowLayout powerFlowLayout,
      YSTextview wordText) {
    // The base class sets up the root and field count before any view field here is assigned, so
    // these fields are still null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.closeButton = closeButton;
    this.bottomConstraint = bottomConstraint;
    this.actionLayout = actionLayout;
    this.scrollView = scrollView;
    this.gradientLayout = gradientLayout;
    this.headerBar = headerBar;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.masteryProgress = masteryProgress;
    this.topConstraint = topConstraint;
    this.linearLayout = linearLayout;
    this.meaningText = meaningText;
    this.progressBar = progressBar;
    this.footerLayout = footerLayout;
    this.wordContainer = wordContainer;
    this.divider = divider;
    this.iconImage = iconImage;
    this.rcImageView = rcImageView;
    this.relativeLayout = relativeLayout;
    this.soundFrame = soundFrame;
    this.titleText = titleText;
    this.soundButton = soundButton;
    this.wordLayout = wordLayout;
    this.powerFlowLayout = powerFlowLayout;
    this.wordText = wordText;
  }

  /**
   * Uses the default component and no parent, leaving the root unattached and its XML layout
   * parameters unapplied until it is added somewhere.
   */
  @NonNull
  public static KpWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KpWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates R.layout.activity_kp_word; no parent and attach false mean the caller owns
    // placing the root.
    return ViewDataBinding.<KpWordBinding>inflateInternal(inflater, R.layout.activity_kp_word, null, false, component);
  }

  /**
   * Passes the parent through so LayoutInflater can build layout parameters from it, attaching the
   * root only when attachToParent is true.
   */
  @NonNull
  public static KpWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KpWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<KpWordBinding>inflateInternal(inflater, R.layout.activity_kp_word, parent, attachToParent, component);
  }

  /**
   * Wraps a tree already inflated from activity_kp_word instead of creating a new one.
   */
  public static KpWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KpWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup by this layout id yields a KpWordBinding; another binding type
    // would throw ClassCastException.
    return (KpWordBinding)bind(component, view, R.layout.activity_kp_word);
  }
}
