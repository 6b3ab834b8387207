/*
 * Binds one view-model's culture string to an image and a text view under a FrameLayout. setVm and
 * invalidateAll raise bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the same lock, and if bit 0x1 or 0x2 is set it reads getCulture() once
 * and hands the same value to both views. Nothing is registered for field changes, so a new
 * culture value reaches the views only when setVm is called again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CultureBindingImpl extends CultureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CultureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 3 covers slots 0 to 2: the FrameLayout at 0, the text at 1 and the
        // image at 2, found with no id-to-slot table since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CultureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit 0x2 so the first executeBindings fills both views even if
        // setVm is never called, in which case the culture passed down is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits; 0x2 alone is enough because
                // executeBindings tests the mask 0x3.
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
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type for id 44 throws ClassCastException from the cast.
        if (44 == variableId) {
            setVm((app.exercise.question.TextMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable app.exercise.question.TextMessageVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 44 that setVariable accepts, then schedules a
        // rebind; the views update later in executeBindings, not here.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setVm arriving during binding
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.exercise.question.TextMessageVM vm = mVm;
        java.lang.String vmCulture = null;

        // Example: after construction only 0x2 is set, 0x2 & 0x3 is nonzero and vm is null, so
        // both adapters receive null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    vmCulture = vm.getCulture();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setRandomCultureImage(this.image, vmCulture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, vmCulture);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
