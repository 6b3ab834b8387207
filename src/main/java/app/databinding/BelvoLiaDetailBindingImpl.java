/*
 * Binds a detail screen's views to a ButtonStateViewModel so that lessonButton shows the model's
 * current ButtonState. The constructor maps the inflated tree into a 27-slot array, hands typed
 * views to FragmentQ3025Binding and schedules a full rebind. setVm and LiveData change callbacks
 * only set bits in mDirtyFlags. executeBindings later consumes those bits, re-registers the
 * LiveData observer and pushes its value through BindingAdapters.setButtonState. Every read and
 * write of the flags holds this binding's monitor, so a setter running during a rebind cannot lose
 * its bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class BelvoLiaDetailBindingImpl extends FragmentQ3025Binding  {

    /**
     * No included layouts exist here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the bindings array.
        // Slots 0 and 1 are found through layout tags instead, which is why these indices run from
        // 2 to 26, one below the 27 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.page_container, 3);
        sViewsWithIds.put(R.id.component_main, 4);
        sViewsWithIds.put(R.id.c_title, 5);
        sViewsWithIds.put(R.id.c_meading_title, 6);
        sViewsWithIds.put(R.id.c_meaning, 7);
        sViewsWithIds.put(R.id.main, 8);
        // This one entry takes its id from cn.smssdk.R, not from com.dorsara.cn.R, so the view is
        // found only if the layout uses that same id value.
        sViewsWithIds.put(cn.smssdk.R.id.title, 9);
        sViewsWithIds.put(R.id.btn_speaker, 10);
        sViewsWithIds.put(R.id.word_audio, 11);
        sViewsWithIds.put(R.id.pron, 12);
        sViewsWithIds.put(R.id.info_layout, 13);
        sViewsWithIds.put(R.id.sub_pron, 14);
        sViewsWithIds.put(R.id.meading_title, 15);
        sViewsWithIds.put(R.id.meaning, 16);
        sViewsWithIds.put(R.id.component_container_btn, 17);
        sViewsWithIds.put(R.id.sentence_title, 18);
        sViewsWithIds.put(R.id.expand, 19);
        sViewsWithIds.put(R.id.arrow_icon, 20);
        sViewsWithIds.put(R.id.component_layout, 21);
        sViewsWithIds.put(R.id.single_c, 22);
        sViewsWithIds.put(R.id.single_c_expand, 23);
        sViewsWithIds.put(R.id.mutiple_c, 24);
        sViewsWithIds.put(R.id.mutiple_c_expand, 25);
        sViewsWithIds.put(R.id.gradient, 26);
    }

    /**
     * mapBindings walks root once and fills 27 slots with views; the private constructor then
     * casts them.
     */
    public BelvoLiaDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Passes each slot to the superclass in the order of its fields. The 1 is the count of
     * observable local fields, used only by the buttonState LiveData under local id 0.
     */
    private BelvoLiaDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.dorsara.cn.widget.MotherLocaleTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[19]
            , (com.dorsara.cn.widget.GradientLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.dorsara.cn.ui.belvolia.view.MutipleWordComponentView) bindings[24]
            , (com.dorsara.cn.ui.belvolia.view.MutipleWordComponentExpandView) bindings[25]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (com.dorsara.cn.ui.belvolia.view.SingleWordComponentView) bindings[22]
            , (com.dorsara.cn.ui.belvolia.view.SingleWordComponentExpandView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (com.dorsara.cn.widget.MotherLocaleTextView) bindings[9]
            , (com.dorsara.cn.widget.AudioButton) bindings[11]
            );
        // The tags on these two views served only as markers for mapBindings; clearing them frees
        // the views' tags for other use.
        this.frameFirst.setTag(null);
        this.lessonButton.setTag(null);
        // setRootTag ties root back to this binding, and invalidateAll then schedules the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x4 rather than OR-ing replaces the all-ones starting value. The next
     * executeBindings then treats every input as changed, since 0x4 falls inside the 0x7 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or LiveData change until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 44 is accepted; any other id returns false so the caller knows this binding
     * has no such variable. A non-null object of another type under id 44 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setVm((app.quiz.viewmodel.ButtonStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, announces id 44 to property listeners and requests a rebind; the model's
     * LiveData is not read until executeBindings.
     */
    @Override
    public void setVm(@Nullable app.quiz.viewmodel.ButtonStateViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Local field 0 is the buttonState LiveData registered in executeBindings. Returning true
     * makes the base class schedule a rebind; unknown local ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onButtonStateChanged((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other fieldId leaves the flags alone and
     * causes no rebind.
     */
    private boolean onButtonStateChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> vmButtonState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: after setVm, dirtyFlags is 0x2, and 0x2 & 0x7 = 2, so the model is re-read and the
     * button updated. After a LiveData change only 0x1 is set, and 0x1 & 0x7 = 1 takes the same
     * path.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step. A change arriving mid-pass then sets fresh bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.state.ButtonState vmButtonStateVmGetButtonStateNull = null;
        androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> vmButtonState = null;
        // Reading the field once keeps the whole pass on one model, even if setVm runs meanwhile.
        app.quiz.viewmodel.ButtonStateViewModel vm = this.vm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.buttonState
                    vmButtonState = vm.getButtonState();
                }
                // This runs even when vmButtonState is null, so clearing or replacing vm also
                // moves or drops the observer on the old LiveData. Updates arrive only while the
                // binding has a lifecycle owner.
                updateLiveDataRegistration(0, vmButtonState);


                if (vmButtonState != null) {
                    // read vm.buttonState.getValue()
                    vmButtonStateVmGetButtonStateNull = vmButtonState.getValue();
                }
        }
        // Mask 0x7 = 0x1 | 0x2 | 0x4. setButtonState may receive null if vm, the LiveData or its
        // value is null.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setButtonState(this.lessonButton, vmButtonStateVmGetButtonStateNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.buttonState
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
