/*
 * Connects a layout holding a RightDialogView to AiMessage7Binding and shows or hides that view
 * from a GuideSentenceState. setM7vm stores the state in mViewModel and marks bit 0x1.
 * executeBindings reads getFrom() and passes whether it equals 0 to
 * BindingAdapters.setVisibleBoolean. The state is read once per pass and not observed, so a later
 * change to its from value has no effect until setM7vm or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RightDialogBinding extends AiMessage7Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id. mapBindings finds both slots, the root and the dialog
        // view, by layout tag, which is why both tags are cleared in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public RightDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RightDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.RightDialogView) bindings[1]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.dialogView.setTag(null);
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
        if (24 == variableId) {
            setM7vm((ai.lesson.viewmodel.GuideSentenceState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM7vm(@Nullable ai.lesson.viewmodel.GuideSentenceState M7vm) {
        // The state is held in the superclass's mViewModel field, and the same id 24 is announced
        // to property-change listeners.
        this.mViewModel = M7vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean m7vmFromIsZero = false;
        int m7vmFrom = 0;
        ai.lesson.viewmodel.GuideSentenceState m7vm = this.mViewModel;

        // Mask 0x3 covers a new state (0x1) and a full rebind (0x2). Example: with a null state,
        // m7vmFrom stays 0, so true is passed to setVisibleBoolean; a state whose from is 2 gives
        // false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (m7vm != null) {
                    // read m7vm.from
                    m7vmFrom = m7vm.getFrom();
                }

                // read m7vm.from == 0
                m7vmFromIsZero = (m7vmFrom) == (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisibleBoolean(this.dialogView, m7vmFromIsZero);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m7vm
        flag 1 (0x2L): null
    flag mapping end*/
}
