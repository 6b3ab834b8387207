/*
 * Binds a dialog row whose single bound view is shown or hidden according to the from value of its
 * m9vm variable. No ids are mapped, so both the root and the dialog view are found by their layout
 * tags. setM9vm sets bit 0x1 and invalidateAll sets 0x2, and either one makes executeBindings
 * recompute the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RightDialogBinding3 extends AiMessage9Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RightDialogBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root in slot 0 and the RightDialogView in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RightDialogBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.RightDialogView) bindings[1]
            );
        this.dialog.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 26 is the variable id of m9vm
        if (26 == variableId) {
            setM9vm((ai.lesson.viewmodel.SentenceItemState2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM9vm(@Nullable ai.lesson.viewmodel.SentenceItemState2 _9vm) {
        // Stores the value without observing it, so changes inside the object show only after
        // setM9vm or invalidateAll runs again.
        this.mM9vm = _9vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to false, so any from value other than 0 leaves the dialog hidden.
        boolean _9vmFromIsZero = false;
        ai.lesson.viewmodel.SentenceItemState2 _9vm = mM9vm;

        if ((dirtyFlags & 0x3L) != 0) {
                // the dialog is visible only when m9vm.from is 0
                if ((_9vm != null ? _9vm.getFrom() : 0) == 0) {
                    _9vmFromIsZero = true;
                }
        }
        // This uses the same 0x3 mask as the block above, so the computed flag is applied on every
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisibleBoolean(this.dialog, _9vmFromIsZero);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m9vm
        flag 1 (0x2L): null
    flag mapping end*/
}
