/*
 * Pushes the ButtonState held by a view model's LiveData onto the submit button of a question
 * layout. Setters, the LiveData callback and invalidateAll only set bits in mDirtyFlags under the
 * object lock and ask for a rebind. executeBindings later takes and clears those bits in one step
 * and re-reads the view model, so updates reach the view only through that scheduled pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class ComponentsQuestionBinding extends Q3006Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.main, 3);
        sViewsWithIds.put(cn.smssdk.R.id.title, 4);
        sViewsWithIds.put(R.id.hanzi, 5);
        sViewsWithIds.put(R.id.component_layout, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.gradient, 8);
        sViewsWithIds.put(R.id.answer_container, 9);
    }

    public ComponentsQuestionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ComponentsQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to keep one observable slot, the one executeBindings fills
        // with the button-state LiveData.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (com.dorsara.cn.ui.belvolia.view.ComponentsView) bindings[6]
            , (com.dorsara.cn.widget.GradientLayout) bindings[8]
            , (com.dorsara.cn.widget.MotherLocaleTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            );
        this.listFrame.setTag(null);
        this.submitButton.setTag(null);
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
            // Stays true from construction until the first executeBindings, because the
            // constructor leaves the invalidate-all bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 44 is accepted; any other id is ignored and reported as false, and a value that
        // is not a ButtonStateViewModel fails at the cast.
        if (44 == variableId) {
            setVm((app.quiz.viewmodel.ButtonStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable app.quiz.viewmodel.ButtonStateViewModel Vm) {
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
                return onDataChanged((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means a bit set while this pass runs
        // triggers a later pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.quiz.viewmodel.ButtonStateViewModel vm = this.vm;
        app.data.state.ButtonState vmButtonStateData = null;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> vmButtonState = null;

        // 0x7 covers all three bits: setVm alone leaves 0x2, 0x2 & 0x7 = 2, so the new view
        // model's buttonState is read, observed and applied.
        if ((dirtyFlags & 0x7L) != 0) {


                // read vm.buttonState
                if (vm != null) {
                    vmButtonState = vm.getButtonState();
                }
            // With no vm, or no buttonState, this passes null and drops the observer on the old
            // LiveData, so a replaced view model no longer marks this binding dirty.
            updateLiveDataRegistration(0, vmButtonState);


            if (vmButtonState != null) {
                // read vm.buttonState.getValue()
                vmButtonStateData = vmButtonState.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setButtonState(this.submitButton, vmButtonStateData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.buttonState
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidate all
      flag mapping end*/
}
