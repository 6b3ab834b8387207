/*
 * Binds a word-order question layout to a WordOrderViewModel and a SentenceOptionAdapter. The view
 * model's button-state LiveData sets the LessonButton state, and the adapter is attached to the
 * RecyclerView, both through BindingAdapters. The constructor maps nine slots, passes them to the
 * superclass, clears the tags on the tagged views and calls invalidateAll. setQvm, setAdapter and
 * LiveData changes each mark a bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock and redoes only the updates whose mask matches.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.PowerFlowLayout;

public class QuestionLayoutBinding extends Q2004FragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 0, 1 and 2 (the frame layout, the RecyclerView and the button) are located by tag
     * instead and are not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.scroll_view, 3);
        viewsWithIds.put(R.id.main_c,4);
        viewsWithIds.put(cn.smssdk.R.id.title, 5);
        viewsWithIds.put(R.id.sentence, 6);
        viewsWithIds.put(R.id.gradient, 7);
        viewsWithIds.put(R.id.main, 8);
    }
    /**
     * Bit 0x1 means the button-state LiveData changed, 0x2 means qvm was replaced, 0x4 means the
     * adapter was replaced, and 0x8 means a full rebind. The all-ones start value is replaced by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public QuestionLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private QuestionLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (LessonButton) bindings[2]
            , (GradientLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (PowerFlowLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags on the three views mapped by tag.
        this.frameLayout.setTag(null);
        this.lessonButton.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xb and 0xc, so a full rebind updates both the button
                // and the adapter.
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
        // Ids other than these two return false.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.WordOrderViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.SentenceOptionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.WordOrderViewModel qvm) {
        this.qvm = qvm;
        // 0x2 matches only mask 0xb, so a new qvm refreshes the button state but does not attach
        // the adapter again.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.SentenceOptionAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // 0x4 matches only mask 0xc, so the button-state LiveData is not read again.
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
     * Flags 0x1 and returns true for fieldId 0 only. Other ids return false and cause no rebind.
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
            // Read and zeroed together, so a bit set concurrently is left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.state.ButtonState buttonStateValue = null;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.quiz.viewmodel.WordOrderViewModel qvm = this.qvm;
        app.lesson.adapter3.SentenceOptionAdapter adapter = this.adapter;

        if ((dirtyFlags & 0xbL) != 0) {

                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
            // Null unregisters any LiveData observed before, so a cleared or replaced qvm stops
            // driving rebinds.
            updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    buttonStateValue = qvmButtonState.getValue();
                }
        }

        // Example: a LiveData update gives flags 0x1. Then 0x1 & 0xb is nonzero but 0x1 & 0xc is
        // 0, so only the button is updated.
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setQuestionButtonState(this.lessonButton, buttonStateValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null adapter is passed to BindingAdapters.setAdapter as it is.
            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
