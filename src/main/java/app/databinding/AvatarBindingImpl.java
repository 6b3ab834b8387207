/*
 * Binds a layout holding an avatar view and an image view to three variables: an image filename,
 * an avatar filename and a ResourceConfig repo. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock. It then passes only the affected values to the views through BindingAdapters.
 * invalidateAll sets a separate full-refresh bit, so the first pass updates both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AvatarBindingImpl extends ImageLeftDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array in the order the private constructor reads it: 0 is the
        // root ConstraintLayout, 1 the avatar view and 2 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.AvatarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the lookup tags used to find these views, so that only root carries a binding
        // tag, set by setRootTag.
        this.avatarView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; flag 3 alone is enough because both masks in
                // executeBindings include it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing, while a value of the wrong type throws
        // ClassCastException at the cast.
        if (11 == variableId) {
            setImageFilename((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setAvatarFilename((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setRepo((app.data.repository.ResourceConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageFilename(@Nullable String ImageFilename) {
        this.mImageFilename = ImageFilename;
        synchronized(this) {
            // Flag 0 reaches only the image pass, through mask 0xd.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setAvatarFilename(@Nullable String AvatarFilename) {
        this.mAvatarFilename = AvatarFilename;
        synchronized(this) {
            // Flag 1 reaches only the avatar pass, through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRepo(@Nullable app.data.repository.ResourceConfig Repo) {
        this.mRepo = Repo;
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
            // Copy-and-clear under the lock, so a setter running during this pass marks work for
            // the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageFilename = mImageFilename;
        java.lang.String avatarFilename = mAvatarFilename;
        app.data.repository.ResourceConfig repo = mRepo;
        // 0xa is flags 1 and 3; after setImageFilename alone the dirty value 0x1 gives 0x1 & 0xa =
        // 0, so the avatar is not reloaded.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setAvatar(this.avatarView, avatarFilename);
        }
        // 0xd is flags 0, 2 and 3, since the image depends on both repo and filename; either
        // setter or a full refresh reloads it.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setImageWithRepo(this.imageView, repo, imageFilename);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageFilename
        flag 1 (0x2L): avatarFilename
        flag 2 (0x4L): repo
        flag 3 (0x8L): null
    flag mapping end*/
}
