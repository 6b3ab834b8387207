/*
 * Binds a layout made of a single LinearLayout root for WordComponentExpandBinding, with no other
 * mapped ids and no variables. The constructor chain builds a one-slot array with mapBindings,
 * passes slot 0 to the base class as container and schedules a rebind. The dirty-flag methods then
 * only set, test and clear mDirtyFlags under the object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class LinearLayoutBinding extends WordComponentExpandBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null map means no view is looked up by id. Only the root, in slot 0, is collected,
        // which matches the array size of 1 passed below.
        sViewsWithIds = null;
    }

    public LinearLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LinearLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the root is not a LinearLayout, this cast fails during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        container.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and requests a rebind; executeBindings
        // clears them later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so a field change never
        // causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
