/*
 * Builds the concrete binding for a layout made of a FrameLayout root and one RecyclerView, and
 * ties a SentenceOptionAdapter variable to that RecyclerView. Setting the adapter, either directly
 * or through setVariable with id 1, stores it, raises dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under a lock, then passes the adapter to
 * BindingAdapters.setAdapter whenever the adapter bit or the full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.lesson.adapter3.SentenceOptionAdapter;

public class SingleListBinding extends SentenceSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed, because both mapped views are found through their binding tags; 2
     * slots cover the root and the RecyclerView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public SingleListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SingleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Both tagged views have their mapping tags cleared before the root is tied to this
        // binding.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind; together with the adapter bit 0x1 it fills the 0x3 mask
                // checked in executeBindings.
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
        // 1 is the id of the adapter variable
        if (1 == variableId) {
            setAdapter((SentenceOptionAdapter) variable);
        }
        else {
            // Any other id is rejected, so callers can tell it was not consumed.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable SentenceOptionAdapter Adapter) {
        // Stored before the flag is raised, so a rebind that follows always reads the new adapter.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, the adapter, and then schedules a rebind.
        notifyPropertyChanged(1);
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
            // Copying and clearing inside the lock means a setAdapter call made during binding
            // raises a fresh flag and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SentenceOptionAdapter adapter = mAdapter;
        // Example: right after construction the flags equal 0x2 and 0x2 & 0x3 is nonzero, so the
        // adapter is pushed even when it is still null; a later setAdapter sets 0x1 and pushes
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
