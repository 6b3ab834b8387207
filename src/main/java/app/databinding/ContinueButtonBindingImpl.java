/*
 * Maps the four views of a layout into the PurchaseSuccessBinding parent: a ConstraintLayout root,
 * an ImageView, a text view and a LessonButton. sViewsWithIds gives each id its slot in the array
 * that mapBindings fills. The private constructor casts slots 1 to 3 into the parent's fields and
 * keeps slot 0 as the root. No variables or observables are bound, so a binding pass only clears
 * the flag that invalidateAll set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smssdk.R;

public class ContinueButtonBindingImpl extends PurchaseSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is a slot in the bindings array, and slot 0 is left for the root, so the
        // count passed to mapBindings is 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.info, 2);
        sViewsWithIds.put(com.dorsara.cn.R.id.continue_btn, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContinueButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContinueButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 3
        // (the button) is passed before slots 1 and 2. The map and the parent signature must
        // change together.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.LessonButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            );
        // The root is kept here, not in the parent; its layout tag is cleared so that setRootTag
        // can store this binding on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit makes hasPendingBindings true until executeBindings zeroes it, even
                // though no expressions exist.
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
            // Zeroing the flags under the same lock used by invalidateAll and hasPendingBindings
            // keeps the pending check consistent across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
