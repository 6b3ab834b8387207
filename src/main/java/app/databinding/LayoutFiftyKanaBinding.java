/*
 * Binds the layout_fifty_kana layout, keeping references to its two LinearLayout columns, three
 * YSTextview texts and a ConstraintLayout container. It exposes two bindable variables, an audio
 * player and a RemoteFile resource, whose abstract setters a concrete subclass implements to push
 * new values into the views. The getters only read the last stored value. Every static factory
 * inflates or binds this one layout id, supplying DataBindingUtil's default component when none is
 * given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer;
import com.dorsara.cn.widget.YSTextview;

import app.theme.RemoteFile;

public abstract class LayoutFiftyKanaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final YSTextview hintText;

  /**
   * Null until setPlayer stores a player. getPlayer returns this field directly.
   */
  @Bindable
  public LifeCycleObserverableAudioPlayer player;

  /**
   * Null until setRes stores a RemoteFile. getRes returns this field directly.
   */
  @Bindable
  public RemoteFile res;

  /**
   * Parameter order is leftLayout, rightLayout, subtitleText, titleText, container, hintText, and
   * it differs from the declaration order of the fields. The three YSTextview arguments share a
   * type, so a positional mix-up between them compiles without error.
   */
  public LayoutFiftyKanaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, LinearLayout rightLayout, YSTextview subtitleText,
      YSTextview titleText, ConstraintLayout container, YSTextview hintText) {
    // The superclass must be constructed before any final view field is assigned. All six fields
    // are set exactly once below.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.container = container;
    this.hintText = hintText;
  }

  /**
   * Abstract: the concrete subclass is responsible for storing the player and updating whatever
   * depends on it. Null is permitted by the annotation.
   */
  public abstract void setPlayer(@Nullable LifeCycleObserverableAudioPlayer player);

  @Nullable
  public LifeCycleObserverableAudioPlayer getPlayer() {
    return player;
  }

  /**
   * Abstract counterpart for the res variable. Null is permitted.
   */
  public abstract void setRes(@Nullable RemoteFile res);

  @Nullable
  public RemoteFile getRes() {
    return res;
  }

  @NonNull
  public static LayoutFiftyKanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFiftyKanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component2) {
    // A null parent with attachToRoot false returns a detached view, so layout params on the XML
    // root element are not applied.
    return (LayoutFiftyKanaBinding)inflateInternal(inflater, R.layout.layout_fifty_kana, null, false, component2);
  }

  @NonNull
  public static LayoutFiftyKanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFiftyKanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component2) {
    // When attachToRoot is true, root must be non-null.
    return (LayoutFiftyKanaBinding)inflateInternal(inflater, R.layout.layout_fifty_kana, root, attachToRoot, component2);
  }

  public static LayoutFiftyKanaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFiftyKanaBinding bind(@NonNull View view, @Nullable Object component2) {
    // Wraps a view already inflated from layout_fifty_kana instead of creating one.
    return (LayoutFiftyKanaBinding)bind(component2, view, R.layout.layout_fifty_kana);
  }
}
