/*
 * Gives typed access to the BookCard in item_belvolia_book_select, either by inflating that layout
 * or by binding a view that already holds it. The short inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.belvolia.view.BookCard;

/**
 * Wraps one BookCard from R.layout.item_belvolia_book_select and declares no bindable variables.
 */
public abstract class ItemBelvoliaBookSelectBinding extends ViewDataBinding {
  @NonNull
  public final BookCard bookCard;

  /**
   * The single card view is kept as passed; the count of observed local fields goes straight to
   * ViewDataBinding.
   */
  public ItemBelvoliaBookSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookCard bookCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCard = bookCard;
  }

  @NonNull
  public static ItemBelvoliaBookSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBelvoliaBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout params and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBelvoliaBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBelvoliaBookSelectBinding>inflateInternal(inflater, R.layout.item_belvolia_book_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBelvoliaBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the returned view has no layout params
    // from a container.
    return ViewDataBinding.<ItemBelvoliaBookSelectBinding>inflateInternal(inflater, R.layout.item_belvolia_book_select, null, false, component);
  }

  public static ItemBelvoliaBookSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBelvoliaBookSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_belvolia_book_select; the result is cast to this type.
    return (ItemBelvoliaBookSelectBinding)bind(component, view, R.layout.item_belvolia_book_select);
  }
}
