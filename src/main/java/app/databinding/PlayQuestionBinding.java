/*
 * Binds a question screen's view model and option adapter to its views. The lesson button follows
 * the view model's button-state LiveData, the recycler view gets the adapter, and a text view
 * shows the title. Setters and the LiveData listener only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings later snapshots and clears those bits and touches only the views whose
 * mask overlaps them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

import app.data.state.ButtonState;
import app.quiz.viewmodel.ChoiceQuestionViewModel2;
import app.lesson.adapter3.OptionAdapter;

public class PlayQuestionBinding extends FragmentQ58Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are absent here because those views are reached through their layout tags;
        // they are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.question_title, 5);
        sViewsWithIds.put(R.id.play_btn, 6);
        sViewsWithIds.put(R.id.play_btn_icon, 7);
        sViewsWithIds.put(R.id.slow_play_btn, 8);
        sViewsWithIds.put(R.id.slow_play_btn_icon, 9);
        sViewsWithIds.put(R.id.gradient, 10);
    }

    public PlayQuestionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PlayQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching the single LiveData slot 0 used in
        // executeBindings.
        super(bindingComponent, root, 1
                , (LessonButton) bindings[3]
                , (GradientLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[0]
                , (SemiSquareButton) bindings[6]
                , (NoRippleAudioButton) bindings[7]
                , (YSTextview) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (SemiSquareButton) bindings[8]
                , (NoRippleAudioButton) bindings[9]
                , (YSTextview) bindings[1]
        );
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        this.recyclerView.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 stands for a full rebind, and every mask in executeBindings (0xb, 0xa, 0xc)
            // contains it, so all three views are refreshed.
            mDirtyFlags = 0x8L;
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
        // Ids 34 and 1 route to the two setters; any other id returns false so the caller knows
        // this binding ignored it.
        if (34 == variableId) {
            setQvm((ChoiceQuestionViewModel2) variable);
        }
        else if (1 == variableId) {
            setAdapter((OptionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable ChoiceQuestionViewModel2 Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        // The views are updated later by executeBindings, not here. Setting the view model
        // re-reads both its button state and its title, because masks 0xb and 0xa both include
        // 0x2.
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable OptionAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        // Only the adapter mask 0xc contains 0x4, so a new adapter leaves the title and the button
        // untouched.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the button-state LiveData registered in executeBindings; no other slot
                // is used.
                return onButtonStateChanged((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChanged(MutableLiveData<ButtonState> qvm_buttonState, int fieldId) {
        switch (fieldId) {
            // Returning true makes the library schedule a rebind. The 0x1 bit then falls inside
            // mask 0xb, so the lesson button is re-read and updated.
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
            // Reading and clearing under the lock means bits set by a setter during this pass are
            // kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ButtonState> qvmButtonState = null;
        ButtonState qvmButtonStateValue = null;
        ChoiceQuestionViewModel2 qvm = this.qvm;
        OptionAdapter adapter = this.adapter;
        java.lang.String qvmTitle = null;

        if ((dirtyFlags & 0xbL) != 0) {

                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Runs even when qvm is null, so clearing the view model also drops the observer
                // on the old LiveData.
                updateLiveDataRegistration(0, qvmButtonState);

                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateValue = qvmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                if (qvm != null) {
                    // read qvm.title
                    qvmTitle = qvm.getTitle();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: a LiveData change sets 0x1. 0x1 & 0xb is nonzero, but 0x1 & 0xa and 0x1 &
            // 0xc are zero, so only this call runs.
            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, qvmTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
