/*
 * Declares the typed surface of the layout_pic_word binding: four view references, six bindable
 * variables and static factories. A concrete subclass supplies the setters, while the getters here
 * read the public m-fields directly. All inflate overloads end in inflateInternal with
 * R.layout.layout_pic_word, and both bind overloads end in ViewDataBinding.bind with the same
 * layout. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.japanese.words.PicWord;
import app.japanese.words.WordViewModel;
import app.data.repository.ResourceConfig;
import app.theme.LoadState;
import app.theme.RemoteFile;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AutoSizeWordLayout;
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer;

public abstract class PicWordLayoutBinding extends ViewDataBinding {

  /**
   * Each m-field is public and holds the value read by its getter; it stays null until something
   * assigns it.
   */
  @Bindable
  public PicWord mPicword;

  @Bindable
  public LifeCycleObserverableAudioPlayer mPlayer;

  @Bindable
  public ResourceConfig mRepo;

  @Bindable
  public LoadState mSelect;

  @Bindable
  public RemoteFile mRes;

  @Bindable
  public WordViewModel mWordconfig;

  /**
   * The four view fields are final and assigned once in the constructor from whatever the concrete
   * binding maps.
   */
  @NonNull
  public final AppCompatImageView picImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AutoSizeWordLayout wordLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the concrete binding tracks;
   * the views are stored as given, without null checks.
   */
  public PicWordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView picImage, CardView cardView, AutoSizeWordLayout wordLayout,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picImage = picImage;
    this.cardView = cardView;
    this.wordLayout = wordLayout;
    this.frameLayout = frameLayout;
  }

  /**
   * Setters are abstract, so storing the value and scheduling a rebind are left to the concrete
   * binding.
   */
  public abstract void setPicword(@Nullable PicWord picword);

  /**
   * Returns the field as is, null when nothing has been set.
   */
  @Nullable
  public PicWord getPicword() {
    return mPicword;
  }

  public abstract void setPlayer(@Nullable LifeCycleObserverableAudioPlayer player);

  @Nullable
  public LifeCycleObserverableAudioPlayer getPlayer() {
    return mPlayer;
  }

  public abstract void setRepo(@Nullable ResourceConfig repo);

  @Nullable
  public ResourceConfig getRepo() {
    return mRepo;
  }

  public abstract void setSelect(@Nullable LoadState select);

  @Nullable
  public LoadState getSelect() {
    return mSelect;
  }

  public abstract void setRes(@Nullable RemoteFile res);

  @Nullable
  public RemoteFile getRes() {
    return mRes;
  }

  public abstract void setWordconfig(@Nullable WordViewModel wordconfig);

  @Nullable
  public WordViewModel getWordconfig() {
    return mWordconfig;
  }

  /**
   * Routes through the two-argument overload with the default component, which inflates without a
   * parent and without attaching.
   */
  @NonNull
  public static PicWordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; with attachToRoot true the inflated tree is added to root.
   */
  @NonNull
  public static PicWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next one; the layout id is fixed, so the result is
   * always a layout_pic_word binding.
   */
  @NonNull
  @Deprecated
  public static PicWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PicWordLayoutBinding>inflateInternal(inflater, R.layout.layout_pic_word, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent and attachToRoot false to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static PicWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PicWordLayoutBinding>inflateInternal(inflater, R.layout.layout_pic_word, null, false, component);
  }

  /**
   * Creates a binding for an already inflated view using the default component.
   */
  public static PicWordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with layout_pic_word and casts the result to this type.
   */
  @Deprecated
  public static PicWordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PicWordLayoutBinding)bind(component, view, R.layout.layout_pic_word);
  }
}
