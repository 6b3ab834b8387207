package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer;
import com.dorsara.cn.widget.YSTextview;

import app.theme.LoadState;
import app.theme.RemoteFile;

/**
 * Typed view handles and variables for layout_kana_fix_height_options. The getters return the
 * public fields as they are, so a direct field write shows up in getX but never goes through the
 * abstract setX. The option and the pick are named mOption and mSelect, so that Kotlin's option and
 * select go through setX (named option and select, the fields took the writes and the pick was never
 * drawn).
 */
public abstract class KanaFixHeightOptionsBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview optionText;

  @Bindable
  public String mOption;

  @Bindable
  public LifeCycleObserverableAudioPlayer player;

  @Bindable
  public RemoteFile res;

  @Bindable
  public LoadState mSelect;

  /**
   * _localFieldCount is passed straight to the base class. It is the number of observable fields
   * the concrete binding watches.
   */
  public KanaFixHeightOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview optionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionText = optionText;
  }

  /**
   * All four variables accept null. The concrete subclass decides what a set does.
   */
  public abstract void setOption(@Nullable String option);

  @Nullable
  public String getOption() {
    return mOption;
  }

  public abstract void setPlayer(@Nullable LifeCycleObserverableAudioPlayer player);

  @Nullable
  public LifeCycleObserverableAudioPlayer getPlayer() {
    return player;
  }

  public abstract void setRes(@Nullable RemoteFile res);

  @Nullable
  public RemoteFile getRes() {
    return res;
  }

  public abstract void setSelect(@Nullable LoadState select);

  @Nullable
  public LoadState getSelect() {
    return mSelect;
  }

  /**
   * A parent lets LayoutInflater resolve the layout's root layout params without attaching the
   * view when attachToRoot is false.
   */
  @NonNull
  public static KanaFixHeightOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root's layout_* params are not applied.
   */
  @NonNull
  public static KanaFixHeightOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component. The overloads above pass DataBindingUtil's default one
   * here.
   */
  @NonNull
  @Deprecated
  public static KanaFixHeightOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KanaFixHeightOptionsBinding>inflateInternal(inflater, R.layout.layout_kana_fix_height_options, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KanaFixHeightOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KanaFixHeightOptionsBinding>inflateInternal(inflater, R.layout.layout_kana_fix_height_options, null, false, component);
  }

  /**
   * The view must be the root inflated from layout_kana_fix_height_options. The cast relies on
   * that layout resolving to this class.
   */
  public static KanaFixHeightOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KanaFixHeightOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (KanaFixHeightOptionsBinding)bind(component, view, R.layout.layout_kana_fix_height_options);
  }
}
