/*
 * Binds a sentence-question layout to a view model whose button state drives the lesson button.
 * setQvm, invalidateAll and the LiveData observer set bits 0x2, 0x4 and 0x1 in mDirtyFlags.
 * executeBindings takes a snapshot of the bits and, when any are set, re-reads the state and
 * applies it. All other views are only gathered into the base class fields for use elsewhere.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class WordGradientBinding extends Q26Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Unbound views take slots 2 to 7; slot 0 is the frame root and slot 1 the lesson button.
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(cn.smssdk.R.id.title, 3);
        sViewsWithIds.put(R.id.word_layout, 4);
        sViewsWithIds.put(R.id.fl_layout, 5);
        sViewsWithIds.put(R.id.gradient, 6);
        sViewsWithIds.put(R.id.main, 7);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public WordGradientBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.quiz.viewmodel.SentenceQuestionViewModel2 qvm = this.qvm;
        app.data.state.ButtonState qvmButtonStateValue = null;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;

        // 0x7 is 0x4|0x2|0x1, every bit this binding uses, so any pending change re-reads the
        // button state.
        if ((dirtyFlags & 0x7L) != 0) {


                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
            // Moves the slot-0 observer to the current qvm's LiveData, or to null when qvm is
            // null, in which case the button receives null.
            updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateValue = qvmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateValue);
        }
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
        // 34 selects setQvm; any other id returns false.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.SentenceQuestionViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.SentenceQuestionViewModel2 Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the only mask tested is 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        switch (localFieldId) {
            case 0 :
                return onChangeQvmButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQvmButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> QvmButtonState, int fieldId) {
        // fieldId 0 signals a new LiveData value and schedules the button re-apply through bit
        // 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private WordGradientBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field; the slot order differs from the base constructor's parameter order,
        // which takes the lesson button from slot 1 and the main layout from slot 7.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[5]
            , (com.dorsara.cn.widget.GradientLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.WordLayout) bindings[4]
            );
        // Only the lesson button and the root carried binding tags, so only these two are cleared.
        this.lessonButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
