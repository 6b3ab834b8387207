/*
 * Declares the views and the MatchState variable of layout_matching_item, and leaves setState to a
 * concrete subclass. Every static inflate and bind overload ends in ViewDataBinding with that
 * layout id and casts the result to this type. When no component is passed, the overloads use
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.widget.MatchingItemView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AutoSizeWordLayout;
import com.dorsara.cn.widget.NoRippleAudioButton;

public abstract class MatchingItemBinding extends ViewDataBinding {
  @NonNull
  public final NoRippleAudioButton audioplay;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AutoSizeWordLayout wordLayout;

  /**
   * Holds the state last stored by the subclass's setState; getState returns it, and it is null
   * until then.
   */
  @Bindable
  public MatchingItemView.MatchState mState;

  public MatchingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoRippleAudioButton audioplay, CardView cardView, AutoSizeWordLayout wordLayout) {
    // _localFieldCount is the number of observed fields the concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioplay = audioplay;
    this.cardView = cardView;
    this.wordLayout = wordLayout;
  }

  public abstract void setState(@Nullable MatchingItemView.MatchState state);

  @Nullable
  public MatchingItemView.MatchState getState() {
    return mState;
  }

  @NonNull
  public static MatchingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MatchingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a view with no parent, which the caller must
    // add.
    return (MatchingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_matching_item, null, false, component);
  }

  @NonNull
  public static MatchingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MatchingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, its layout params are used for the new root, and attachToRoot true also adds
    // the view to root.
    return (MatchingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_matching_item, root, attachToRoot, component);
  }

  public static MatchingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding built for view under layout_matching_item.
    return (MatchingItemBinding)bind(component, view, R.layout.layout_matching_item);
  }
}
