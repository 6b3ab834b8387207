/*
 * Declares the views and four bindable properties of a square word list item: content text, a
 * load-state selection, a remote file and a resource config. Getters read the backing fields
 * directly, while every setter is abstract, so the concrete binding decides what a write does.
 * Views come in through the constructor. The static inflate and bind methods create or attach a
 * binding for layout_squre_word_adapter_item, filling in DataBindingUtil's default component when
 * none is given.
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
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.YSTextview;

import app.data.repository.ResourceConfig;
import app.theme.LoadState;
import app.theme.RemoteFile;

public abstract class SquareWordAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final NoRippleAudioButton autioplay;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  /**
   * Named apart from the content and select properties, so that a Kotlin write such as
   * binding.select = x runs the setter, which marks the row for a rebind, instead of only storing
   * the value in a field of that name.
   */
  @Bindable
  public String mContent;

  @NonNull
  public final YSTextview text;

  /**
   * repo and res are public and share their property names, so a direct assignment calls no
   * setter; getRepo and getRes return the assigned value either way.
   */
  @Bindable
  public ResourceConfig repo;

  @Bindable
  public RemoteFile res;

  @Bindable
  public LoadState mSelect;

  /**
   * Only the four views are set here. All four bindable fields start null, and each getter returns
   * null until a setter or a direct write fills it.
   */
  public SquareWordAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoRippleAudioButton autioplay, ConstraintLayout rootLayout, CardView cardView, YSTextview text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autioplay = autioplay;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.text = text;
  }

  @NonNull
  public static SquareWordAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SquareWordAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflater ignores the item root's layout_ attributes; use the
    // ViewGroup overload when those sizing attributes must apply.
    return ViewDataBinding.<SquareWordAdapterItemBinding>inflateInternal(inflater, R.layout.layout_squre_word_adapter_item, null, false, component);
  }

  @NonNull
  public static SquareWordAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SquareWordAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SquareWordAdapterItemBinding>inflateInternal(inflater, R.layout.layout_squre_word_adapter_item, root, attachToRoot, component);
  }

  public static SquareWordAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SquareWordAdapterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SquareWordAdapterItemBinding)bind(component, view, R.layout.layout_squre_word_adapter_item);
  }

  @Nullable
  public RemoteFile getRes() {
    return res;
  }

  /**
   * Each setter is abstract, so what a write stores and whether it schedules a rebind is up to the
   * concrete binding; the getters only read the fields.
   */
  public abstract void setRes(@Nullable RemoteFile res);

  @Nullable
  public LoadState getSelect() {
    return mSelect;
  }

  public abstract void setSelect(@Nullable LoadState select);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public ResourceConfig getRepo() {
    return repo;
  }

  public abstract void setRepo(@Nullable ResourceConfig repo);
}
