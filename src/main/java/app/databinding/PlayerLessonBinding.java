/*
 * Binds a question screen for FragmentQ1001Binding. The button-state LiveData of a
 * WordChoiceViewModel drives actionButton, and an OptionAdapter is attached to recyclerView.
 * setQvm and setAdapter each set their own dirty bit, a LiveData change sets a third and
 * invalidateAll sets a fourth. executeBindings takes and clears all bits under the instance lock,
 * then uses masks so each view is touched only when its inputs changed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class PlayerLessonBinding extends FragmentQ1001Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 12 are found by id. Slots 0 to 2 (frameFirst, recyclerView, actionButton) are
        // found by binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.main_container, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.play_btn, 6);
        sViewsWithIds.put(R.id.play_btn_icon, 7);
        sViewsWithIds.put(R.id.fl_layout, 8);
        sViewsWithIds.put(R.id.bottom_layout, 9);
        sViewsWithIds.put(R.id.gradient, 10);
        sViewsWithIds.put(R.id.dont_know_btn, 11);
        sViewsWithIds.put(R.id.main, 12);
    }

    private long dirtyFlags = -1L;

    public PlayerLessonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PlayerLessonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 1 counts one observed field, the LiveData at local id 0. The casts follow the
            // superclass's parameter order, and each must match the view at its slot.
            super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[9]
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[11]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[8]
            , (com.dorsara.cn.widget.GradientLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
    this.actionButton.setTag(null);
    this.frameFirst.setTag(null);
    this.recyclerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks in executeBindings, 0xb and 0xc, so a full
                // invalidation reapplies the button state and the adapter.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 34 selects the view model and 1 the adapter; other ids return false.
            if (34 == variableId) {
                setQvm((app.quiz.viewmodel.WordChoiceViewModel) variable);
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
    public void setQvm(@Nullable app.quiz.viewmodel.WordChoiceViewModel Qvm) {
        this.mQvm = Qvm;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Property listeners hear about variable 34 before the rebind is scheduled; setAdapter
        // does the same with id 1.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.OptionAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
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
        // LiveData changes arrive with field id 0, once a lifecycle owner is set on the binding,
        // and they mark bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a setter called during the pass sets
        // a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.quiz.viewmodel.WordChoiceViewModel qvm = this.mQvm;
        app.lesson.adapter3.OptionAdapter adapter = this.mAdapter;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonStateGetValue = null;
        app.data.state.ButtonState qvmButtonStateValue = null;

        // 0xb covers qvm.buttonState, qvm and invalidateAll. For example, setAdapter alone leaves
        // 0x4, and 0x4 & 0xb is 0, so the LiveData is neither read nor re-registered.
        if ((dirtyFlags & 0xbL) != 0) {


                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonStateGetValue = qvm.getButtonState();
                }
                // Moves the observer at local id 0 to the current LiveData, or removes it when qvm
                // or the LiveData is null.
                updateLiveDataRegistration(0, qvmButtonStateGetValue);


                if (qvmButtonStateGetValue != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateValue = qvmButtonStateGetValue.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Passes null when qvm, its LiveData or the LiveData's value is null.
            BindingAdapters.setQuestionButtonState(this.actionButton, qvmButtonStateValue);
        }
        // 0xc covers adapter and invalidateAll. For example, setQvm alone leaves 0x2, and 0x2 &
        // 0xc is 0, so the RecyclerView keeps its current adapter.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
