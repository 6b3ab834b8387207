/*
 * Binds a guess screen's lessonButton to the ButtonState LiveData of a ButtonStateViewModel set as
 * qvm. Construction maps 22 view slots, keeps the root FrameLayout in its own field and forces a
 * full first bind. setQvm and LiveData callbacks record bits in mDirtyFlags under the object's
 * lock. executeBindings takes and clears those bits, re-observes the model's LiveData and applies
 * its value with BindingAdapters.setButtonState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class BelvoLiaGuessBindingImpl extends FragmentQ3001Binding  {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have ids but no bindings, with their array slots 2 to 21. Slot 0
        // (root) and slot 1 (lessonButton) are located by their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_container, 2);
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.guess, 4);
        sViewsWithIds.put(R.id.card_1, 5);
        sViewsWithIds.put(R.id.card_1_text, 6);
        sViewsWithIds.put(R.id.card_2, 7);
        sViewsWithIds.put(R.id.card_2_text, 8);
        sViewsWithIds.put(R.id.choose, 9);
        sViewsWithIds.put(R.id.explode_1, 10);
        sViewsWithIds.put(R.id.explode_2, 11);
        sViewsWithIds.put(R.id.trans, 12);
        sViewsWithIds.put(R.id.mnemonics, 13);
        // The id here comes from cn.smssdk.R, not com.dorsara.cn.R; it matches only if the layout
        // uses that id value.
        sViewsWithIds.put(cn.smssdk.R.id.top, 14);
        sViewsWithIds.put(R.id.head_image, 15);
        sViewsWithIds.put(R.id.replay_btn, 16);
        sViewsWithIds.put(R.id.pinyin, 17);
        sViewsWithIds.put(R.id.hanzi, 18);
        sViewsWithIds.put(R.id.btn_speaker, 19);
        sViewsWithIds.put(R.id.word_audio, 20);
        sViewsWithIds.put(R.id.gradient, 21);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public BelvoLiaGuessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private BelvoLiaGuessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot except 0 goes to FragmentQ3001Binding in the order of its fields; 1 is the
        // number of observable local fields, here the buttonState LiveData.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[9]
            , (com.dorsara.cn.ui.belvolia.view.ExplodeView) bindings[10]
            , (com.dorsara.cn.ui.belvolia.view.ExplodeView) bindings[11]
            , (com.dorsara.cn.widget.GradientLayout) bindings[21]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (com.dorsara.cn.widget.MotherLocaleTextView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.dorsara.cn.widget.YSTextview) bindings[13]
            , (com.dorsara.cn.widget.YSTextview) bindings[17]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.dorsara.cn.widget.YSTextview) bindings[12]
            , (com.dorsara.cn.widget.AudioButton) bindings[20]
            );
        this.lessonButton.setTag(null);
        // Slot 0 is not handed to the superclass, so this class keeps its own reference to the
        // root FrameLayout and clears its marker tag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding before invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4, the bit for a full rebind. This also replaces the all-ones
     * initial value, and 0x4 lies inside the 0x7 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a setter or a LiveData change has not yet been applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 34; other ids return false. A non-null value of another type under
     * 34 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.ButtonStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and notifies listeners of id 34; the LiveData itself is read later in
     * executeBindings.
     */
    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.ButtonStateViewModel Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Only local field 0, the registered buttonState LiveData, is observed; true from its handler
     * makes the base class rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onButtonStateChanged((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1 and returns true; other field ids change nothing and return false.
     */
    private boolean onButtonStateChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> QvmButtonState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: a LiveData change leaves dirtyFlags at 0x1, and 0x1 & 0x7 = 1, so the value is read
     * again and lessonButton updated. With nothing set the pass changes nothing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock keeps bits set during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.state.ButtonState androidxLifecycleMutableLiveDataAppDataStateButtonStateQvmGetButtonStateNull = null;
        androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.quiz.viewmodel.ButtonStateViewModel qvm = this.qvm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Called even for a null LiveData, so swapping or clearing qvm releases the
                // observer on the previous LiveData.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    androidxLifecycleMutableLiveDataAppDataStateButtonStateQvmGetButtonStateNull = qvmButtonState.getValue();
                }
        }
        // Null reaches setButtonState when qvm, its LiveData or the held value is null.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setButtonState(this.lessonButton, androidxLifecycleMutableLiveDataAppDataStateButtonStateQvmGetButtonStateNull);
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
