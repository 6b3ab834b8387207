/*
 * Drives a word introduction screen's lesson button from a ButtonStateViewModel, and hands the
 * header, pinyin, hanzi, audio and text views to the superclass unbound. setQvm and the LiveData
 * listener set dirty bits and request a rebind. executeBindings snapshots the bits, refreshes the
 * slot 0 registration on the view model's button-state LiveData, and passes that LiveData's
 * current value to BindingAdapters.setQuestionButtonState. The root FrameLayout is held in this
 * class rather than in the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.MotherLocaleTextView;
import com.dorsara.cn.widget.RCRelativeLayout;

import app.data.state.ButtonState;
import app.quiz.viewmodel.ButtonStateViewModel;

public class WordIntroBinding extends Q3002Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 13 come from these ids. Slot 1 (the lesson button) and slot 0 (the root) are
        // reached through layout tags, which gives the array size of 14.
        sViewsWithIds.put(R.id.base_container, 2);
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.intro1, 4);
        sViewsWithIds.put(R.id.intro2, 5);
        sViewsWithIds.put(R.id.trans, 6);
        sViewsWithIds.put(cn.smssdk.R.id.top, 7);
        sViewsWithIds.put(R.id.head_image, 8);
        sViewsWithIds.put(R.id.replay_btn, 9);
        sViewsWithIds.put(R.id.pinyin, 10);
        sViewsWithIds.put(R.id.hanzi, 11);
        sViewsWithIds.put(R.id.btn_speaker, 12);
        sViewsWithIds.put(R.id.word_audio, 13);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout5;

    public WordIntroBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private WordIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot for the button-state LiveData.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (LessonButton) bindings[1]
                , (MotherLocaleTextView) bindings[11]
                , (com.airbnb.lottie.LottieAnimationView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (RCRelativeLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (AudioButton) bindings[13]
        );
        this.lessonButton.setTag(null);
        this.rootLayout5 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full pass, and the single mask 0x7 in executeBindings includes it.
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
        // Only id 34 is accepted; any other id returns false.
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
        // Sets bit 1 so the next pass fetches the LiveData from the new model and re-registers
        // slot 0 on it.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, and that happens in executeBindings.
                return onButtonStateChanged((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChanged(MutableLiveData<ButtonState> qvm_buttonState, int fieldId) {
        switch (fieldId) {
            // Returning true tells the library to rebind. Bit 0 lies inside mask 0x7, so the
            // button is refreshed with the LiveData's new value.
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
            // Copying and zeroing under the same lock keeps bits set by a concurrent setter for
            // the following pass.
            dirtyFlags = mDirtyFlags;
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
                // With a null view model this passes null and drops any earlier registration on
                // slot 0.
                updateLiveDataRegistration(0, qvmButtonState);

                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateValue = qvmButtonState.getValue();
                }
        }
        // All three bits share one mask, so any change to the model, the LiveData value or a full
        // invalidation redoes the read and the button update. For example, with flags 0x1, 0x1 &
        // 0x7 = 0x1, which is nonzero, so the call runs.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateValue);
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
