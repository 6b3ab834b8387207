/*
 * Binds the question screen's progress bar to a lesson view model's two integer LiveData values.
 * setVm stores the view model and marks it dirty. executeBindings then takes and clears the dirty
 * bits under a lock, re-registers observers on curProgress and totalProgress, reads both values
 * and passes them to BindingAdapters.setProgress. When either LiveData changes, onFieldChange sets
 * that value's bit and a new pass is requested. This way the bar follows the view model until vm
 * is replaced or set to null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.privador.viewmodel.LessonViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CustomProgressBar;
import com.dorsara.cn.widget.HeaderBar;

public class QuestionProgressBinding extends BaseLessonBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no entry because the progress bar carries a binding expression, so
        // mapBindings finds it by its binding tag rather than by id.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.question_container, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public QuestionProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }
    private QuestionProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: local field 0 is curProgress and 1 is
        // totalProgress. These match the updateLiveDataRegistration calls and the switch in
        // onFieldChange.
        super(bindingComponent, root, 2
        , (HeaderBar) bindings[2]
        , (CustomProgressBar) bindings[1]
        , (FrameLayout) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag that mapBindings used to find the progress bar.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, but executeBindings tests the whole 0xf mask, so this still
                // forces a full pass.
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

    /**
     * Sets the variable value
     *
     * @param variableId id of the variable
     * @param variable   variable value
     * @return true if variableId is the id of the vm property
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the generated property id of vm
        if (44 == variableId) {
            setVm((LessonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LessonViewModel vm) {
        this.vm = vm;
        synchronized(this) {
            // Bit 2 marks vm dirty, so the next pass re-reads both LiveData objects from the new
            // view model.
            mDirtyFlags |= 0x4L;
        }
        // 44 is the same vm property id that setVariable checks, so listeners on this binding
        // learn of the change.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 and 1 are the local field slots given to updateLiveDataRegistration, and any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onCurProgressChanged((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onTotalProgressChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onCurProgressChanged(MutableLiveData<Integer> CurProgress, int fieldId) {
        // Only fieldId 0 counts here, and returning true makes ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTotalProgressChanged(MutableLiveData<Integer> TotalProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // mDirtyFlags is copied and zeroed under the lock, so a change arriving during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LessonViewModel vm = this.vm;
        LiveData<Integer> vmCurProgress = null;
        Integer vmCurProgressGet = null;
        LiveData<Integer> vmTotalProgress = null;
        Integer vmTotalProgressGet = null;
        Integer bindingVmTotalProgress = null;
        // All four bits lead to the same work. For example, a totalProgress change alone (0x2)
        // still re-reads curProgress as well.
        if ((dirtyFlags & 0xfL) != 0) {

                if (vm != null) {
                    // read vm.curProgress
                    vmCurProgress = vm.getCurProgress();
                    // read vm.totalProgress
                    vmTotalProgress = vm.getTotalProgress();
                }
                // When vm is null these calls pass null, which drops any observer left on the
                // previous view model's LiveData, and both values below become null.
                updateLiveDataRegistration(0, vmCurProgress);
                updateLiveDataRegistration(1, vmTotalProgress);

                // read vm.curProgress.getValue()
                vmCurProgressGet = vmCurProgress != null ? vmCurProgress.getValue() : null;

                // read vm.totalProgress.getValue()
                vmTotalProgressGet = vmTotalProgress != null ? vmTotalProgress.getValue() : null;
                bindingVmTotalProgress = vmTotalProgressGet;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs on every pass with the values as read, which includes null for either one when
            // vm or a LiveData value is absent.
            BindingAdapters.setProgress(this.progressBar, vmCurProgressGet, bindingVmTotalProgress);
        }
    }
    /* flag mapping
        flag 0 (0x1L): curProgress
        flag 1 (0x2L): totalProgress
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
