/*
 * Binds a card layout to a single view model and keeps its lesson button in step with that model's
 * button-state LiveData. setVm and LiveData changes each set a dirty bit and lead to a rebind.
 * executeBindings clears the bits, re-reads the state and passes it to the button adapter. Every
 * other mapped view is held only as a field and never updated here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class HanziCardBinding extends FragmentQ3013Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views take slots 2 to 11; slots 0 and 1 are the two tagged views the constructor
        // untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_container, 2);
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.pinyin, 4);
        sViewsWithIds.put(R.id.hanzi, 5);
        sViewsWithIds.put(R.id.trans, 6);
        sViewsWithIds.put(R.id.single_hint, 7);
        sViewsWithIds.put(R.id.hint_text, 8);
        sViewsWithIds.put(cn.smssdk.R.id.top, 9);
        sViewsWithIds.put(R.id.head_image, 10);
        sViewsWithIds.put(R.id.mnemonics, 11);
    }

    public HanziCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are mapped, so every index read in the private constructor, up to 11, must stay
        // below that count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HanziCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared, matching the single LiveData registered at field
        // id 0.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.dorsara.cn.widget.LessonButton) bindings[1]
                , (com.dorsara.cn.widget.MotherLocaleTextView) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[6]
        );
        // Only the two views found by binding tag have their tags cleared.
        this.lessonButton.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // All three bits fall inside mask 0x7 (0x1 LiveData change, 0x2 new view model, 0x4
            // full refresh), so any one of them re-runs the whole pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 44 is accepted; any other id returns false and leaves vm unchanged.
        if (44 == variableId) {
            setVm((app.quiz.viewmodel.ButtonStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable app.quiz.viewmodel.ButtonStateViewModel Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> VmButtonState, int fieldId) {
        // Only field id 0 marks the state dirty; returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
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
            // Taking and zeroing the flags together under the lock keeps bits set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.state.ButtonState vmButtonStateValue = null;
        androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> vmButtonState = null;
        app.quiz.viewmodel.ButtonStateViewModel vm = this.vm;

        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.buttonState
                    vmButtonState = vm.getButtonState();
                }
                // Called even when vm is null, so the observer on an earlier model's LiveData is
                // dropped when the model is removed.
                updateLiveDataRegistration(0, vmButtonState);


                if (vmButtonState != null) {
                    // read vm.buttonState.getValue()
                    vmButtonStateValue = vmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets null when vm, its LiveData or the LiveData's value is absent.
            BindingAdapters.setQuestionButtonState(this.lessonButton, vmButtonStateValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
