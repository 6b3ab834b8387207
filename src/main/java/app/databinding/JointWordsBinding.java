/*
 * Keeps the lesson button of a multiple joint-words input screen in step with the buttonState
 * LiveData of a BlankViewModel. Three routes set bits in mDirtyFlags: setQvm (flag 1), a LiveData
 * change reported to onFieldChange (flag 0) and invalidateAll (flag 2). Each ends in a rebind
 * request, and executeBindings reads the bits once, re-registers the observer on the current
 * model's LiveData and passes its value to BindingAdapters.setQuestionButtonState. The scroll
 * view, title, joint view, gradient and main layout are only located and handed to the superclass,
 * never bound to data here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class JointWordsBinding extends FragmentQ50aBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 6 come from these ids; slots 0 and 1 are the root frame and the lesson button,
     * which carry binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsara.cn.R.id.scroll_view, 2);
        sViewsWithIds.put(com.dorsara.cn.R.id.title, 3);
        sViewsWithIds.put(com.dorsara.cn.R.id.joint_view, 4);
        sViewsWithIds.put(com.dorsara.cn.R.id.gradient, 5);
        sViewsWithIds.put(com.dorsara.cn.R.id.main, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public JointWordsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one past the highest index (6) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private JointWordsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass arguments follow its own view order, not slot order, so each cast must match
        // the slot of the view it names: the gradient is slot 5, the joint view slot 4.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (com.dorsara.cn.widget.GradientLayout) bindings[5]
            , (com.dorsara.cn.ui.lesson.core.ui.CoreMutilpleJointWordsInputView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            );
        this.lessonButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass must bind the starting state, so every flag is raised before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 by itself satisfies the 0x7 test in executeBindings, so overwriting the
                // other bits loses nothing.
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
        // Only id 34 is accepted and routed to setQvm; the false return on other ids lets the
        // caller know the variable was not taken.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.BlankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.BlankViewModel Qvm) {
        // Stored before the flag is raised, so the pass this triggers sees the new model; a null
        // model is allowed and ends with a null button state.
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
                // Slot 0 is the only observable this binding registers; changes from any other
                // slot are ignored by returning false.
                return onButtonStateChange((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChange(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> Qvm_buttonState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Flag 0 alone still passes the 0x7 mask, so a new button state is pushed
                    // without setQvm being called again.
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
            dirtyFlags = mDirtyFlags;
            // Clearing while still holding the lock means a flag set mid-pass is not lost; it
            // schedules another pass.
            mDirtyFlags = 0;
        }
        app.quiz.viewmodel.BlankViewModel qvm = this.qvm;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.data.state.ButtonState qvmButtonStateGetValue = null;

        // With all three flags in 0x7, any dirty bit re-reads the model and its LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read qvm != null
                    boolean qvmJavaLangObjectNotNull = false;
                    // read qvm
                    app.quiz.viewmodel.BlankViewModel readQvm = (qvm);
                    // read qvm.buttonState
                    qvmButtonState = null;


                    qvmJavaLangObjectNotNull = (readQvm) != (null);
                    if (qvmJavaLangObjectNotNull) {




                        qvmButtonState = readQvm.getButtonState();
                    }
                // Replaces whatever LiveData was observed before, so switching models stops
                // updates from the old one; null unregisters.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Called on every pass with a non-zero mask, also when the value is null.
            app.databinding.BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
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
