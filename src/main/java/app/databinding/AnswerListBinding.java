/*
 * Binds the action button of a question screen to the button-state LiveData of a
 * ButtonStateViewModel. setVm stores the model and marks a dirty bit, and a change in the LiveData
 * marks another bit. executeBindings later reads the current state and passes it to
 * BindingAdapters.setQuestionButtonState for lessonButton. Every write to dirtyFlags is made under
 * the instance lock. The constructor's invalidateAll forces the first full pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class AnswerListBinding extends FragmentQ3015Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 10 are found by view id. Slots 0 and 1 are absent here, so mapBindings finds
        // those views by their binding tags instead.
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.main, 3);
        sViewsWithIds.put(cn.smssdk.R.id.title, 4);
        sViewsWithIds.put(R.id.question, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.not_sure_layout, 7);
        sViewsWithIds.put(R.id.dont_know_btn, 8);
        sViewsWithIds.put(R.id.gradient, 9);
        sViewsWithIds.put(R.id.answer_container, 10);
    }

    private long dirtyFlags = -1L;

    public AnswerListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array and must exceed the highest slot index used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AnswerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 1 counts the observed fields: the button-state LiveData at local id 0. Each cast
            // must match the view at its slot, or construction fails with ClassCastException.
            super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.dorsara.cn.widget.GradientLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            );
    // Clears the binding tags that mapBindings used to find these two views.
    this.frameLayout.setTag(null);
    this.lessonButton.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 lies inside the 0x7 mask in executeBindings,
                // so any bits dropped here are covered by the full rebind.
                dirtyFlags = 0x4L;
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
            // 44 is the id this binding uses for vm; any other id returns false and stores
            // nothing.
            if (44 == variableId) {
                setVm((app.quiz.viewmodel.ButtonStateViewModel) variable);
            }
            else {
                variableSet = false;
            }
        
        return variableSet;
    }

    @Override
    public void setVm(@Nullable app.quiz.viewmodel.ButtonStateViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> VmButtonState, int fieldId) {
        // LiveData changes arrive with field id 0, and only once a lifecycle owner is set on the
        // binding. They set bit 0x1; for example, dirtyFlags 0x0 becomes 0x1, which lies inside
        // 0x7.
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
        // Reading and clearing together under the lock means a change that arrives during the pass
        // sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.quiz.viewmodel.ButtonStateViewModel vm = this.vm;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> vmButtonStateGetValue = null;
        app.data.state.ButtonState vmButtonStateValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.buttonState
                    vmButtonStateGetValue = vm.getButtonState();
                }
                // Moves the observer at local id 0 to the LiveData just read, or drops it when vm
                // or the LiveData is null, so later changes reach onFieldChange.
                updateLiveDataRegistration(0, vmButtonStateGetValue);


                if (vmButtonStateGetValue != null) {
                    // read vm.buttonState.getValue()
                    vmButtonStateValue = vmButtonStateGetValue.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The state passed is null when vm, its LiveData or the LiveData's value is null. For
            // example, setVm(null) sets 0x2, and this call then receives null.
            BindingAdapters.setQuestionButtonState(this.lessonButton, vmButtonStateValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.buttonState
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
