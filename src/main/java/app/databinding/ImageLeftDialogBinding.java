/*
 * Binds the dialog_view_image_left layout, exposing an AvatarView and an AppCompatImageView plus
 * three bindable variables: two file names and a ResourceConfig. Callers inflate or bind through
 * the static factories, then pass values in through the setters. The setters are abstract here, so
 * the concrete binding class decides how each value reaches the views. Each getter returns the
 * matching public field as it stands.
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

import app.data.repository.ResourceConfig;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AvatarView;

public abstract class ImageLeftDialogBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final AppCompatImageView imageView;
    // variables
    @Bindable public String mAvatarFilename;
    /**
     * Both file name fields are plain strings, so a value passed to the wrong setter is not caught
     * at compile time.
     */
    @Bindable public String mImageFilename;
    @Bindable public ResourceConfig mRepo;

    public ImageLeftDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,AvatarView avatarView,AppCompatImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.imageView = imageView;
    }
    @Deprecated
    @NonNull
    public static ImageLeftDialogBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ImageLeftDialogBinding)ViewDataBinding.<ImageLeftDialogBinding>inflateInternal(inflater, R.layout.dialog_view_image_left, null, false, component);
    }

    @NonNull
    public static ImageLeftDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ImageLeftDialogBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        return (ImageLeftDialogBinding)ViewDataBinding.<ImageLeftDialogBinding>inflateInternal(inflater, R.layout.dialog_view_image_left, parent, attachToParent, component);
    }
    
    @NonNull
    public static ImageLeftDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
 
    @Deprecated
    public static ImageLeftDialogBinding bindWithComponent(@NonNull View root,
        @Nullable Object component) {
        return (ImageLeftDialogBinding)ViewDataBinding.<ImageLeftDialogBinding>bind(component, root, R.layout.dialog_view_image_left);
    }

    public static ImageLeftDialogBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Abstract, so a call on this type dispatches to the concrete subclass; the getter below reads
     * mAvatarFilename directly and does not go through this method.
     */
    public abstract void setAvatarFilename(@Nullable String AvatarFilename);

    @Nullable
    public String getAvatarFilename() {
        // Java starts the field at null, so this returns null until something assigns
        // mAvatarFilename.
        return mAvatarFilename;
    }

    public abstract void setImageFilename(@Nullable String ImageFilename);

    @Nullable
    public String getImageFilename() {
        // Like the avatar getter, this returns whatever mImageFilename currently holds, null
        // before any assignment.
        return mImageFilename;
    }

    public abstract void setRepo(@Nullable ResourceConfig Repo);

    @Nullable
    public ResourceConfig getRepo() {
        // The field is public and @Bindable, so it can also be written directly without going
        // through setRepo.
        return mRepo;
    }
}
