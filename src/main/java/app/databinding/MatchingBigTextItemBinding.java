/*
 * Declares the typed view fields and the bindable match-state variable for a card with a large
 * text view. It also provides static entry points that inflate the item layout or bind a view that
 * is already inflated. Every overload without a component argument forwards DataBindingUtil's
 * default component, and each ends in inflateInternal or bind with the same layout id before
 * casting the result to this type.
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

import app.ui.widget.MatchingItemView.MatchState;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class MatchingBigTextItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @Bindable
  public MatchState mState;

  @NonNull
  public final YSTextview textView;

  public MatchingBigTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, YSTextview textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.textView = textView;
  }

  public abstract void setState(@Nullable MatchState state);

  @Nullable
  public MatchState getState() {
    return mState;
  }

  @NonNull
  public static MatchingBigTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MatchingBigTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (MatchingBigTextItemBinding)inflateInternal(inflater, R.layout.layout_matching_big_text_item, null, false, bindingComponent);
  }

  @NonNull
  public static MatchingBigTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MatchingBigTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (MatchingBigTextItemBinding)inflateInternal(inflater, R.layout.layout_matching_big_text_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MatchingBigTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MatchingBigTextItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects the view's binding to belong to this item layout.
    return (MatchingBigTextItemBinding)bind(bindingComponent, view, R.layout.layout_matching_big_text_item);
  }
}
