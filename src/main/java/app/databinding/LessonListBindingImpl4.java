/*
 * Binds a list screen whose single expression sets a LessonButton's state from a view model's
 * LiveData. Three paths each request a rebind: setVm stores the model and sets 0x2, a LiveData
 * update comes in through onFieldChange and sets 0x1, and invalidateAll sets 0x4. executeBindings
 * snapshots the flags and clears them, then reads the button-state LiveData again and registers it
 * in local slot 0. It then passes the LiveData's current value to BindingAdapters.setButtonState.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class LessonListBindingImpl4 extends ActivityKpGrammarListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 has no entry here because the button is bound by an expression, so mapBindings
        // finds it by its binding tag instead of its id, and that tag is cleared below.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LessonListBindingImpl4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LessonListBindingImpl4(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.HeaderBar) bindings[2]
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flashCardButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // This is the same id 44 that setVm passes to notifyPropertyChanged. Any other id returns
        // false, which tells callers the id was not handled.
        if (44 == variableId) {
            setVm((app.course.download.PracticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable app.course.download.PracticeViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onButtonStateChanged((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the LiveData value as a whole changed. Returning true tells the
     * framework to rebind, and other field ids are ignored.
     */
    private boolean onButtonStateChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> vmButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while
            // bindings run sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.course.download.PracticeViewModel vm = this.vm;
        app.data.state.ButtonState buttonStateGetValue = null;
        androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> vmButtonState = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.buttonState
                    vmButtonState = vm.getButtonState();
                }
                // This runs even when the model or its LiveData is null, so slot 0 drops any
                // LiveData it observed before. Updates only arrive once a lifecycle owner is set
                // on the binding.
                updateLiveDataRegistration(0, vmButtonState);


                if (vmButtonState != null) {
                    // read vm.buttonState.getValue()
                    buttonStateGetValue = vmButtonState.getValue();
                }
        }
        // The mask 0x7 covers all three bits, so a setVm call (0x2) and a LiveData update (0x1)
        // both reach the adapter. The adapter gets null when vm is null or when the LiveData holds
        // no value yet.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setButtonState(this.flashCardButton, buttonStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.buttonState
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
