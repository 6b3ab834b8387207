/*
 * Binds a sentence quiz keyboard screen and keeps its lesson button in step with the view model's
 * button state. setQvm stores the model and sets a dirty bit. executeBindings then reads the
 * model's LiveData and registers it as local field 0, so later value changes come back through
 * onFieldChange. Finally it hands the current value to the button adapter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;

import app.data.state.ButtonState;
import app.quiz.viewmodel.SentenceQuizViewModel;

public class KeyboardInputBinding extends FragmentQ1005Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 has no entry here. It is the lesson button, the one view this binding writes to.
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(cn.smssdk.R.id.title, 3);
        sViewsWithIds.put(R.id.multiple_input, 4);
        sViewsWithIds.put(R.id.gradient, 5);
        sViewsWithIds.put(R.id.control_layout, 6);
        sViewsWithIds.put(R.id.keyboard_layout, 7);
    }
    private long mDirtyFlags = -1L;

    public KeyboardInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private KeyboardInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only field 0, the button-state LiveData.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dorsara.cn.widget.GradientLayout) bindings[5]
            , (com.dorsara.cn.widget.keyboard.KeyboardFlowLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.MutipleInputView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            );
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. The 0x7 mask in executeBindings covers this bit, the
                // qvm bit 0x2 and the LiveData bit 0x1, so any one of them refreshes the button.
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
        // 34 is the id for qvm. Any other id changes nothing and returns false.
        if (34 == variableId) {
            setQvm((SentenceQuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable SentenceQuizViewModel qvm) {
        this.mQvm = qvm;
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
                return onChangeQvmButtonState((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQvmButtonState(MutableLiveData<ButtonState> QvmButtonState, int fieldId) {
        // Only field id 0, a change in the LiveData's value, marks the button dirty.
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
        LiveData<ButtonState> qvmButtonState = null;
        SentenceQuizViewModel qvm = null;
        ButtonState qvmButtonStateGetValue = null;

        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setter that runs during this
            // pass sets new bits and queues another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        qvm = mQvm;


        if ((dirtyFlags & 0x7L) != 0) {



                if (qvm != null) {
                    // read app.data.state.ButtonState
                    qvmButtonState = qvm.getButtonState();
                }
                // This runs even when qvm is null, so the LiveData of a replaced or removed model
                // stops being observed.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read app.data.state.ButtonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null state is passed through when qvm or the LiveData's value is null.
            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): app.data.state.ButtonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): null
    flag mapping end*/
}
