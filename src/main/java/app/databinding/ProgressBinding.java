/*
 * Binds the reading quiz screen and keeps its progress bar in step with two LiveData integers,
 * current and total progress, taken from a ReadingQuizViewModel. setVm stores the model, raises
 * flag 0x4 and schedules a rebind. A change in either LiveData arrives through onFieldChange,
 * which raises 0x1 or 0x2. executeBindings takes and clears the flags under the lock, re-reads
 * both LiveData from the model, re-registers observers on them and passes their values to
 * BindingAdapters.setProgress. The constructor's invalidateAll sets 0x8, so the first pass runs
 * even before a model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.reading.quiz.ReadingQuizViewModel;

import com.dorsara.cn.R;

public class ProgressBinding extends ActivityReadingQuizBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.question_container, 3);
        sViewsWithIds.put(R.id.progress_mask, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProgressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, progress bar, header, question container and mask.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots, which updateLiveDataRegistration uses as 0 for
        // curProgress and 1 for totalProgress.
        super(bindingComponent, root, 2
            , (com.dorsara.cn.widget.HeaderBar) bindings[2]
            , (com.dorsara.cn.widget.CustomProgressBar) bindings[1]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // progressBar is the view executeBindings updates; its tag is cleared along with the
        // root's after mapping.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no data source; it forces one full pass.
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
        // Id 44 is the same one setVm passes to notifyPropertyChanged.
        if (44 == variableId) {
            setVm((ReadingQuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ReadingQuizViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // OR-ing keeps any flags already raised by LiveData changes that are still waiting for
            // a pass.
            mDirtyFlags |= 0x4L;
        }
        // Tells anything observing this binding that the vm property changed.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 and 1 pick the two
        // LiveData and any other slot is ignored.
        switch (localFieldId) {
            case 0 : {
                return onCurProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 1 : {
                return onTotalProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onCurProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurProgress, int fieldId) {
        // Only fieldId 0 raises the flag and returns true, so the change counts as needing a
        // rebind; other ids return false and leave the flags unchanged.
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
    private boolean onTotalProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> vmTotalProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets a
        // fresh flag for a later pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> vmCurProgress = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmTotalProgress = null;
        java.lang.Integer objVmTotalProgressGetValue = null;
        ReadingQuizViewModel vm = this.vm;
        java.lang.Integer objVmCurProgressGetValue = null;

        // The mask 0xf covers all four flags, so any of them, for example only 0x2 after the total
        // changes, re-reads both values.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.curProgress
                    vmCurProgress = vm.getCurProgress();
                    // read vm.totalProgress
                    vmTotalProgress = vm.getTotalProgress();
                }
                // Called even when vm is null; a null LiveData drops the old observer, so a
                // replaced or cleared model stops feeding this binding.
                updateLiveDataRegistration(0, vmCurProgress);
                updateLiveDataRegistration(1, vmTotalProgress);


                // A null vm or a LiveData with no value yet leaves the value null, and setProgress
                // receives it as it is.
                if (vmCurProgress != null) {
                    // read vm.curProgress.getValue()
                    objVmCurProgressGetValue = vmCurProgress.getValue();
                }
                if (vmTotalProgress != null) {
                    // read vm.totalProgress.getValue()
                    objVmTotalProgressGetValue = vmTotalProgress.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Uses the same mask as the reads, so the bar is updated on every pass that read
            // anything.
            BindingAdapters.setProgress(this.progressBar, objVmCurProgressGetValue, objVmTotalProgressGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.curProgress
        flag 1 (0x2L): vm.totalProgress
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
