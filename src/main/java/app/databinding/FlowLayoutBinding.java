/*
 * Binds a flow-layout question screen to a SentenceWordsViewModel, whose button-state LiveData
 * sets the LessonButton state through BindingAdapters.setQuestionButtonState. The constructor maps
 * seven view slots, passes most of them to the superclass, keeps the slot-0 FrameLayout as root
 * and calls invalidateAll. setQvm and changes of the observed LiveData set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, reads qvm.getButtonState(),
 * registers it as observed field 0 and applies its value. Every flag access is synchronized on the
 * binding.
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
import com.dorsara.cn.widget.YSTextview;

public class FlowLayoutBinding extends Q40FragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 0 and 1, the root and the button, are not listed here because they are located by
        // tag.
        viewsWithIds.put(R.id.scroll_view, 2);
        viewsWithIds.put(cn.smssdk.R.id.title,3);
        viewsWithIds.put(R.id.fl_layout, 4);
        viewsWithIds.put(R.id.gradient, 5);
        viewsWithIds.put(R.id.main, 6);
    }
    /**
     * Bit 0x1 means the button-state LiveData changed, 0x2 means qvm was replaced, and 0x4 means a
     * full rebind from invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout root;

    public FlowLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private FlowLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LessonButton) bindings[1]
            , (PowerFlowLayout) bindings[4]
            , (GradientLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (YSTextview) bindings[3]
            );
        // Removes the tags that were used to find the button and the root during mapping.
        this.lessonButton.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 test in executeBindings, so the first pass handles the
                // button state even before any qvm is set.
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
        // Unknown ids return false and leave this binding unchanged.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.SentenceWordsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.SentenceWordsViewModel qvm) {
        this.qvm = qvm;
        synchronized(this) {
            // 0x2 is within the 0x7 mask, so the next pass fetches buttonState from the new qvm
            // and moves the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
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
     * Returns true only for fieldId 0, after flagging 0x1. The caller uses that return value to
     * decide whether to rebind.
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
            // Reading and zeroing in one synchronized block keeps any bits set concurrently for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.state.ButtonState qvmButtonStateValue = null;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.quiz.viewmodel.SentenceWordsViewModel qvm = this.qvm;

        if ((dirtyFlags & 0x7L) != 0) {

                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
            // Passing null when qvm is absent drops observation of any LiveData registered
            // earlier.
            updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    qvmButtonStateValue = qvmButtonState.getValue();
                }
        }

        // Example: a LiveData update sets only 0x1, and 0x1 & 0x7 is nonzero, so the button
        // receives the new value.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): null
    flag mapping end*/
}
