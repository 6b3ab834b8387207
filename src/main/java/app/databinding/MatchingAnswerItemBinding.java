/*
 * Gives typed, final references to one matching answer item's card, its two text views and its
 * word layout, plus the two match-state values that a concrete subclass binds into them. Instances
 * come from the static inflate overloads or from bind on an existing view. Each of those routes
 * ends in the data binding library, which builds the subclass for this layout. The setters are
 * abstract, so the getters here only read the shared protected fields.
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

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AutoSizeWordLayout;
import com.dorsara.cn.widget.YSTextview;

import app.ui.widget.MatchingItemView;

/**
 * Typed access to the views of layout_matching_answer_item and its two bindable match states:
 * state drives the word and its text, trans the translation text.
 */
public abstract class MatchingAnswerItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final YSTextview textView;

  @NonNull
  public final YSTextview transTextView;

  @NonNull
  public final AutoSizeWordLayout wordLayout;

  /**
   * Null until a subclass setter stores a state; getState returns it as is.
   */
  @Bindable
  protected MatchingItemView.MatchState mState;

  @Bindable
  protected MatchingItemView.MatchState mTrans;

  public MatchingAnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, YSTextview textView, YSTextview transTextView,
      AutoSizeWordLayout wordLayout) {
    // The local field count sizes the library's slots for the observable fields this binding
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.textView = textView;
    this.transTextView = transTextView;
    this.wordLayout = wordLayout;
  }

  public abstract void setState(@Nullable MatchingItemView.MatchState state);

  @Nullable
  public MatchingItemView.MatchState getState() {
    return mState;
  }

  public abstract void setTrans(@Nullable MatchingItemView.MatchState trans);

  @Nullable
  public MatchingItemView.MatchState getTrans() {
    return mTrans;
  }

  /**
   * Uses the default component set on DataBindingUtil; with attachToRoot true, the inflated card
   * is added to root.
   */
  @NonNull
  public static MatchingAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have nothing to resolve
   * against and the caller must attach the view itself.
   */
  @NonNull
  public static MatchingAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MatchingAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchingAnswerItemBinding>inflateInternal(inflater, R.layout.layout_matching_answer_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MatchingAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchingAnswerItemBinding>inflateInternal(inflater, R.layout.layout_matching_answer_item, null, false, component);
  }

  /**
   * For a view already inflated from layout_matching_answer_item, returns the binding the library
   * builds for it with the default component.
   */
  public static MatchingAnswerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchingAnswerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MatchingAnswerItemBinding)bind(component, view, R.layout.layout_matching_answer_item);
  }
}
