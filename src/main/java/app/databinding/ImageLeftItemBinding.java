/*
 * Drives an image-left item from a PictureItem: its from value decides whether a plain image view
 * or an included avatar layout is shown, and its pic, avatar and repo values feed those views.
 * setM2vm stores the item, sets a dirty bit and asks for a rebind. executeBindings then reads the
 * item once, sets both views' visibility, loads the image and hands values to the included
 * binding. The include keeps its own flags and lifecycle, so invalidation, pending checks,
 * lifecycle owner and execution are all forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorsara.cn.R;

import app.data.repository.ResourceConfig;
import ai.lesson.viewmodel.PictureItem;

public class ImageLeftItemBinding extends AiM2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include at root index 0 lands in slot 2 and slot 1 is the tagged image view, so
        // mapBindings needs 3 slots and no id map.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_view_image_left"},
            new int[] {2},
            new int[] {R.layout.dialog_view_image_left});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ImageLeftItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageLeftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageLeftDialogBinding) bindings[2]
            );
        this.imageView.setTag(null);
        // Registering the include makes its change notifications arrive in onFieldChange with
        // local id 0; the 1 passed to the parent constructor is that single tracked field.
        setContainedBinding(this.avatarView);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means refresh everything; together with 0x2 it forms the 0x6 mask that gates
                // all view updates in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The include has its own dirty flags, so it must be invalidated on its own.
        avatarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (avatarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id for m2vm; any other id returns false so the caller knows nothing was set
        // here.
        if (19 == variableId) {
            setM2vm((PictureItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM2vm(@Nullable PictureItem M2vm) {
        this.m2vm = M2vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 19 are told of the change; the views themselves update later in
        // executeBindings, not here.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include observes data with the same lifecycle owner.
        avatarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAvatarView((ImageLeftDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvatarView(ImageLeftDialogBinding AvatarView, int fieldId) {
        // Only field id 0 from the include is acted on; the 0x1 bit alone causes no view update in
        // this class, only the include's own pass through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setter that runs during the pass sets
        // fresh bits and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PictureItem m2vm = this.m2vm;
        java.lang.String m2vmAvatar = null;
        java.lang.String m2vmPic = null;
        int m2vmFromPicAndPicEqualsIntegerNegativeOneViewVISIBLEViewGONE = 0;
        int m2vmFromPicAndPicGreaterThanOrEqualToIntegerOneViewVISIBLEViewGONE = 0;
        int m2vmFrom = 0;
        boolean m2vmFromPicAndPicEqualsIntegerNegativeOne = false;
        boolean m2vmFromPicAndPicGreaterThanOrEqualToIntegerOne = false;
        ResourceConfig m2vmRepo = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item keeps the defaults: null strings and repo and from = 0, which hides
                // both the image view and the include.
                if (m2vm != null) {
                    // read m2vm.avatar
                    m2vmAvatar = m2vm.getAvatar();
                    // read m2vm.from
                    m2vmFrom = m2vm.getFrom();
                    // read m2vm.pic
                    m2vmPic = m2vm.getPic();
                    // read m2vm.repo
                    m2vmRepo = m2vm.getRepo();
                }


                // read m2vm.from >= 1
                m2vmFromPicAndPicGreaterThanOrEqualToIntegerOne = (m2vmFrom) >= (1);
                // read m2vm.from == -1
                m2vmFromPicAndPicEqualsIntegerNegativeOne = (m2vmFrom) == (-1);
            if((dirtyFlags & 0x6L) != 0) {
                if(m2vmFromPicAndPicGreaterThanOrEqualToIntegerOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(m2vmFromPicAndPicEqualsIntegerNegativeOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read m2vm.from >= 1 ? View.VISIBLE : View.GONE
                m2vmFromPicAndPicGreaterThanOrEqualToIntegerOneViewVISIBLEViewGONE = ((m2vmFromPicAndPicGreaterThanOrEqualToIntegerOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read m2vm.from == -1 ? View.VISIBLE : View.GONE
                m2vmFromPicAndPicEqualsIntegerNegativeOneViewVISIBLEViewGONE = ((m2vmFromPicAndPicEqualsIntegerNegativeOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: from = 2 shows the include and hides the image view, from = -1 does the
        // reverse, and from = 0 hides both; any other negative value also hides both.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView.setVisibility(m2vmFromPicAndPicEqualsIntegerNegativeOneViewVISIBLEViewGONE);
            BindingAdapters.setImageWithRepo(this.imageView, m2vmRepo, m2vmPic);
            this.avatarView.getRoot().setVisibility(m2vmFromPicAndPicGreaterThanOrEqualToIntegerOneViewVISIBLEViewGONE);
            // The include gets avatar, pic and repo as its own variables; its views change when
            // its pass runs below.
            this.avatarView.setAvatarFilename(m2vmAvatar);
            this.avatarView.setImageFilename(m2vmPic);
            this.avatarView.setRepo(m2vmRepo);
        }
        // This call sits outside the mask check so the include's pending work, such as a change
        // flagged only by 0x1, is flushed in every pass.
        executeBindingsOn(avatarView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
