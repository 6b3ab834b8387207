/*
 * Binds a lesson view model to the lesson button inside a frame layout that also holds a list, a
 * header step, and close, translate and settings buttons. Setting the view model or a LiveData
 * change sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, registers observers on the current view model's LiveData, and sends only the values
 * whose bits were set to BindingAdapters: checkBtnString sets the button's text resource and
 * continueState sets its state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.exercise.question.LessonViewModel;
import app.theme.ViewEffect;

import com.dorsara.cn.R;

public class ContinueRecyclerBinding extends ComicLessonBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the binding array. Slot 0 is the root and slot 1, the
        // lesson button, has no id entry, which is why the array size is 9 for eight table slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.continue_layout, 3);
        sViewsWithIds.put(R.id.header_step, 4);
        sViewsWithIds.put(R.id.close_btn, 5);
        sViewsWithIds.put(R.id.trans_btn, 6);
        sViewsWithIds.put(R.id.trans_icon, 7);
        sViewsWithIds.put(R.id.settings_btn, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ContinueRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContinueRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, one slot each for checkBtnString (0) and
        // continueState (1). Each view is cast from its table slot; for example, the close button
        // comes from slot 5.
        super(bindingComponent, root, 2
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        this.lessonButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit, so the first pass runs both branches; with no view
        // model set yet, both adapters receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with bit 3 (0x8). That
                // bit lies in both masks 0xd and 0xe, so every binding is refreshed.
                mDirtyFlags = 0x8L;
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
        // Only id 44, the vm variable, is accepted; any other id returns false and changes
        // nothing.
        if (44 == variableId) {
            setVm((LessonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LessonViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 2 (0x4) is in both masks, so a new view model refreshes both the button text and
            // its state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots used in executeBindings. Returning true
        // marks the matching bit dirty and lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCheckBtnString((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmContinueState((androidx.lifecycle.MutableLiveData<ViewEffect>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCheckBtnString(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCheckBtnString, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the LiveData value itself. A change sets only bit 0, so the next pass
            // reapplies the text but skips the state adapter, because 0x1 & 0xe is 0.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmContinueState(androidx.lifecycle.MutableLiveData<ViewEffect> VmContinueState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Integer> vmCheckBtnString = null;
        ViewEffect vmContinueStateGetValue = null;
        LessonViewModel vm = mVm;
        LiveData<ViewEffect> vmContinueState = null;
        java.lang.Integer vmCheckBtnStringGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.checkBtnString
                        vmCheckBtnString = vm.getCheckBtnString();
                    }
                    // This runs even when the view model is null, so slot 0 follows the current
                    // view model's LiveData, or none.
                    updateLiveDataRegistration(0, vmCheckBtnString);

                    if (vmCheckBtnString != null) {
                        // read vm.checkBtnString.getValue()
                        vmCheckBtnStringGetValue = vmCheckBtnString.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.continueState
                        vmContinueState = vm.getContinueState();
                    }
                    updateLiveDataRegistration(1, vmContinueState);

                    if (vmContinueState != null) {
                        // read vm.continueState.getValue()
                        vmContinueStateGetValue = vmContinueState.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Mask 0xe covers continueState, vm and invalidate-all. For example, flags of 0x2
            // after a state change run this call but not the text call, because 0x2 & 0xd is 0.
            BindingAdapters.setOp(this.lessonButton, vmContinueStateGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setTextResId(this.lessonButton, vmCheckBtnStringGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.checkBtnString
        flag 1 (0x2L): vm.continueState
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
