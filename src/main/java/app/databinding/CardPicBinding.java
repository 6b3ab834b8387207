/*
 * Binds an image item layout to three variables, a LoadState, a picture name and a ResourceConfig,
 * and pushes them into the image view through BindingAdapters. Each setter stores its value, sets
 * its own dirty bit under the lock, announces the change by the same id that setVariable
 * dispatches on, and requests a rebind. executeBindings takes and clears the bits in one locked
 * step and runs only the adapters whose inputs changed. invalidateAll sets the separate 0x8 bit,
 * which makes both adapters run.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

import app.data.repository.ResourceConfig;
import app.theme.LoadState;

public class CardPicBinding extends ImageAdapterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card container is found by id. The image view in slot 1 is located through its
        // binding tag, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.card_container, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CardPicBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardPicBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.dorsara.cn.widget.RCImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, not the three variable bits. Both masks in
                // executeBindings include 0x8, so this still reruns both adapters.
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
        // Unknown ids fall through to the else branch and return false, so a caller can tell the
        // variable does not belong to this layout.
        if (38 == variableId) {
            setSelect((LoadState) variable);
        }
        else if (30 == variableId) {
            setPicname((java.lang.String) variable);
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
    public void setSelect(@Nullable LoadState Select) {
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setPicname(@Nullable java.lang.String Picname) {
        this.mPicName = Picname;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setRepo(@Nullable ResourceConfig Repo) {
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
            // Copying and zeroing under the same lock means a setter that runs during the adapter
            // calls leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadState select = this.mSelect;
        java.lang.String picName = this.mPicName;
        ResourceConfig repo = this.mRepo;
        // flag bits: 0x1 select, 0x2 picname, 0x4 repo, 0x8 full rebind
        if ((dirtyFlags & 0x9L) != 0) {
                // Example: setSelect alone gives 0x1. Since 0x1 & 0x9 is nonzero, the stroke
                // updates; since 0x1 & 0xe is zero, the image is not reloaded.
                BindingAdapters.setImageStrokeForState(this.imageView, select);
        }
        // Picture name and repo feed one adapter, so a change to either one reloads the image with
        // both current values. For example, 0x2 & 0xe gives 0x2.
        if ((dirtyFlags & 0xeL) != 0) {
                BindingAdapters.setImageWithRepo(this.imageView, repo, picName);
        }
    }
}
