/*
 * Binds a ButtonStateViewModel, set through setQvm or through setVariable with id 34, to the
 * lesson button. It does so by passing the current value of the view model's buttonState LiveData
 * to BindingAdapters.setQuestionButtonState. Every change marks a bit in mDirtyFlags under a lock
 * and requests a rebind. executeBindings later takes and clears those bits. Its one mask 0x7
 * covers all three bits, so any change redoes the whole binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class JointInputBindingImpl extends FragmentQ3032Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 2 to 6 in the bindings array. Slots 0 and 1, the root
        // FrameLayout and the lesson button, are not listed here; mapBindings finds them through
        // their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(cn.smssdk.R.id.title, 3);
        sViewsWithIds.put(R.id.joint_view, 4);
        sViewsWithIds.put(R.id.gradient, 5);
        sViewsWithIds.put(R.id.main, 6);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public JointInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 sizes the array for slots 0 to 6: the five ids above plus the two tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private JointInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed field slots, matching slot 0 used by
        // updateLiveDataRegistration and onFieldChange. The views are passed in the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (com.dorsara.cn.widget.GradientLayout) bindings[5]
            , (com.dorsara.cn.ui.lesson.core.ui.MutipleJointTextInputView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, then marks the full-rebind
        // bit so the first pass binds everything.
        this.frameLayout.setTag(null);
        this.lessonButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone is already inside the only mask
                // executeBindings tests.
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
        // Returns false for any id other than 34, so the caller can tell this layout has no such
        // variable. The cast is unchecked, so a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        // variable id 34 = qvm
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
            // Bit 0x2 marks qvm. requestRebind schedules executeBindings rather than running it
            // now.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> ButtonState, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id leaves the flags unchanged.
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
        // Takes and clears the flags under the same lock the setters use, so a change arriving
        // during binding sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.quiz.viewmodel.ButtonStateViewModel qvm = this.qvm;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.data.state.ButtonState qvmButtonStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Runs even when qvm is null: registering null in slot 0 drops the observer of an
                // earlier LiveData, and registering a new one routes its emissions to
                // onFieldChange.
                updateLiveDataRegistration(0, qvmButtonState);

                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
        }
        // Example: after setQvm alone the flags are 0x2, and 0x2 & 0x7 is nonzero, so the button
        // is rebound. A null qvm or LiveData passes null to the adapter.
        if ((dirtyFlags & 0x7L) != 0) {
            app.databinding.BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): null
    flag mapping end*/
}
