/*
 * Binds R.layout.layout_image_adapter_item, a CardView holding an RCImageView, to three bindable
 * variables: a ResourceConfig, a picture name String and a LoadState. An adapter inflates or binds
 * the item view through the static factories, then calls setRepo, setPicname and setSelect. Those
 * setters are abstract, so a concrete subclass supplies them. Each getter reads its backing field
 * directly.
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
import com.dorsara.cn.widget.RCImageView;

import app.data.repository.ResourceConfig;
import app.theme.LoadState;

public abstract class ImageAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RCImageView imageView;

  /**
   * The constructor never assigns these three fields, so each starts null until a subclass setter
   * writes it. The getters return null until then.
   */
  @Bindable
  public ResourceConfig mRepo;

  @Bindable
  public String mPicName;

  @Bindable
  public LoadState mSelect;

  /**
   * Only the two views are passed here. The bindable variables are set afterwards through the
   * setters.
   */
  public ImageAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RCImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
  }

  /**
   * This is declared abstract, so the generated implementation subclass decides when the field
   * changes and when bound views refresh.
   */
  public abstract void setRepo(@Nullable ResourceConfig repo);

  @Nullable
  public ResourceConfig getRepo() {
    return mRepo;
  }

  public abstract void setPicname(@Nullable String picName);

  @Nullable
  public String getPicname() {
    return mPicName;
  }

  /**
   * getSelect returns whatever this setter last stored. It is null if nothing was set, because the
   * field is declared without an initial value.
   */
  public abstract void setSelect(@Nullable LoadState select);

  @Nullable
  public LoadState getSelect() {
    return mSelect;
  }

  @NonNull
  public static ImageAdapterItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inside an adapter, pass the RecyclerView as parent with attachToParent false. The item then
   * gets correct layout params and the adapter attaches it later.
   */
  @NonNull
  public static ImageAdapterItemBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageAdapterItemBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_image_adapter_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ImageAdapterItemBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_image_adapter_item, null, false, component);
  }

  /**
   * This binds to an item view that was already inflated, such as one a view holder holds. It
   * avoids inflating a second copy.
   */
  public static ImageAdapterItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageAdapterItemBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ImageAdapterItemBinding)bind(component, view, R.layout.layout_image_adapter_item);
  }
}
