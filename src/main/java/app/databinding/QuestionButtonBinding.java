/*
 * Binds a multiple-choice question layout to a ChoiceViewModel and a KanaOptionAdapter2. The view
 * model's button-state LiveData drives the LessonButton, its options feed the RecyclerView, and
 * the adapter is attached to that RecyclerView, all through BindingAdapters. Setters and LiveData
 * changes mark separate bits in mDirtyFlags and request a rebind, so executeBindings can redo only
 * what changed. Each pass takes and clears the flags under the lock and registers the button-state
 * LiveData again as observed field 0. It then applies the button state, the adapter and the
 * options, in that order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;

public class QuestionButtonBinding extends TalraRiaQ5FragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 0, 1 and 2 (the main layout, the RecyclerView and the button) are found by tag and so
     * are absent here.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.scroll_view, 3);
        viewsWithIds.put(R.id.guide, 4);
        viewsWithIds.put(R.id.auttonCard, 5);
        viewsWithIds.put(R.id.audioButton, 6);
    }
    /**
     * Bit 0x1 means the button-state LiveData changed, 0x2 means questionVM was replaced, 0x4
     * means the adapter was replaced, and 0x8 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public QuestionButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private QuestionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NoRippleAudioButton) bindings[6]
            , (SemiSquareButton) bindings[5]
            , (LessonButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask executeBindings tests (0xb, 0xa and 0xc), so this one
                // bit triggers all three updates.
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
        // Two ids are accepted; any other id returns false.
        if (33 == variableId) {
            setQuestionVM((app.privador.viewmodel.ChoiceViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.KanaOptionAdapter2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestionVM(@Nullable app.privador.viewmodel.ChoiceViewModel QuestionVM) {
        this.questionVM = QuestionVM;
        synchronized(this) {
            // 0x2 lies in both masks 0xb and 0xa, so the next pass reads both the options and
            // buttonState again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.KanaOptionAdapter2 Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // 0x4 lies only in mask 0xc, so a new adapter is attached without reading the view
            // model again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onButtonStateChange((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 flags 0x1 and returns true; other field ids are ignored.
     */
    private boolean onButtonStateChange(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> ButtonState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
            // Snapshot and reset share one lock, so bits set during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.state.ButtonState buttonStateValue = null;
        java.util.List questionVMOptions = null;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> questionVMButtonState = null;
        app.privador.viewmodel.ChoiceViewModel questionVM = this.questionVM;
        app.lesson.adapter3.KanaOptionAdapter2 adapter = this.adapter;

        if ((dirtyFlags & 0xbL) != 0) {

                // Options are read only when questionVM changed or a full rebind is due. A
                // button-state change alone (0x1) skips this read.
                if ((dirtyFlags & 0xaL) != 0 && questionVM != null) {
                    // read questionVM.options
                    questionVMOptions = questionVM.getOptions();
                }
                if (questionVM != null) {
                    // read questionVM.buttonState
                    questionVMButtonState = questionVM.getButtonState();
                }
            // Null clears any earlier registration, so an old view model's LiveData no longer
            // triggers rebinds.
            updateLiveDataRegistration(0, questionVMButtonState);


                if (questionVMButtonState != null) {
                    buttonStateValue = questionVMButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setQuestionButtonState(this.lessonButton, buttonStateValue);
        }
        // Example: after setAdapter alone the flags are 0x4. Since 0x4 & 0xb and 0x4 & 0xa are
        // both 0, only this call runs.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
        // Runs after the adapter call, so on a full rebind the adapter is attached before the
        // options are applied. A null questionVM passes null options.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setKanaOptions(this.recyclerView, questionVMOptions);
        }
    }
    /* flag mapping
        flag 0 (0x1L): questionVM.buttonState
        flag 1 (0x2L): questionVM
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
