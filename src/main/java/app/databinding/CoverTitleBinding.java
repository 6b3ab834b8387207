/*
 * Binds a CoverTitleMessageVM to a framed icon and label. The frame's top padding comes from the
 * VM's marginTop, the icon is loaded from the VM's repo and cover, and the label shows its title.
 * setVm stores the VM, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, then reads the VM once and pushes all
 * three values whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.repository.ResourceConfig;
import app.exercise.question.CoverTitleMessageVM;

public class CoverTitleBinding extends EndingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are found by id alone; all three, root included, are reached through binding
        // slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public CoverTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CoverTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 become the parent's iconView and labelText fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh and lies inside the 0x3 mask, so the next pass
                // pushes every value.
                mDirtyFlags = 0x2L;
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
        // Id 44 is the only variable accepted here. The cast throws ClassCastException for
        // anything that is not a CoverTitleMessageVM, while null passes through.
        if (44 == variableId) {
            setVm((CoverTitleMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CoverTitleMessageVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // The bit is set under the lock so it cannot race with executeBindings reading and
            // clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding for id 44.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then reset: a change made after this point sets fresh bits and schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmMarginTop = 0;
        ResourceConfig vmRepo = null;
        java.lang.String vmTitle = null;
        java.lang.String vmCover = null;
        CoverTitleMessageVM vm = this.mVm;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null VM the defaults remain: padding 0, repo, cover and title all null.
                // The views are therefore cleared rather than left showing the previous VM.
                if (vm != null) {
                    // read vm.marginTop
                    vmMarginTop = vm.getMarginTop();
                    // read vm.repo
                    vmRepo = vm.getRepo();
                    // read vm.title
                    vmTitle = vm.getTitle();
                    // read vm.cover
                    vmCover = vm.getCover();
                }
        }
        // Example: after only setVm, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all three
        // adapters run.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setTopPadding(this.mboundView0, vmMarginTop);
            BindingAdapters.setImageWithRepo(this.iconView, vmRepo, vmCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, vmTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
