/*
 * Provides typed references to six views in layout_hsk_bookshelf_view, among them a RecyclerView
 * and an HSKTitleView. An instance is built by inflating that layout or by binding to a view
 * already inflated from it. Overloads without a component resolve DataBindingUtil's default
 * component and forward to deprecated overloads that pass it to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.HSKTitleView;

public abstract class HskBookshelfViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView bookRecyclerView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final HSKTitleView hskTitleView;

  /**
   * headerText and countText are both TextView, so their arguments must follow the constructor
   * order, or each field will point at the other view.
   */
  public HskBookshelfViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, LinearLayout contentLayout, RecyclerView bookRecyclerView,
      TextView countText, ImageView coverImage, HSKTitleView hskTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.bookRecyclerView = bookRecyclerView;
    this.countText = countText;
    this.coverImage = coverImage;
    this.hskTitleView = hskTitleView;
  }

  @NonNull
  public static HskBookshelfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HskBookshelfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached to any view group.
    return ViewDataBinding.<HskBookshelfViewBinding>inflateInternal(inflater, R.layout.layout_hsk_bookshelf_view, null, false, component);
  }

  @NonNull
  public static HskBookshelfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and leaves the parent and the attach choice to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HskBookshelfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_hsk_bookshelf_view into root when attachToRoot is true and root is
    // non-null; otherwise root only supplies layout params.
    return ViewDataBinding.<HskBookshelfViewBinding>inflateInternal(inflater, R.layout.layout_hsk_bookshelf_view, root, attachToRoot, component);
  }

  public static HskBookshelfViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HskBookshelfViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from layout_hsk_bookshelf_view, because
    // the result is cast to this class.
    return (HskBookshelfViewBinding)bind(component, view, R.layout.layout_hsk_bookshelf_view);
  }
}
