/*
 * Collects typed references to the many views of the layout_comic_dialog layout, among them audio
 * buttons, flow layouts, a Lottie animation view, guidelines and overlay views, so callers can
 * drive them without lookups. There are no bindable variables, so all state changes are made
 * directly on these references. Instances come from inflate, which builds the tree, or bind, which
 * wraps an existing one. Both routes supply the default binding component when the caller gives
 * none, and the constructor does nothing beyond storing references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.comic.ComicDialogLayout;
import com.dorsara.cn.widget.comic.ComicTransView;

public abstract class LayoutComicDialogBinding extends ViewDataBinding {
  /**
   * A plain View reference. It is one of three fields typed only as View, so it is told apart from
   * the others only by name.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final NoRippleAudioButton audioButton;

  @NonNull
  public final FrameLayout audioButtonLayout;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView comicPic;

  @NonNull
  public final ComicDialogLayout dialogLayout;

  /**
   * Shares the NoRippleAudioButton type with audioButton. The two are distinct views and are not
   * interchangeable.
   */
  @NonNull
  public final NoRippleAudioButton insideAudioBtn;

  /**
   * The constructor only stores this animation view. Nothing here starts or stops its animation.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Guideline is a ConstraintLayout helper that is never drawn. This reference and rightGuideline
   * mark positions rather than visible content.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final FrameLayout questionLayout;

  /**
   * Shares the PowerFlowLayout type with rightFlowLayout, so the field name is the only way to
   * tell which one is meant.
   */
  @NonNull
  public final PowerFlowLayout sentenceLayout;

  @NonNull
  public final PowerFlowLayout rightFlowLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ComicTransView transLayout;

  @NonNull
  public final YSTextview contentTextView;

  /**
   * Seventeen views are passed in, and several share types: three plain View, two
   * NoRippleAudioButton, two FrameLayout, two PowerFlowLayout and two Guideline. The compiler
   * cannot catch a swapped argument, so the parameter order alone decides which field each view
   * lands in.
   */
  public LayoutComicDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, NoRippleAudioButton audioButton, FrameLayout audioButtonLayout,
      View bottomView, AppCompatImageView comicPic, ComicDialogLayout dialogLayout,
      NoRippleAudioButton insideAudioBtn, LottieAnimationView loading,
      ConstraintLayout rootLayout, Guideline leftGuideline, Guideline rightGuideline,
      FrameLayout questionLayout, PowerFlowLayout sentenceLayout,
      PowerFlowLayout rightFlowLayout, View overlayView, ComicTransView transLayout,
      YSTextview contentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.audioButton = audioButton;
    this.audioButtonLayout = audioButtonLayout;
    this.bottomView = bottomView;
    this.comicPic = comicPic;
    this.dialogLayout = dialogLayout;
    this.insideAudioBtn = insideAudioBtn;
    this.loading = loading;
    this.rootLayout = rootLayout;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.questionLayout = questionLayout;
    this.sentenceLayout = sentenceLayout;
    this.rightFlowLayout = rightFlowLayout;
    this.overlayView = overlayView;
    this.transLayout = transLayout;
    this.contentTextView = contentTextView;
  }

  @NonNull
  public static LayoutComicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component, then delegates. A null root means layout parameters from the
    // layout's root element are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutComicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutComicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_comic_dialog. When attachToRoot is true the result is added to root;
    // otherwise it stays detached.
    return ViewDataBinding.<LayoutComicDialogBinding>inflateInternal(inflater, R.layout.layout_comic_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutComicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<LayoutComicDialogBinding>inflateInternal(inflater, R.layout.layout_comic_dialog, null, false, component);
  }

  public static LayoutComicDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutComicDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated layout_comic_dialog tree by passing its layout id to the base
    // call, then casts the result.
    return (LayoutComicDialogBinding)bind(component, view, R.layout.layout_comic_dialog);
  }
}
