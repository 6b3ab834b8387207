/*
 * Binds a layout whose only bound view is the lesson button, styled from the view model's LiveData
 * button state. The RecyclerView, cover, progress bar and the other views are only located by id
 * and handed to the parent binding class. setVm or a change in the LiveData sets a dirty bit and
 * requests a rebind. executeBindings then rereads the state and applies it to the button.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class PracticeFooterBinding extends DifficultWordsListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.void_cover, 3);
        sViewsWithIds.put(R.id.no_word_icon, 4);
        sViewsWithIds.put(R.id.no_word_title, 5);
        sViewsWithIds.put(R.id.bottom_gradient, 6);
        sViewsWithIds.put(R.id.setting_btn, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }
    private long mDirtyFlags = -1L;


    @Override
    public void setVm(@Nullable app.course.download.WordReviewViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks a new view model; 44 is the variable id that setVariable maps to this
            // setter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public PracticeFooterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the bound lesson button at 1 (found by its tag), and the
        // id-only views at 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PracticeFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the button-state LiveData at field 0.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.GradientLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[8]
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dorsara.cn.widget.DorsaRaCardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Only the root and the lesson button carry binding tags, so only those two are cleared.
        this.frameLayout.setTag(null);
        this.lessonButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit 0x4 lies inside the 0x7 mask of executeBindings, so the
                // first pass applies the button state.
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
        if (44 == variableId) {
            setVm((app.course.download.WordReviewViewModel) variable);
        }
        else {
            // Any id other than 44 is rejected and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onButtonStateChanged((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> VmButtonState, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, so a rebind is scheduled; other ids report
            // no change.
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
            // Flags are snapshotted and cleared under the lock, so bits set during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.course.download.WordReviewViewModel vm = mVm;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> vmButtonState = null;
        app.data.state.ButtonState vmButtonStateGetValue = null;

        // Mask 0x7 covers every bit, so any pending change (a new VM, a new state value or a full
        // pass) rereads the state; a null VM or an empty LiveData passes null to setButtonState.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.buttonState
                    vmButtonState = vm.getButtonState();
                }
                // Registers the LiveData as local field 0, replacing any earlier registration, so
                // a later value change comes back through onFieldChange.
                updateLiveDataRegistration(0, vmButtonState);


                if (vmButtonState != null) {
                    // read vm.buttonState.getValue()
                    vmButtonStateGetValue = vmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setButtonState(this.lessonButton, vmButtonStateGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.buttonState
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
