/*
 * Binds R.layout.layout_comic_text_selec_view to a typed object that holds its LinearLayout
 * container and its YSTextview text view. Like the other bindings in this package, all static
 * entry points delegate to one deprecated overload. That overload hands the layout id and an
 * optional component to ViewDataBinding, and the base class does the real inflation or binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class ComicTextSelectViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final YSTextview textContent;

  /**
   * No bindable variable is declared, so the constructor only stores the two views. It passes
   * _localFieldCount to the base class unchanged.
   */
  public ComicTextSelectViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, YSTextview textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.textContent = textContent;
  }

  @NonNull
  public static ComicTextSelectViewBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToParent is true, parent should be non-null, since the root is added to it. If parent
   * is null, the root comes back detached.
   */
  @NonNull
  public static ComicTextSelectViewBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComicTextSelectViewBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_comic_text_selec_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ComicTextSelectViewBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_comic_text_selec_view, null, false, component);
  }

  /**
   * Use this when the layout was inflated by other means, such as an include or a plain
   * LayoutInflater call. It wraps the existing view instead of inflating again.
   */
  public static ComicTextSelectViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComicTextSelectViewBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ComicTextSelectViewBinding)bind(component, view, R.layout.layout_comic_text_selec_view);
  }
}
