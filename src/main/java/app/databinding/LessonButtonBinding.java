/*
 * Binds a ButtonStateViewModel to a layout with a scroll view, content layout, gradient and a
 * continue button, keeping the button in step with the model's buttonState LiveData. setVm stores
 * the model and flags a rebind; executeBindings reads buttonState, registers an observer on it in
 * slot 0 and passes its current value to BindingAdapters.setQuestionButtonState. When that
 * LiveData emits, onFieldChange sets bit 0x1 and another pass runs. Bit 0x1 marks a LiveData
 * change, 0x2 a new view model and 0x4 invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;

import app.data.state.ButtonState;
import app.quiz.viewmodel.ButtonStateViewModel;

public class LessonButtonBinding extends Q3020Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only these three views are looked up by id; slots 0 and 1, the root and the continue
        // button, come from layout tags, hence the setTag(null) calls below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.gradient, 4);
    }
    private long mDirtyFlags = -1L;

    public LessonButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LessonButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable slot, used for the buttonState LiveData.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (LessonButton) bindings[1]
            , (LinearLayout) bindings[3]
            , (com.dorsara.cn.widget.GradientLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.continueButton.setTag(null);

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
        // Only variable id 44 is accepted and routed to setVm; any other id returns false so the
        // caller knows it was not set here.
        if (44 == variableId) {
            setVm((ButtonStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ButtonStateViewModel Vm) {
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
                return onChangeVmButtonState((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmButtonState(MutableLiveData<ButtonState> VmButtonState, int fieldId) {
        // Any fieldId other than 0 is ignored and returns false, so no rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ButtonState> androidxLifecycleMutableLiveDataButtonState = null;
        ButtonState vmButtonStateGetValue = null;
        ButtonStateViewModel vm = this.vm;

        // Mask 0x7 covers all three bits, so any cause re-reads the state; e.g. a LiveData
        // emission gives dirtyFlags 0x1, 0x1 & 0x7 = 1, and the button is updated.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.buttonState
                    androidxLifecycleMutableLiveDataButtonState = vm.getButtonState();
                }
                // Runs even when vm is null, so a cleared view model drops the old LiveData
                // observation and the button receives a null state.
                updateLiveDataRegistration(0, androidxLifecycleMutableLiveDataButtonState);


                if (androidxLifecycleMutableLiveDataButtonState != null) {
                    // read vm.buttonState.getValue()
                    vmButtonStateGetValue = androidxLifecycleMutableLiveDataButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setQuestionButtonState(this.continueButton, vmButtonStateGetValue);
        }
    }
}
