/*
 * Concrete binding for a layout whose only view is a PowerFlowLayout root, passed up to
 * SingleWordComponentBinding as wordFlow. mapBindings fills a one-slot array holding that root,
 * and the constructor then tags the root and calls invalidateAll. Without variables,
 * executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.widget.PowerFlowLayout;

public class PowerFlowBinding extends SingleWordComponentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no child view needs an id lookup; the root alone fills slot 0.
        sViewsWithIds = null;
    }

    /**
     * -1 marks everything dirty, so the binding reports pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public PowerFlowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slot: just the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
            // Any nonzero value counts as pending; the value 1 is cleared back to 0 by
            // executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private PowerFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PowerFlowLayout) bindings[0]
                );
        // Clears the layout tag on wordFlow before setRootTag records this binding on root.
        this.wordFlow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing any value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
