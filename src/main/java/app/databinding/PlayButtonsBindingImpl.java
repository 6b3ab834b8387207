/*
 * Binds a ChoiceQuestionViewModel and an OptionAdapter to a layout holding a lesson button and a
 * RecyclerView. The buttonState LiveData sets the button state, and the adapter is attached to the
 * list. The setters and the LiveData observer each mark a bit in mDirtyFlags and request a rebind.
 * executeBindings then clears the bits and tests mask 0xb for the button and 0xc for the list, so
 * a new adapter and a new view model are applied independently. invalidateAll's bit 0x8 lies in
 * both masks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class PlayButtonsBindingImpl extends Q15Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 9 come from these ids. Slots 0 to 2, the root, the RecyclerView and the
        // lesson button, are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(cn.smssdk.R.id.title, 4);
        sViewsWithIds.put(R.id.play_btn, 5);
        sViewsWithIds.put(R.id.play_btn_icon, 6);
        sViewsWithIds.put(R.id.slow_play_btn, 7);
        sViewsWithIds.put(R.id.slow_play_btn_icon, 8);
        sViewsWithIds.put(R.id.gradient, 9);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public PlayButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 covers slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PlayButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, so
        // slot 2 comes first.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (com.dorsara.cn.widget.GradientLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[5]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[7]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[8]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            );
        // Clears the tags that mapBindings relied on, then requests a full first bind.
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both 0xb and 0xc, so both targets are bound.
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
        // Any id other than 34 or 1 returns false. Both casts are unchecked, so a value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        // variable ids: 34 = qvm, 1 = adapter
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.ChoiceQuestionViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.OptionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.OptionAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.ChoiceQuestionViewModel Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0xb, so a new view model rebinds the button but not the
            // list.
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
        // Only fieldId 0 sets bit 0x1; other ids return false and change nothing.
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
        // Takes and clears the flags under the setters' lock, so later changes are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.quiz.viewmodel.ChoiceQuestionViewModel qvm = this.qvm;
        app.lesson.adapter3.OptionAdapter adapter = this.adapter;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.data.state.ButtonState qvmButtonStateGetValue = null;

        // 0xb means button state, qvm or a full refresh. Example: setAdapter alone gives 0x4, and
        // 0x4 & 0xb is 0, so this block and its LiveData registration are skipped and the current
        // observer stays in place.
        if ((dirtyFlags & 0xbL) != 0) {

                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Registering null when qvm is null drops any earlier observer in slot 0.
                updateLiveDataRegistration(0, qvmButtonState);

                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            app.databinding.BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
        // In the setAdapter example, 0x4 & 0xc is nonzero, so only this call runs. A null adapter
        // is passed through as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            app.databinding.BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
