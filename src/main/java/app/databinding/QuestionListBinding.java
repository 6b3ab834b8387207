/*
 * Connects a ChoiceViewModel and a KanaOptionAdapter to a question screen. The submit button
 * follows the view model's LiveData button state, and the RecyclerView receives the adapter. Each
 * setter sets its own dirty bit and requests a rebind, and a change in the observed LiveData
 * reaches onFieldChange, which sets bit 0x1. executeBindings snapshots the flags, re-registers the
 * LiveData observer in local field slot 0 when the VM or state is dirty, and applies each value
 * only when a bit in its mask is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;

import app.data.state.ButtonState;
import app.lesson.adapter3.KanaOptionAdapter;
import app.quiz.viewmodel2.ChoiceViewModel;

public class QuestionListBinding extends BaseLetterFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 hold the root, the list and the submit button, which are bound through
        // tags; these ids fill slots 3 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.guide, 4);
        sViewsWithIds.put(R.id.auttonCard, 5);
        sViewsWithIds.put(R.id.audioButton, 6);
    }

    public QuestionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuestionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observed-field slot that the button state
        // LiveData uses.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[6]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[5]
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
        this.submitButton.setTag(null);
        this.main.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both 0xb and 0xc, so a full invalidation reapplies both the
                // button state and the adapter.
                mDirtyFlags = 0x8L;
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
        // Id 33 routes to the view model and id 1 to the adapter; any other id returns false so
        // the caller knows it was not handled.
        if (33 == variableId) {
            setQuestionVM((ChoiceViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((KanaOptionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestionVM(@Nullable ChoiceViewModel QuestionVM) {
        this.mQuestionVM = QuestionVM;
        synchronized(this) {
            // Bit 0x2 reaches only the button-state branch of executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable KanaOptionAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 reaches only the adapter branch.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the slot executeBindings registers for the button state; the raw cast
                // accepts any MutableLiveData.
                return onChangeQuestionVMButtonState((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeQuestionVMButtonState(MutableLiveData<ButtonState> QuestionVMButtonState, int fieldId) {
        // any change of the observed button state marks flag 0 dirty
        if (fieldId == 0) {
            // Returning true tells the base class the change matters, so it schedules a rebind.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        LiveData<ButtonState> questionVMButtonState = null;
        ChoiceViewModel questionVM = mQuestionVM;
        ButtonState questionVMButtonStateValue = null;
        KanaOptionAdapter adapter = mAdapter;

        // 0xb covers the LiveData value, the VM and full invalidation; a new adapter alone (0x4)
        // skips this block.
        if ((dirtyFlags & 0xbL) != 0) {

                if (questionVM != null) {
                    // read questionVM.buttonState
                    questionVMButtonState = questionVM.getButtonState();
                }
            // Runs even when the LiveData is null, so switching to a null VM drops the old
            // observer. Otherwise the previous LiveData would keep marking this binding dirty.
            updateLiveDataRegistration(0, questionVMButtonState);

                // getValue can be null before any value is set, and null is then passed on to
                // setQuestionButtonState.
                if (questionVMButtonState != null) {
                    // read questionVM.buttonState.getValue()
                    questionVMButtonStateValue = questionVMButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setQuestionButtonState(this.submitButton, questionVMButtonStateValue);
        }
        // Example: after setAdapter on a clean binding, dirtyFlags is 0x4; 0x4 & 0xb is 0 and 0x4
        // & 0xc is 4, so only the RecyclerView is updated.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionVM.buttonState
        flag 1 (0x2L): questionVM
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
