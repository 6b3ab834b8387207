/*
 * Binds a ChoiceViewModel (qvm) and an OptionAdapter (adapter) to a FragmentQ17Binding layout: the
 * LessonButton follows qvm's button-state LiveData and the RecyclerView receives the adapter. Each
 * setter and the LiveData observer set their own bit in mDirtyFlags and request a rebind.
 * executeBindings takes the bits and, through the masks 0xb and 0xc, updates only the views whose
 * inputs changed, so a new adapter does not touch the button and a new view model does not touch
 * the list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lesson.adapter3.OptionAdapter;
import app.quiz.viewmodel.ChoiceViewModel;

import com.dorsara.cn.R;

public class PlayBinding extends FragmentQ17Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 3 to 11; the tagged views hold 0 (root FrameLayout), 1 (RecyclerView) and 2
     * (LessonButton).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.main_container, 4);
        sViewsWithIds.put(cn.smssdk.R.id.title, 5);
        sViewsWithIds.put(R.id.play_btn_holder, 6);
        sViewsWithIds.put(R.id.play_btn, 7);
        sViewsWithIds.put(R.id.play_btn_icon, 8);
        sViewsWithIds.put(R.id.fl_layout, 9);
        sViewsWithIds.put(R.id.gradient, 10);
        sViewsWithIds.put(R.id.main, 11);
    }

    /**
     * Slot 0 is kept here because it is not among the arguments passed to the base constructor,
     * yet its tag still has to be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mRoot;

    public PlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = 3 tagged views + 9 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[9]
            , (com.dorsara.cn.widget.GradientLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            );
        this.lessonButton.setTag(null);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With an adapter variable the invalidate bit moves up to 0x8, which both masks
                // 0xb and 0xc contain.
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
        // Two variable ids are recognised, 34 for qvm and 1 for adapter; anything else returns
        // false.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.ChoiceViewModel) variable);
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
    public void setQvm(@Nullable app.quiz.viewmodel.ChoiceViewModel Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.OptionAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            // Bit 0x4 belongs to the adapter; it is outside 0xb, so only the RecyclerView is bound
            // again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onButtonStateChanged((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 for field id 0 only, and the true result lets the base class request the
     * rebind.
     */
    private boolean onButtonStateChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> ScqvmButtonState, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChoiceViewModel qvm = this.qvm;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        // The adapter is a plain variable that is not observed, so only setAdapter or
        // invalidateAll changes what the RecyclerView gets.
        OptionAdapter adapter = this.adapter;
        app.data.state.ButtonState qvmButtonStateGetValue = null;

        // 0xb is bits 0x1, 0x2 and 0x8: for example, a LiveData change (0x1) or a new qvm (0x2)
        // reads the state again, while 0x4 & 0xb = 0.
        if ((dirtyFlags & 0xbL) != 0) {



                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Registers slot 0 again on the LiveData the current qvm returns, or clears it
                // when qvm is null.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
        // 0xc is 0x4 | 0x8: only a new adapter or a full invalidate binds the list again, so
        // button-state updates leave it alone.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
