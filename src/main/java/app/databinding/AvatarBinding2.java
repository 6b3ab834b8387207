/*
 * Implements the image-dialog binding for a layout with an avatar view and an image view, driven
 * by three variables: an image filename, an avatar filename and a ResourceConfig repo. Each setter
 * stores its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and calls only the adapters whose inputs changed. The
 * constructor maps the views, clears their tags and calls invalidateAll, so the first pass runs
 * both adapters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.repository.ResourceConfig;

public class AvatarBinding2 extends ViewImageDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // 0x1: imageFilename, 0x2: avatarFilename, 0x4: repo, 0x8: invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public AvatarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: index 0 is the root layout, and indexes 1 and 2 hold the avatar and
        // image views passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AvatarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.AvatarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the tags that marked these views for mapping.
        this.avatarView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set; it is part of both masks in executeBindings,
                // so both adapters run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (11 == variableId) {
            setImageFilename((String) variable);
        }
        else if (5 == variableId) {
            setAvatarFilename((String) variable);
        }
        else if (35 == variableId) {
            setRepo((ResourceConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarFilename(@Nullable String AvatarFilename) {
        this.avatarFilename = AvatarFilename;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setImageFilename(@Nullable String ImageFilename) {
        this.imageFilename = ImageFilename;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setRepo(@Nullable ResourceConfig Repo) {
        this.repo = Repo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageFilename = this.imageFilename;
        java.lang.String avatarFilename = this.avatarFilename;
        app.data.repository.ResourceConfig repo = this.repo;
        // 0xa is 0x2 | 0x8, so the avatar is rebound only when avatarFilename changed or
        // everything was invalidated; a new repo alone leaves it alone.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setAvatar(this.avatarView, avatarFilename);
        }
        // 0xd is 0x1 | 0x4 | 0x8, so a change to either the filename or the repo reloads the image
        // using the current values of both.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setImageWithRepo(this.imageView, repo, imageFilename);
        }
    }
}
