/*
 * Binds the layout_hsk_category_item layout, whose one exposed view is an HSKReadingVerticalCard
 * held in the category field. It declares no bindable variables. The static inflate overloads
 * create the view hierarchy from this layout id, and the bind overloads wrap an existing one.
 * Overloads without a component argument pass DataBindingUtil's default binding component.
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
import com.dorsara.cn.ui.story.HSKReadingVerticalCard;

public abstract class LayoutHskCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final HSKReadingVerticalCard category;

  public LayoutHskCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HSKReadingVerticalCard category) {
    // The superclass is constructed first, and category is assigned once afterwards, so it is
    // fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
  }

  @NonNull
  public static LayoutHskCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHskCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component2) {
    // With a null parent and attachToRoot false, the view is returned detached, and the XML root's
    // layout params are not applied.
    return (LayoutHskCategoryItemBinding)inflateInternal(inflater, R.layout.layout_hsk_category_item, null, false, component2);
  }

  @NonNull
  public static LayoutHskCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHskCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component2) {
    // If attachToRoot is true, root must be non-null.
    return (LayoutHskCategoryItemBinding)inflateInternal(inflater, R.layout.layout_hsk_category_item, root, attachToRoot, component2);
  }

  public static LayoutHskCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHskCategoryItemBinding bind(@NonNull View view, @Nullable Object component2) {
    // Wraps a view already inflated from layout_hsk_category_item and casts the binding it yields.
    return (LayoutHskCategoryItemBinding)bind(component2, view, R.layout.layout_hsk_category_item);
  }
}
