/*
 * Binds a ButtonStateViewModel held as qvm to a FragmentQ3033Binding layout, driving only the
 * LessonButton from the view model's button-state LiveData. setQvm and changes in that LiveData
 * set bits in mDirtyFlags and request a rebind. executeBindings consumes the bits, fetches the
 * LiveData again, keeps it observed under local field 0 and passes its current value to
 * BindingAdapters.setQuestionButtonState. The keyboard, input and text views are only looked up
 * and handed to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.quiz.viewmodel.ButtonStateViewModel;

import com.dorsara.cn.R;

public class KeyboardInputBinding2 extends FragmentQ3033Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 2 to 8; slot 0 is the root RelativeLayout and slot 1 the LessonButton, both
     * located by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(cn.smssdk.R.id.title, 3);
        sViewsWithIds.put(R.id.question, 4);
        sViewsWithIds.put(R.id.gradient, 5);
        sViewsWithIds.put(R.id.input_layout, 6);
        sViewsWithIds.put(R.id.control_layout, 7);
        sViewsWithIds.put(R.id.keyboard_layout, 8);
    }

    public KeyboardInputBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private KeyboardInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view stored at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.dorsara.cn.widget.GradientLayout) bindings[5]
            , (com.dorsara.cn.widget.keyboard.KeyboardlessEditText) bindings[6]
            , (com.dorsara.cn.widget.keyboard.KeyboardFlowLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            );
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        // Marks a full bind so the first executeBindings runs every branch whether or not qvm has
        // been set.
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
        // 34 is the sole variable id accepted; other ids return false.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.ButtonStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.ButtonStateViewModel Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings read qvm.getButtonState() again, so a new
            // view model's LiveData replaces the old one in slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the button-state LiveData registered in executeBindings; no other
                // slots exist here, so they yield false.
                return onButtonStateChanged((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> QvmButtonState, int fieldId) {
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
        ButtonStateViewModel qvm = this.qvm;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.data.state.ButtonState qvmButtonStateGetValue = null;

        // 0x7 is all three bits: for example, after setQvm alone dirtyFlags is 0x2, and 0x2 & 0x7
        // = 0x2, so the state is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Registering again on every pass keeps the observer on whichever LiveData qvm
                // currently returns, and on none when qvm is null.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
