/*
 * Provides the typed view holder for dialog_view_image_right, with an AvatarView and an image
 * view. It holds three bindable values: two file names and a ResourceConfig. The subclass's
 * abstract setters must write each value into its public field, and the matching getters only read
 * those fields. The static inflate and bind overloads each end in the base-class lookup with this
 * layout id, using the default binding component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AvatarView;
import app.data.repository.ResourceConfig;

public abstract class ViewImageDialogBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * This and the two fields below start as null and stay null until their setters run.
   */
  @Bindable
  public String avatarFilename;

  @Bindable
  public String imageFilename;

  /**
   * Writing these public fields directly bypasses the setters, so the views are not refreshed.
   */
  @Bindable
  public ResourceConfig repo;

  public ViewImageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, AppCompatImageView imageView) {
    // Only the two views are stored here; the bindable fields keep their null defaults.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.imageView = imageView;
  }

  /**
   * The implementation must store the value so that getAvatarFilename can return it.
   */
  public abstract void setAvatarFilename(@Nullable String avatarFilename);

  @Nullable
  public String getAvatarFilename() {
    return avatarFilename;
  }

  public abstract void setImageFilename(@Nullable String imageFilename);

  @Nullable
  public String getImageFilename() {
    return imageFilename;
  }

  /**
   * Like the other two setters, this must write its field, because getRepo only reads it.
   */
  public abstract void setRepo(@Nullable ResourceConfig repo);

  @Nullable
  public ResourceConfig getRepo() {
    return repo;
  }

  @NonNull
  public static ViewImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the component overload, which inflates with a null parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot is ignored and the view is returned without a parent.
    return ViewDataBinding.<ViewImageDialogBinding>inflateInternal(inflater, R.layout.dialog_view_image_right, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the returned root, for example as a dialog's content.
    return ViewDataBinding.<ViewImageDialogBinding>inflateInternal(inflater, R.layout.dialog_view_image_right, null, false, component);
  }

  public static ViewImageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewImageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_view_image_right.
    return (ViewImageDialogBinding)bind(component, view, R.layout.dialog_view_image_right);
  }
}
