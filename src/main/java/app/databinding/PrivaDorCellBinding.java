/*
 * Binds the layout_ko_letter_cell layout to five typed view fields and adds two bindable
 * variables, an audio player and a RemoteFile. The setters for those variables are abstract. The
 * getters read mPlayer and mRes directly, so they return whatever the concrete setters stored, or
 * null before any set. The inflate and bind overloads create or wrap the view tree through
 * ViewDataBinding and fill in DataBindingUtil.getDefaultComponent() when no component is given.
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

import app.theme.RemoteFile;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer;
import com.dorsara.cn.widget.YSTextview;

public abstract class PrivaDorCellBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final YSTextview letterText;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final YSTextview romajiText;

  @Bindable
  public LifeCycleObserverableAudioPlayer mPlayer;

  @Bindable
  public RemoteFile mRes;

  /**
   * The two variables are not constructor arguments. They start as null and are set later through
   * setPlayer and setRes.
   */
  public PrivaDorCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topRow, LinearLayout bottomRow, YSTextview letterText,
      ConstraintLayout cardLayout, YSTextview romajiText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.letterText = letterText;
    this.cardLayout = cardLayout;
    this.romajiText = romajiText;
  }

  /**
   * Abstract: the concrete binding stores the player and decides how the change reaches the views.
   */
  public abstract void setPlayer(@Nullable LifeCycleObserverableAudioPlayer player);

  /**
   * Returns mPlayer as stored, so it is null until a setter assigns it.
   */
  @Nullable
  public LifeCycleObserverableAudioPlayer getPlayer() {
    return mPlayer;
  }

  public abstract void setRes(@Nullable RemoteFile res);

  @Nullable
  public RemoteFile getRes() {
    return mRes;
  }

  @NonNull
  public static PrivaDorCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivaDorCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivaDorCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivaDorCellBinding>inflateInternal(inflater, R.layout.layout_ko_letter_cell, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PrivaDorCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivaDorCellBinding>inflateInternal(inflater, R.layout.layout_ko_letter_cell, null, false, component);
  }

  public static PrivaDorCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivaDorCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The class name and the layout name differ, so search by layout_ko_letter_cell when tracing
    // which layout this wraps.
    return (PrivaDorCellBinding)bind(component, view, R.layout.layout_ko_letter_cell);
  }
}
