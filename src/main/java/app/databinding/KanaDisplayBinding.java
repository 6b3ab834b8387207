/*
 * Binds a kana display screen to a ButtonStateViewModel, keeping its lesson button in step with
 * the model's buttonState LiveData. setVm stores the model and sets flag 1; a change in the
 * observed LiveData reaches onFieldChange and sets flag 0; invalidateAll sets flag 2. Each asks
 * for a rebind, and executeBindings then takes the flags, re-registers the observer on the current
 * LiveData and gives its value to BindingAdapters.setQuestionButtonState. The other views, such as
 * the grid, character view and title texts, are only located and passed to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class KanaDisplayBinding extends Q3007FragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 2 to 10; the root ConstraintLayout (slot 0) and the lesson button (slot 1) are
     * found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsara.cn.R.id.swipe_btn, 2);
        sViewsWithIds.put(com.dorsara.cn.R.id.display_btn, 3);
        sViewsWithIds.put(com.dorsara.cn.R.id.info_layout, 4);
        sViewsWithIds.put(com.dorsara.cn.R.id.title3007, 5);
        sViewsWithIds.put(com.dorsara.cn.R.id.sub_title3007, 6);
        sViewsWithIds.put(com.dorsara.cn.R.id.title, 7);
        sViewsWithIds.put(com.dorsara.cn.R.id.subtitle, 8);
        sViewsWithIds.put(com.dorsara.cn.R.id.grid, 9);
        sViewsWithIds.put(com.dorsara.cn.R.id.character_view, 10);
    }

    public KanaDisplayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the highest slot from sViewsWithIds is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private KanaDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the bindings with a separate root field, the root ConstraintLayout here is passed
        // to the superclass as rootLayout, so no root field is kept in this class.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (com.dorsara.cn.widget.CharacterView) bindings[10]
            , (com.dorsara.cn.widget.KanaDisplayLevelBtn) bindings[3]
            , (com.dorsara.cn.widget.CharacterGrid) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            );
        // Both tagged views get their binding tags cleared after mapping.
        this.rootLayout.setTag(null);
        this.lessonButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-dirty flag; it alone makes executeBindings re-read everything
                // because 0x4 & 0x7 is non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the constructor's invalidateAll, since the field starts with all
            // bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id here is 44, the same one setVm passes to notifyPropertyChanged; every other id
        // returns false and stores nothing.
        if (44 == variableId) {
            setVm((app.quiz.viewmodel.ButtonStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable app.quiz.viewmodel.ButtonStateViewModel vm) {
        // A null vm is accepted; the next pass then unregisters the observer and binds a null
        // button state.
        this.mVm = vm;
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
                // One observable slot exists (the superclass was given a count of 1), and slot 0
                // is the vm's buttonState LiveData.
                return onButtonStateChange((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChange(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> vmButtonState, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks flag 0 and returns true so a rebind follows; any other fieldId
            // returns false.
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
        synchronized(this) {
            // The copy is taken and the field zeroed inside one lock, so bits set while this pass
            // runs survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.quiz.viewmodel.ButtonStateViewModel vm = this.mVm;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> vmButtonState = null;
        app.data.state.ButtonState vmButtonStateGetValue = null;

        // Example: setVm sets 0x2, and 0x2 & 0x7 is non-zero, so the new model's LiveData is
        // fetched and observed.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read vm != null
                    boolean vmJavaLangObjectNotNull = false;
                    // read vm
                    app.quiz.viewmodel.ButtonStateViewModel readVm = (vm);
                    // read vm.buttonState
                    vmButtonState = null;


                    vmJavaLangObjectNotNull = (readVm) != (null);
                    if (vmJavaLangObjectNotNull) {




                        vmButtonState = readVm.getButtonState();
                    }
                // Slot 0 is moved to the LiveData just read; a null argument removes the old
                // registration.
                updateLiveDataRegistration(0, vmButtonState);


                // When the vm is null or its LiveData has no value yet, null is what reaches the
                // button.
                if (vmButtonState != null) {
                    // read vm.buttonState.getValue()
                    vmButtonStateGetValue = vmButtonState.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            app.databinding.BindingAdapters.setQuestionButtonState(this.lessonButton, vmButtonStateGetValue);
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
