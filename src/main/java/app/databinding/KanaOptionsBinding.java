/*
 * Binds layout_kana_options to four variables: an option string, an audio player, a RemoteFile
 * resource and a LoadState selection. It exposes one view, the title text. Setters are abstract
 * and implemented by the concrete subclass, and each getter returns the matching public field.
 * inflate and bind create or wrap the layout. The short overloads delegate with the default
 * component to the forms that carry the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.theme.LoadState;
import app.theme.RemoteFile;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer;
import com.dorsara.cn.widget.YSTextview;

public abstract class KanaOptionsBinding extends ViewDataBinding {
  /**
   * Public and null until set. Writing it directly skips setOption and any view update tied to it.
   */
  @Bindable
  public String mOption;

  @Bindable
  public LifeCycleObserverableAudioPlayer mPlayer;

  @Bindable
  public RemoteFile mRes;

  /**
   * Typed as LoadState despite the name, and read back unchanged by getSelect.
   */
  @Bindable
  public LoadState mSelect;

  @NonNull
  public final YSTextview title;

  public KanaOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview title) {
    super(_bindingComponent, _root, _localFieldCount);
    // title is the only view kept, assigned once after the superclass has stored the root.
    this.title = title;
  }

  public abstract void setOption(@Nullable String option);

  @Nullable
  public String getOption() {
    return mOption;
  }

  /**
   * A nullable player is allowed. What a null does to the views is decided by the implementation.
   */
  public abstract void setPlayer(@Nullable LifeCycleObserverableAudioPlayer player);

  @Nullable
  public LifeCycleObserverableAudioPlayer getPlayer() {
    return mPlayer;
  }

  public abstract void setRes(@Nullable RemoteFile res);

  @Nullable
  public RemoteFile getRes() {
    return mRes;
  }

  /**
   * getSelect reflects this call only if the implementation stores into mSelect.
   */
  public abstract void setSelect(@Nullable LoadState select);

  @Nullable
  public LoadState getSelect() {
    return mSelect;
  }

  @NonNull
  public static KanaOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KanaOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KanaOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id shared with the two-argument overload.
    return ViewDataBinding.<KanaOptionsBinding>inflateInternal(inflater, R.layout.layout_kana_options, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static KanaOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KanaOptionsBinding>inflateInternal(inflater, R.layout.layout_kana_options, null, false, component);
  }

  public static KanaOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KanaOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_kana_options for the cast to succeed.
    return (KanaOptionsBinding)bind(component, view, R.layout.layout_kana_options);
  }
}
