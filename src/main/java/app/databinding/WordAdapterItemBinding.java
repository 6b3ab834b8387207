/*
 * Defines a word item layout with card, container and word-layout views, plus five bindable
 * inputs: an audio player, a resource config, a load state, a word view model and a remote file.
 * Each input has a public field, a getter that returns it and an abstract setter, so storing
 * values and requesting rebinds is left to subclasses. The factories inflate or bind
 * layout_word_adapter_item and use the default component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AutoSizeWordLayout;
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer;

import app.theme.LoadState;
import app.theme.RemoteFile;
import app.japanese.words.WordViewModel;
import app.data.repository.ResourceConfig;

public abstract class WordAdapterItemBinding extends ViewDataBinding {
  /**
   * The field is public, so assigning it directly bypasses setPlayer and anything that setter
   * does, such as requesting a rebind.
   */
  @Bindable
  public LifeCycleObserverableAudioPlayer mPlayer;

  /**
   * Like mPlayer, this is read back by getRepo and normally written only through setRepo.
   */
  @Bindable
  public ResourceConfig mRepo;

  /**
   * Holds the load state given to setSelect; it stays null until a subclass stores one.
   */
  @Bindable
  public LoadState mSelect;

  /**
   * Backs getWordconfig, and its value comes from the subclass's setWordconfig.
   */
  @Bindable
  public WordViewModel mWordconfig;

  /**
   * Backs getRes, and its value comes from the subclass's setRes.
   */
  @Bindable
  public RemoteFile mRes;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AutoSizeWordLayout wordLayout;

  /**
   * Subclasses pass card, container and wordLayout positionally; each is stored once in a final
   * field.
   */
  public WordAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout container, AutoSizeWordLayout wordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.wordLayout = wordLayout;
  }

  @NonNull
  public static WordAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item's root layout_* attributes are not applied until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id appears in both inflateInternal calls and in bind, so changing it means
    // changing all three.
    return ViewDataBinding.<WordAdapterItemBinding>inflateInternal(inflater, R.layout.layout_word_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WordAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WordAdapterItemBinding>inflateInternal(inflater, R.layout.layout_word_adapter_item, null, false, component);
  }

  public static WordAdapterItemBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WordAdapterItemBinding)bind(component, view, R.layout.layout_word_adapter_item);
  }

  /**
   * Each concrete subclass decides how a new player is stored and whether the views are rebound.
   */
  public abstract void setPlayer(@Nullable LifeCycleObserverableAudioPlayer player);

  @Nullable
  public LifeCycleObserverableAudioPlayer getPlayer() {
    // Returns the last value stored in mPlayer, or null if nothing has been set.
    return mPlayer;
  }

  public abstract void setRepo(@Nullable ResourceConfig repo);

  @Nullable
  public ResourceConfig getRepo() {
    // Returns mRepo as is, with no copy and no rebind.
    return mRepo;
  }

  public abstract void setSelect(@Nullable LoadState select);

  @Nullable
  public LoadState getSelect() {
    // Returns mSelect, which is null until set.
    return mSelect;
  }

  public abstract void setWordconfig(@Nullable WordViewModel wordconfig);

  @Nullable
  public WordViewModel getWordconfig() {
    // Returns mWordconfig, which is null until set.
    return mWordconfig;
  }

  public abstract void setRes(@Nullable RemoteFile res);

  @Nullable
  public RemoteFile getRes() {
    // Returns mRes, which is null until set.
    return mRes;
  }
}
