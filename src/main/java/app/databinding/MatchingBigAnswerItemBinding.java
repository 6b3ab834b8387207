/*
 * Holds typed references to the views of layout_matching_big_answer_item, plus two bindable
 * MatchState values, trans and state, whose setters a concrete subclass supplies. The static
 * inflateLayout, inflate and bindView overloads all end in ViewDataBinding.inflateInternal or bind
 * with that layout id. When no component is passed, they use the default DataBindingComponent.
 * Callers either inflate a new tree or wrap a view already inflated from the same layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public abstract class MatchingBigAnswerItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout normalModeLayout;

  @NonNull
  public final FrameLayout singleLayout;

  @NonNull
  public final YSTextview leftText;

  @NonNull
  public final YSTextview rightText;

  @NonNull
  public final AutoSizeWordLayout wordLayout;

  @NonNull
  public final YSTextview titleText;

  /**
   * getTrans returns this field unchanged; only a subclass's setTrans is expected to write it.
   */
  @Bindable
  public MatchingItemView.MatchState trans;

  /**
   * Read back by getState; holds whatever the subclass's setState last stored, or null before any
   * call.
   */
  @Bindable
  public MatchingItemView.MatchState state;

  /**
   * The parameter order (cardView, titleText, normalModeLayout, singleLayout, leftText, rightText,
   * wordLayout) is not the field declaration order. A subclass must pass views in this parameter
   * order, or fields receive the wrong views.
   */
  public MatchingBigAnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, YSTextview titleText, LinearLayout normalModeLayout, FrameLayout singleLayout,
      YSTextview leftText, YSTextview rightText, AutoSizeWordLayout wordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.normalModeLayout = normalModeLayout;
    this.singleLayout = singleLayout;
    this.leftText = leftText;
    this.rightText = rightText;
    this.wordLayout = wordLayout;
  }

  /**
   * Abstract, so each concrete binding decides how a new value is stored and which views it
   * refreshes.
   */
  public abstract void setTrans(@Nullable MatchingItemView.MatchState trans);

  @Nullable
  public MatchingItemView.MatchState getTrans() {
    return trans;
  }

  public abstract void setState(@Nullable MatchingItemView.MatchState state);

  @Nullable
  public MatchingItemView.MatchState getState() {
    return state;
  }

  @NonNull
  public static MatchingBigAnswerItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Goes through the Object overload, so the view is inflated with no parent and left
    // unattached.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MatchingBigAnswerItemBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and routes to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MatchingBigAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing a parent with attachToRoot false lets LayoutInflater build layout params from that
    // parent while leaving attachment to the caller.
    return ViewDataBinding.<MatchingBigAnswerItemBinding>inflateInternal(inflater, R.layout.layout_matching_big_answer_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MatchingBigAnswerItemBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<MatchingBigAnswerItemBinding>inflateInternal(inflater, R.layout.layout_matching_big_answer_item, null, false, bindingComponent);
  }

  public static MatchingBigAnswerItemBinding bindView(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchingBigAnswerItemBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on bind returning the binding for this layout id.
    return (MatchingBigAnswerItemBinding)bind(bindingComponent, view, R.layout.layout_matching_big_answer_item);
  }
}
