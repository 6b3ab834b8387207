/*
 * Concrete binding for a FrameLayout holding a RecyclerView whose one variable, an OptionAdapter,
 * is pushed into the list on each binding pass. setAdapter stores the adapter, sets bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock and then, if either bit is set, hands the adapter to BindingAdapters.setAdapter.
 * setVariable maps variable id 1 onto setAdapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.adapter3.OptionAdapter;

public class RecyclerFrameBinding extends TextSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means the adapter changed, bit 0x2 means rebind everything; -1 sets both so the
     * first pass always binds.
     */
    private long mDirtyFlags = -1;
    /**
     * The root frame is kept privately because the parent class exposes only the list.
     */
    @NonNull
    private final FrameLayout rootFrame;

    public RecyclerFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // Snapshotting then clearing under the lock lets a setAdapter arriving mid-pass set a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionAdapter adapter = this.adapter;
        // Example: after setAdapter the flags are 0x1, and 0x1 & 0x3 is nonzero, so the adapter is
        // applied; after invalidateAll they are 0x2 and it is applied too.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs, but 0x2 alone falls inside the 0x3 mask, so a pending
            // adapter bit is still covered.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(@Nullable OptionAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // ORing keeps an earlier 0x2 request alongside the adapter bit.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the id of the adapter variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is recognised; a value of another type fails the cast with ClassCastException,
        // and any other id returns false so the caller knows it was ignored.
        if (1 == variableId) {
            setAdapter((OptionAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private RecyclerFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        // Slot 0 is the root frame and slot 1 the list, matching the count of 2 passed to
        // mapBindings; both tags are cleared before setRootTag records this binding on root.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
