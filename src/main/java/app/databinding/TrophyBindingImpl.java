/*
 * Binds a ConstraintLayout holding three RCImageView layers, named cup, layer_1 and layer_2, and
 * passes them to the parent binding while keeping the root locally. The id table sends each view
 * to a slot of the four-slot array built by mapBindings. No data is bound, so executeBindings only
 * resets the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class TrophyBindingImpl extends BelvoLiaFinishViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run against the constructor's order: layer_2 is slot 1 but is passed last, and cup
        // is slot 3 but is passed first.
        sViewsWithIds.put(R.id.layer_2, 1);
        sViewsWithIds.put(R.id.layer_1, 2);
        sViewsWithIds.put(R.id.cup, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TrophyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the three id slots plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TrophyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All three arguments are RCImageView, so the compiler would accept a wrong order; the
        // slots used must keep matching the parent's parameters of cup, layer_1 and layer_2.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.RCImageView) bindings[3]
            , (com.dorsara.cn.widget.RCImageView) bindings[2]
            , (com.dorsara.cn.widget.RCImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag links this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks a rebind as pending until executeBindings runs.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
