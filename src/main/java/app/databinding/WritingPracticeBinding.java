/*
 * Binds a writing practice screen. All twenty-two mapped views are handed to the superclass as
 * typed fields, and only lessonButton1 is driven by an expression: the button-state LiveData of a
 * ButtonStateViewModel. setQvm and changes to that LiveData set dirty bits and request a rebind.
 * executeBindings snapshots and clears the bits, re-registers observed slot 0 on the model's
 * LiveData, and applies its value through BindingAdapters.setQuestionButtonState.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.KanaDisplayLevelBtn;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.SemiSquareButton;

import app.data.state.ButtonState;
import app.quiz.viewmodel.ButtonStateViewModel;

public class WritingPracticeBinding extends Q3026Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 3 through 21, and slots 0 to 2 are reached by layout tag. The
        // array size of 22 passed to mapBindings is one past the top index, so adding an id means
        // raising both.
        sViewsWithIds.put(R.id.last_one, 3);
        sViewsWithIds.put(R.id.next_btn, 4);
        sViewsWithIds.put(cn.smssdk.R.id.title, 5);
        sViewsWithIds.put(R.id.words, 6);
        sViewsWithIds.put(R.id.info_layout, 7);
        sViewsWithIds.put(R.id.pinyin, 8);
        sViewsWithIds.put(R.id.trans, 9);
        sViewsWithIds.put(R.id.fun_aerea, 10);
        sViewsWithIds.put(R.id.wipe_btn, 11);
        sViewsWithIds.put(R.id.eye_btn, 12);
        sViewsWithIds.put(R.id.hint_btn, 13);
        sViewsWithIds.put(R.id.button_img, 14);
        sViewsWithIds.put(R.id.btn_speaker, 15);
        sViewsWithIds.put(R.id.word_audio, 16);
        sViewsWithIds.put(R.id.character_view, 17);
        sViewsWithIds.put(R.id.gradient, 18);
        sViewsWithIds.put(R.id.check_layout, 19);
        sViewsWithIds.put(R.id.more_btn, 20);
        sViewsWithIds.put(R.id.right_btn, 21);
    }

    public WritingPracticeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private WritingPracticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from slot order: slot 0, the root FrameLayout,
        // comes first, while slot 2 comes third and slot 1 thirteenth.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[15]
                , (LessonButton) bindings[2]
                , (android.widget.ImageView) bindings[14]
                , (com.dorsara.cn.ui.belvolia.view.MutipleCharacterWritingView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (KanaDisplayLevelBtn) bindings[12]
                , (android.widget.LinearLayout) bindings[10]
                , (GradientLayout) bindings[18]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[7]
                , (android.view.View) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (LessonButton) bindings[20]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (LessonButton) bindings[21]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (SemiSquareButton) bindings[11]
                , (AudioButton) bindings[16]
                , (com.dorsara.cn.ui.belvolia.view.WordWritingIndicatorView) bindings[6]
        );
        // The tags that mapBindings used to locate these views are cleared before setRootTag
        // attaches this binding to the root.
        this.frameLayout1.setTag(null);
        this.lessonButton1.setTag(null);
        this.constraintLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full pass and is part of mask 0x7. So the first pass after
            // construction applies the button state even if no model was set, and
            // setQuestionButtonState then receives null.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, telling the caller this binding has no such variable.
        if (34 == variableId) {
            setQvm((ButtonStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable ButtonStateViewModel Qvm) {
        this.mQvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        // Bit 1 makes the next pass fetch the new model's LiveData and move the slot 0 observer
        // onto it.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; executeBindings registers it on the
                // button-state LiveData.
                return onButtonStateChanged((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChanged(MutableLiveData<ButtonState> qvm_buttonState, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the change reported for the whole LiveData. Bit 0 is set and true is
            // returned, so a rebind follows.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one lock keeps any bits a setter adds mid-pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        LiveData<ButtonState> qvmButtonState = null;
        ButtonState qvmButtonStateValue = null;
        ButtonStateViewModel qvm = mQvm;

        if ((dirtyFlags & 0x7L) != 0) {

                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Called even for a null model, which clears the previous registration so an old
                // model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, qvmButtonState);

                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateValue = qvmButtonState.getValue();
                }
        }
        // Worked case: after setQvm alone the flags are 0x2, and 0x2 & 0x7 is 2, so the button is
        // re-read and updated in the same pass.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setQuestionButtonState(this.lessonButton1, qvmButtonStateValue);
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
