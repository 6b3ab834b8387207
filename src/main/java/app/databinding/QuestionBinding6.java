/*
 * Binds a question screen and keeps its CustomProgressBar in step with two LiveData integers from
 * a BelvoLiaViewModel. setVm stores the view model and sets dirty bit 4. executeBindings then
 * fetches the current and total progress LiveData, registers them in observable slots 0 and 1 and
 * passes their values to BindingAdapters.setProgress. When either LiveData emits, onFieldChange
 * routes by slot to a handler that sets bit 1 or 2. That makes the next rebind re-read both
 * values. invalidateAll uses bit 8, and the mask 15 covers all four bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;

import app.belvolia.viewmodel.BelvoLiaViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CustomProgressBar;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public class QuestionBinding6 extends ActivityBelvoLiaBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 1 current progress, 2 total progress, 4 view model, 8 full rebind; -1 until the
     * constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public QuestionBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the progress bar at 1 and four id-registered views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private QuestionBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, one per LiveData registered in executeBindings.
        super(bindingComponent, root, 2, (YSTextview) bindings[4], (HeaderBar) bindings[2], (CustomProgressBar) bindings[1], (YSProgressBar) bindings[5], (FragmentContainerView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The progress bar sits at slot 1, outside the id table, and is the one view this binding
        // writes to.
        this.progressBar.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 44 matches the id setVm passes to notifyPropertyChanged; other ids are refused with
        // false.
        if (44 == variableId) {
            this.setVm((BelvoLiaViewModel)variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setVm(@Nullable BelvoLiaViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for current
        // progress and 1 for total progress.
        switch (localFieldId) {
            case 0:
                return onChangeCurProgress((MutableLiveData)object, fieldId);
            case 1:
                return onChangeTotalProgress((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCurProgress(MutableLiveData<Integer> BelvoLiaViewModelCurProgress, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id returns false and changes
        // nothing.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Returning true tells the library the binding is now dirty, so a rebind follows.
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeTotalProgress(MutableLiveData<Integer> BelvoLiaViewModelTotalProgress, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Total progress uses its own bit, 2, but executeBindings tests the combined mask,
                // so either change refreshes both values.
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        Integer belvoLiaViewModelTotalProgressGetValue = null;
        long dirtyFlags = 0L;
        Integer belvoLiaViewModelCurProgressGetValue = null;
        MutableLiveData<Integer> belvoLiaViewModelTotalProgress = null;
        MutableLiveData<Integer> belvoLiaViewModelCurProgress = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared in one locked step, so changes that arrive during
            // binding set fresh bits for the next pass.
            this.mDirtyFlags = 0;
        }
        BelvoLiaViewModel Vm = this.vm;

        // 15 is 1|2|4|8. For example, a new total alone gives flags 2, 2 & 15 = 2, and both
        // LiveData are fetched again.
        if ((dirtyFlags & 15L) != 0) {
            // With a null view model both LiveData stay null, so slots 0 and 1 are registered with
            // null and setProgress receives two nulls.
            if (Vm != null) {
                belvoLiaViewModelCurProgress = Vm.getCurProgress();
                belvoLiaViewModelTotalProgress = Vm.getTotalProgress();
            }

            // Registering on every pass keeps slots 0 and 1 pointed at the current view model's
            // LiveData after setVm swaps it.
            this.updateLiveDataRegistration(0, belvoLiaViewModelCurProgress);
            this.updateLiveDataRegistration(1, belvoLiaViewModelTotalProgress);
            Integer belvoLiaViewModelTotalProgressGetValue1 = null;
            // getValue is read only when the LiveData exists; otherwise the value stays null.
            if (belvoLiaViewModelCurProgress != null) {
                belvoLiaViewModelCurProgressGetValue = belvoLiaViewModelCurProgress.getValue();
            }

            Integer belvoLiaViewModelCurProgressGetValue1 = belvoLiaViewModelCurProgressGetValue;
            if (belvoLiaViewModelTotalProgress != null) {
                belvoLiaViewModelTotalProgressGetValue1 = belvoLiaViewModelTotalProgress.getValue();
            }

            belvoLiaViewModelTotalProgressGetValue = belvoLiaViewModelTotalProgressGetValue1;
            belvoLiaViewModelCurProgressGetValue = belvoLiaViewModelCurProgressGetValue1;
        }

        if ((dirtyFlags & 15L) != 0) {
            // Runs under the same mask as the fetch above, so setProgress always gets values read
            // in this pass.
            BindingAdapters.setProgress(this.progressBar, belvoLiaViewModelCurProgressGetValue, belvoLiaViewModelTotalProgressGetValue);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.question_container, 3);
        sViewsWithIds.put(R.id.fragment_name, 4);
        // Slots 0 and 1, the root and the progress bar, are not listed here; ids start at 2.
        sViewsWithIds.put(R.id.progress_mask, 5);
    }
}
