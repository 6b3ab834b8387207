/*
 * Keeps customProgressBar in step with two LiveData integers read from the LessonViewModel in vm.
 * Setting the model, or a change in either LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits, re-registers observers on the current
 * LiveData objects and passes both values to BindingAdapters.setProgress. Access to the bits is
 * guarded by synchronizing on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CustomProgressBar;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.HeartView;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

import app.lesson.quiz.LessonViewModel;

public class QuizProgressBinding extends ShortcutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public QuizProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: indices 2 to 6 come from sViewsWithIds, while 0 and 1 are not in
        // that table and are found through their binding tags.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private QuizProgressBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // A local field count of 2 gives two observer slots: 0 for the current progress and 1 for
        // the total. Each cast must match the view type at that index, or construction throws
        // ClassCastException.
        super(
                bindingComponent,
                root,
                2,
                (YSTextview) bindings[4],
                (HeaderBar) bindings[2],
                (HeartView) bindings[5],
                (CustomProgressBar) bindings[1],
                (YSProgressBar) bindings[6],
                (FragmentContainerView) bindings[3]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        customProgressBar.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit, replacing the initial -1, and requests the first
        // binding pass.
        invalidateAll();
    }

    private boolean onChangeVmCurProgress(MutableLiveData<Integer> VmCurProgress, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id sets nothing and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeVmTotalProgress(MutableLiveData<Integer> VmTotalProgress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 routes to the current
        // progress and 1 to the total.
        switch (localFieldId) {
            case 0
                    :
                return onChangeVmCurProgress((MutableLiveData<Integer>) object, fieldId);
            case 1
                    :
                return onChangeVmTotalProgress((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer vmTotalProgressGetValue = null;
        Integer vmCurProgressGetValue = null;
        LiveData<Integer> vmCurProgress = null;
        LiveData<Integer> vmTotalProgress = null;
        LessonViewModel vm = this.vm;

        // 0xf covers all four bits, so an observer change, setVm or invalidateAll all re-read both
        // values; for example, after invalidateAll the flags are 0x8, and 0x8 & 0xf is 0x8, which
        // is non-zero.
        if ((dirtyFlags & 0xfL) != 0) {
            if (vm != null) {
                // read vm.curProgress
                vmCurProgress = vm.getCurProgress();
                // read vm.totalProgress
                vmTotalProgress = vm.getTotalProgress();
            }
            // When vm is null both registrations receive null, which drops observers left on a
            // previous model's LiveData.
            updateLiveDataRegistration(0, vmCurProgress);
            updateLiveDataRegistration(1, vmTotalProgress);

            // read vm.curProgress.getValue()
            vmCurProgressGetValue = vmCurProgress != null ? vmCurProgress.getValue() : null;
            // read vm.totalProgress.getValue()
            vmTotalProgressGetValue = vmTotalProgress != null ? vmTotalProgress.getValue() : null;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Either value may be null when vm or its LiveData is null, or when the LiveData has
            // no value yet.
            BindingAdapters.setProgress(this.customProgressBar, vmCurProgressGetValue, vmTotalProgressGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 44 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (44 == variableId) {
            setVm((LessonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable LessonViewModel Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        // Bit 0x4 plus a rebind request makes the next executeBindings read from the new model's
        // LiveData.
        super.requestRebind();
    }

    // flag 0 (0x1L): vm.curProgress
    // flag 1 (0x2L): vm.totalProgress
    // flag 2 (0x4L): vm
    // flag 3 (0x8L): invalidate all

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.question_container, 3);
        sViewsWithIds.put(R.id.fragment_name, 4);
        sViewsWithIds.put(R.id.heart_view, 5);
        sViewsWithIds.put(R.id.progress_mask, 6);
    }
}
