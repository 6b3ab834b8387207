/*
 * Binds a word input screen's thirteen views and drives one of them, the lesson button, from the
 * button state LiveData read off its qvm variable. setQvm sets bit 0x2, a LiveData update sets bit
 * 0x1 through onFieldChange, and invalidateAll sets the full-rebind bit 0x4. Any of the three
 * makes executeBindings re-read the state and apply it again. The other twelve views are only
 * handed to the base binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dorsara.cn.R;

public class LessonPlayBinding extends Q51FragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(cn.smssdk.R.id.title, 3);
        sViewsWithIds.put(R.id.button_layout, 4);
        sViewsWithIds.put(R.id.play_btn, 5);
        sViewsWithIds.put(R.id.play_btn_icon, 6);
        sViewsWithIds.put(R.id.slow_play_btn, 7);
        sViewsWithIds.put(R.id.slow_play_btn_icon, 8);
        sViewsWithIds.put(R.id.gradient, 9);
        sViewsWithIds.put(R.id.input_layout, 10);
        sViewsWithIds.put(R.id.control_layout, 11);
        sViewsWithIds.put(R.id.keyboard_layout, 12);
    }

    public LessonPlayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LessonPlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (the lesson button) and slot 0 (the root, passed as main) are found by layout
        // tags, and the rest by id. The 1 before them reserves the single observed-field slot.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.dorsara.cn.widget.GradientLayout) bindings[9]
            , (com.dorsara.cn.widget.keyboard.KeyboardlessEditText) bindings[10]
            , (com.dorsara.cn.widget.keyboard.KeyboardFlowLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[5]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[7]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[8]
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
        // 34 is the variable id of qvm
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.WordInputViewModel) variable);
        }
        else {
            // Only id 34 is accepted; any other id returns false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.WordInputViewModel Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so setting qvm, even to the same object, re-reads
            // its button state on the next pass.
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
        // A whole-value change (field id 0) sets bit 0x1 and returns true to ask for a rebind; any
        // other field id is ignored.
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
            // Taking a snapshot and zeroing the flags under the lock lets setters on other threads
            // keep adding bits while the views are updated outside the lock, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.quiz.viewmodel.WordInputViewModel qvm = this.qvm;
        app.data.state.ButtonState qvmButtonStateValue = null;

        // 0x7 covers all three bits, so every pass re-reads and reapplies the button state,
        // whatever triggered it. For instance, a LiveData change sets dirtyFlags to 0x1, and 0x1 &
        // 0x7 is 1.
        if ((dirtyFlags & 0x7L) != 0) {



                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // With a null qvm, this registers null under field slot 0, which stops observing
                // any LiveData from the previous qvm, and the button is then given a null state.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.value
                    qvmButtonStateValue = qvmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setButtonState(this.lessonButton, qvmButtonStateValue);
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
