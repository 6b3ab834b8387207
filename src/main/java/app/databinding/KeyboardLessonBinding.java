/*
 * Drives a lesson button on a keyboard quiz screen from the button-state LiveData of a
 * SingleWordViewModel, and passes the screen's other views to the parent as typed fields. setQvm
 * marks bit 0x2, a LiveData change arrives through onFieldChange and marks 0x1, and invalidateAll
 * marks 0x4. executeBindings re-reads qvm.getButtonState(), re-registers the observer under local
 * id 0 and applies the current value through BindingAdapters.setQuestionButtonState. The 1 passed
 * to super is the count of local observables, matching that single registration.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dorsara.cn.R;

import app.data.state.ButtonState;
import app.quiz.viewmodel.SingleWordViewModel;

public class KeyboardLessonBinding extends FragmentQ53JaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table starts at index 2 because slots 0 and 1, the root and the lesson button, are
        // found through binding tags rather than ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(cn.smssdk.R.id.title, 3);
        sViewsWithIds.put(R.id.word_layout, 4);
        sViewsWithIds.put(R.id.fl_layout, 5);
        sViewsWithIds.put(R.id.fl_layout_inside, 6);
        sViewsWithIds.put(R.id.gradient, 7);
        sViewsWithIds.put(R.id.control_layout, 8);
        sViewsWithIds.put(R.id.keyboard_layout, 9);
    }

    public KeyboardLessonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private KeyboardLessonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dorsara.cn.widget.GradientLayout) bindings[7]
            , (com.dorsara.cn.widget.keyboard.KeyboardFlowLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            );
        this.lessonButton.setTag(null);
        this.main.setTag(null);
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
        // Id 34 is what setQvm reports, and any other id returns false.
        if (34 == variableId) {
            setQvm((SingleWordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable SingleWordViewModel Qvm) {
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
                return onChangeButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> QvmButtonState, int fieldId) {
        // fieldId 0 is what the LiveData observer reports on a value change. Marking 0x1 makes the
        // next pass re-read the value, and returning true asks the library to schedule that pass.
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
        SingleWordViewModel qvm = this.qvm;
        ButtonState qvmButtonStateGetValue = null;
        LiveData<ButtonState> qvmButtonState = null;

        // 0x7 covers all three bits, so a new qvm, a new state value or a full invalidation each
        // re-read the state. If qvm is null, qvmButtonState stays null and the button receives a
        // null state.
        if ((dirtyFlags & 0x7L) != 0) {



                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Registering on every pass moves the observer to the LiveData of the current qvm.
                // Passing null drops the old observer, so a replaced view model no longer drives
                // the button.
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
        flag 2 (0x4L): null
    flag mapping end*/
}
