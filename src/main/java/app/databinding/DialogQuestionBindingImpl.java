/*
 * Keeps a dialog-style question layout's action button in step with a SentenceViewModel3's
 * buttonState LiveData through the androidx data binding framework. Construction maps nine slots,
 * passes the typed views to the parent binding, keeps the root FrameLayout locally and forces a
 * full first pass with invalidateAll. setQvm and the LiveData observer set bits in mDirtyFlags.
 * executeBindings then snapshots and clears the bits and, because its single mask covers every
 * flag, re-reads the button state and re-registers the observer on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LeftDialogView;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.RightDialogView;
import com.dorsara.cn.widget.YSTextview;

import app.data.state.ButtonState;
import app.quiz.viewmodel.SentenceViewModel3;

public class DialogQuestionBindingImpl extends Q31FragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 8 are id-only views; slot 0 is the root and slot 1 is the bound button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(cn.smssdk.R.id.title, 3);
        sViewsWithIds.put(R.id.dialog_a, 4);
        sViewsWithIds.put(R.id.dialog_b, 5);
        sViewsWithIds.put(R.id.fl_layout, 6);
        sViewsWithIds.put(R.id.gradient, 7);
        sViewsWithIds.put(R.id.main, 8);
    }
    /**
     * The root is not among the views passed to the parent constructor, so this class keeps its
     * own reference to it.
     */
    @NonNull
    private final FrameLayout rootLayout;

    public DialogQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, which is the buttonState LiveData at index
        // 0.
        super(bindingComponent, root, 1
            , (LessonButton) bindings[1]
            , (LeftDialogView) bindings[4]
            , (RightDialogView) bindings[5]
            , (PowerFlowLayout) bindings[6]
            , (GradientLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (NestedScrollView) bindings[2]
            , (YSTextview) bindings[3]
            );
        this.lessonButton.setTag(null);
        // Slot 0 always holds the root of the mapped hierarchy.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, and it is inside the 0x7 mask, so the next pass rebinds the
                // button.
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
        // Only id 34 is accepted; every other id makes this return false and is ignored.
        if (34 == variableId) {
            setQvm((SentenceViewModel3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable SentenceViewModel3 Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            // Bit 0x2 makes the next pass read buttonState from the new model and move the
            // LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only LiveData slot, so any other localFieldId yields false.
        switch (localFieldId) {
            case 0 :
                return onButtonStateChanged((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChanged(MutableLiveData<ButtonState> LQvmButtonState, int fieldId) {
        // Setting 0x1 and returning true makes the framework schedule a rebind when the watched
        // value changes.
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
        // The flags are taken and reset atomically, so a bit set during the pass triggers another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ButtonState> qvmButtonState = null;
        SentenceViewModel3 qvm = this.qvm;
        ButtonState qvmButtonStateGetValue = null;

        // 0x7 is 0x1 | 0x2 | 0x4, which is every flag, so any pending change, however small,
        // reruns this whole block.
        if ((dirtyFlags & 0x7L) != 0) {

                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Passing null here, when qvm or its LiveData is absent, drops any earlier
                // registration at slot 0.
                updateLiveDataRegistration(0, qvmButtonState);

                if ((dirtyFlags & 0x7L) != 0) {

                        // read qvm.buttonState.getValue()
                        qvmButtonStateGetValue = (qvmButtonState != null) ? qvmButtonState.getValue() : null;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives null when no view-model, LiveData or value is present.
            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qvmButtonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
