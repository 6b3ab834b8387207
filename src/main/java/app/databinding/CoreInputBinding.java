/*
 * Connects an input lesson layout to Q50Binding and keeps the confirm button in step with a
 * FillBlankViewModel's button state. setQvm stores the view model and marks bit 0x2.
 * executeBindings then reads its buttonState LiveData, registers it as observed field 0 and hands
 * the current value to BindingAdapters.setQuestionButtonState. Later LiveData updates come back
 * through onFieldChange, which sets bit 0x1 and so triggers another pass. Every dirty-bit read and
 * write happens under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class CoreInputBinding extends Q50Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.joint_view, 3);
        sViewsWithIds.put(R.id.gradient, 4);
        sViewsWithIds.put(R.id.main, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public CoreInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CoreInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used as id 0 in executeBindings. Slot 1, the
        // confirm button, is absent from sViewsWithIds and is found by its layout tag, so its tag
        // is cleared after the call. Slot 0 is the root FrameLayout.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (com.dorsara.cn.widget.GradientLayout) bindings[4]
            , (com.dorsara.cn.ui.lesson.core.ui.CoreInputView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind, and every mask in executeBindings includes it,
                // so this one bit makes the next pass redo everything.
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
        // A value of the wrong type for id 34 fails the cast with ClassCastException; any other id
        // is reported as not handled.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.FillBlankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.FillBlankViewModel Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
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
    private boolean onButtonStateChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> MutableLiveData, int fieldId) {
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
            // Copying and clearing under the lock means a flag set by another thread after this
            // point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.quiz.viewmodel.FillBlankViewModel qvm = this.qvm;
        app.data.state.ButtonState qvmButtonStateGetValue = null;

        // Mask 0x7 covers all three bits, so a view model swap (0x2), a LiveData update (0x1) or a
        // full invalidate (0x4) each re-reads the state. With no view model, null goes both to
        // updateLiveDataRegistration and to the adapter.
        if ((dirtyFlags & 0x7L) != 0) {

                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                updateLiveDataRegistration(0, qvmButtonState);

                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setQuestionButtonState(this.confirmButton, qvmButtonStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): null
    flag mapping end*/
}
