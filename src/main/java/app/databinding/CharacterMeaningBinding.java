/*
 * Binds a character-meaning screen to a ButtonStateViewModel, whose button-state LiveData sets the
 * LessonButton state through BindingAdapters.setQuestionButtonState. The constructor maps the
 * inflated views into an 11-slot array and passes them to the superclass. It then calls
 * invalidateAll, which marks everything dirty and schedules a rebind. setVm and changes of the
 * observed LiveData each set one bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, reads vm.getButtonState() again, registers it as
 * observed field 0 and pushes its current value to the button.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;

public class CharacterMeaningBinding extends Q3010FragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array. Slots 0
     * and 1 are absent because those views are found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.scroll_view, 2);
        viewsWithIds.put(R.id.main,3);
        viewsWithIds.put(cn.smssdk.R.id.title, 4);
        viewsWithIds.put(R.id.grid, 5);
        viewsWithIds.put(R.id.char_view, 6);
        viewsWithIds.put(R.id.meaning, 7);
        viewsWithIds.put(R.id.rv, 8);
        viewsWithIds.put(R.id.gradient, 9);
        viewsWithIds.put(R.id.answer_container, 10);
    }
    /**
     * Bit 0x1 means the observed button-state LiveData changed, 0x2 means vm was replaced, and 0x4
     * means a full rebind. The all-ones start value is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public CharacterMeaningBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, indices 0 to 10, which covers the highest slot used in
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private CharacterMeaningBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (LessonButton) bindings[1]
            , (CharacterView) bindings[6]
            , (GradientLayout) bindings[9]
            , (CharacterGrid) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to locate these two views.
        this.frameLayout.setTag(null);
        this.lessonButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already passes every 0x7 test in
                // executeBindings.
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
        // Any other id returns false, so the caller learns this binding has no such variable.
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
        this.vm = vm;
        synchronized(this) {
            // Setting only the vm bit is enough: 0x2 lies inside the 0x7 mask, so the next pass
            // reads buttonState from the new vm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onButtonStateChange((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the button state dirty and returns true. Any other fieldId is ignored
     * and returns false, so no rebind follows.
     */
    private boolean onButtonStateChange(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> ButtonState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
            // Snapshot and reset happen under one lock, so a bit set by another thread after this
            // point survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.state.ButtonState vmButtonStateValue = null;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> vmButtonState = null;
        app.quiz.viewmodel.ButtonStateViewModel vm = this.vm;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.buttonState
                    vmButtonState = vm.getButtonState();
                }
            // Runs even when vm or its LiveData is null, so a replaced or cleared vm stops the old
            // LiveData from being observed. Changes of the new LiveData come back through
            // onFieldChange with local id 0.
            updateLiveDataRegistration(0, vmButtonState);


                if (vmButtonState != null) {
                    vmButtonStateValue = vmButtonState.getValue();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // A null vm, a null LiveData, or a LiveData with no value yet all pass null to the
            // adapter.
            BindingAdapters.setQuestionButtonState(this.lessonButton, vmButtonStateValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.buttonState
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
