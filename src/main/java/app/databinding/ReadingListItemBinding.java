/*
 * Declares the binding for layout_reading_list_item, which exposes one ReadingCardView field and
 * offers static inflate and bind entry points. Every overload funnels into inflateInternal or the
 * library's bind with that layout id. DataBindingUtil's default component is supplied when the
 * caller passes none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.reading.views.ReadingCardView;

public abstract class ReadingListItemBinding extends ViewDataBinding {
  @NonNull
  public final ReadingCardView cardView;

  /**
   * The caller provides the card view already found in the tree; the superclass keeps the root and
   * the observed-field count.
   */
  public ReadingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReadingCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  @NonNull
  public static ReadingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ReadingListItemBinding>inflateInternal(inflater, R.layout.layout_reading_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ReadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view tree itself.
    return androidx.databinding.ViewDataBinding.<ReadingListItemBinding>inflateInternal(inflater, R.layout.layout_reading_list_item, null, false, bindingComponent);
  }

  public static ReadingListItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadingListItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of layout_reading_list_item.
    return (ReadingListItemBinding)bind(bindingComponent, view, R.layout.layout_reading_list_item);
  }
}
