/*
 * Binds layout_comic_text_select_item, exposing a CardView and a YSTextview, and creates the
 * binding by inflating the layout or by wrapping an existing view of it. No bindable variables
 * exist. The plain overloads hand DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_comic_text_select_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutComicTextSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final YSTextview textView;

  /**
   * cardView and textView differ in type, so the compiler rejects a swapped argument order.
   */
  public LayoutComicTextSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, YSTextview textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.textView = textView;
  }

  /**
   * Equivalent to inflating with a null root and attachToRoot false.
   */
  @NonNull
  public static LayoutComicTextSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutComicTextSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutComicTextSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutComicTextSelectItemBinding>inflateInternal(inflater, R.layout.layout_comic_text_select_item, root, attachToRoot, component);
  }

  /**
   * root is fixed to null and attachToRoot to false; only the component is the caller's choice.
   */
  @NonNull
  @Deprecated
  public static LayoutComicTextSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutComicTextSelectItemBinding>inflateInternal(inflater, R.layout.layout_comic_text_select_item, null, false, component);
  }

  /**
   * Expects a view from layout_comic_text_select_item and passes on the default component.
   */
  public static LayoutComicTextSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutComicTextSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutComicTextSelectItemBinding)bind(component, view, R.layout.layout_comic_text_select_item);
  }
}
