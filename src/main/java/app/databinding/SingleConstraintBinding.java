/*
 * Binds a layout holding one ConstraintLayout and no variables. Construction maps that view,
 * clears its tag and calls invalidateAll. After that, mDirtyFlags only moves between 0x1 (pending)
 * and 0 (after executeBindings), and hasPendingBindings reports exactly that. No expression writes
 * to the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleConstraintBinding extends ReviewFinishGrammarItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so that any pending check made before construction finishes sees work
     * outstanding. invalidateAll then replaces it with the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public SingleConstraintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of one slot. With no includes and no id table, slot 0
        // holds the ConstraintLayout read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SingleConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // 这里相当于 invalidate() , 即重新绑定一次
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The bit is set under the lock and the rebind is requested outside it. executeBindings
        // clears the bit under the same lock.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change from outside ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
