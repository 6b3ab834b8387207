/*
 * Holds eleven typed views from a media-control layout: four image buttons, a controls bar, a
 * progress container with a SeekBar, and three text views. Concrete subclasses supply these views
 * through the constructor. The static inflate and bind overloads all route to inflateInternal or
 * the protected bind with layout_tt_play_controll, substituting the default component when none is
 * given. Nothing here declares variables or observes data.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class PlayControllerBinding extends ViewDataBinding {
  /**
   * Filled from the constructor's root argument, which is separate from _root passed to the
   * superclass, so keep the two apart when editing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final LinearLayout controlsBar;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final YSTextview speedText;

  @NonNull
  public final YSTextview currentTime;

  @NonNull
  public final YSTextview totalTime;

  /**
   * Subclasses pass views by position, so inserting or reordering a parameter shifts every
   * argument after it and can silently swap same-typed views such as the ImageViews.
   */
  public PlayControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, ImageView playButton, ImageView prevButton, ImageView nextButton,
      LinearLayout controlsBar, ImageView fullscreenButton, RelativeLayout progressContainer,
      SeekBar seekBar, YSTextview speedText, YSTextview currentTime, YSTextview totalTime) {
    // The superclass is set up first; the views are then stored once in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.playButton = playButton;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.controlsBar = controlsBar;
    this.fullscreenButton = fullscreenButton;
    this.progressContainer = progressContainer;
    this.seekBar = seekBar;
    this.speedText = speedText;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
  }

  @NonNull
  public static PlayControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the layout's root are not applied as
    // LayoutParams until the view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form using the default component; with attachToRoot true, the view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflateInternal calls and bind name layout_tt_play_controll, so a layout change must
    // update all three.
    return ViewDataBinding.<PlayControllerBinding>inflateInternal(inflater, R.layout.layout_tt_play_controll, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayControllerBinding>inflateInternal(inflater, R.layout.layout_tt_play_controll, null, false, component);
  }

  public static PlayControllerBinding bind(@NonNull View view) {
    // Wraps a view that already exists rather than inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup for this layout id yielding an instance of this type.
    return (PlayControllerBinding)bind(component, view, R.layout.layout_tt_play_controll);
  }
}
