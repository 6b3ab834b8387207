/*
 * Ties the single KoMetaPicView of ko_meta_pic_adapter_item to two bindable inputs, a RemoteFile
 * and a LifeCycleObserverableAudioPlayer. Each input has an abstract setter for a concrete
 * subclass to implement, and a getter that only returns the stored field. Instances come from the
 * inflate overloads or from bind. Every overload without a component argument supplies
 * DataBindingUtil's default component.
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

import app.theme.RemoteFile;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer;
import com.dorsara.cn.widget.language.ko.KoMetaPicView;

public abstract class KoMetaPicItemBinding extends ViewDataBinding {
  @NonNull
  public final KoMetaPicView metaPicView;

  @Bindable
  public RemoteFile mRes;

  @Bindable
  public LifeCycleObserverableAudioPlayer mPlayer;

  public KoMetaPicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KoMetaPicView metaPicView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.metaPicView = metaPicView;
  }

  /**
   * Both setters accept null, and the two inputs are independent fields, so one may be present
   * while the other is still null.
   */
  public abstract void setRes(@Nullable RemoteFile res);

  @Nullable
  public RemoteFile getRes() {
    return mRes;
  }

  public abstract void setPlayer(@Nullable LifeCycleObserverableAudioPlayer player);

  @Nullable
  public LifeCycleObserverableAudioPlayer getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static KoMetaPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoMetaPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KoMetaPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This binding uses ko_meta_pic_adapter_item, which lacks the layout_ prefix the other
    // bindings use. If the layout is renamed, all three references to it here must change.
    return ViewDataBinding.<KoMetaPicItemBinding>inflateInternal(inflater, R.layout.ko_meta_pic_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KoMetaPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KoMetaPicItemBinding>inflateInternal(inflater, R.layout.ko_meta_pic_adapter_item, null, false, component);
  }

  public static KoMetaPicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoMetaPicItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (KoMetaPicItemBinding)bind(component, view, R.layout.ko_meta_pic_adapter_item);
  }
}
