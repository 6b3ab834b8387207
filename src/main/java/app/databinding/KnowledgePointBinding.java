/*
 * Keeps a progress bar in step with a PracticeViewModel's current and total progress, both held as
 * LiveData. The constructor maps the layout into an 11-slot array, hands the views to
 * CoreLessonBinding and calls invalidateAll to schedule the first pass. setVm and changes to
 * either LiveData set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, re-registers observers on the vm's two LiveData, and passes
 * their values to BindingAdapters.setProgress.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.quiz.viewmodel.PracticeViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CustomProgressBar;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.UIGuideView;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public class KnowledgePointBinding extends CoreLessonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 0 and 1 get no id here; the constructor reads them as the root and the progress
        // bar.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.header, 2);
        viewIds.put(R.id.new_kp_hint_layout, 3);
        viewIds.put(R.id.new_kp_tiedan, 4);
        viewIds.put(R.id.new_kp_intro, 5);
        viewIds.put(R.id.kp_hint_text, 6);
        viewIds.put(R.id.question_container, 7);
        viewIds.put(R.id.fragment_name, 8);
        viewIds.put(R.id.progress_mask, 9);
        viewIds.put(R.id.ui_guide_view, 10);
    }
    @NonNull
    private final ConstraintLayout root;

    public KnowledgePointBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, slots 0 to 10, so it must exceed the largest slot put in
        // viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }
    private KnowledgePointBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 for vm.curProgress and 1 for
        // vm.totalProgress, the same numbers onFieldChange switches on and executeBindings
        // registers. The casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 2
            , (YSTextview) bindings[8]
            , (HeaderBar) bindings[2]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[3]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[4]
            , (CustomProgressBar) bindings[1]
            , (YSProgressBar) bindings[9]
            , (FragmentContainerView) bindings[7]
            , (UIGuideView) bindings[10]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, invalidate all. It is assigned rather than ORed in, and any
                // nonzero value passes the 0xf test in executeBindings, so the whole binding
                // reruns.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the id of the vm variable, the same id setVm notifies; any other id leaves this
        // binding unchanged and returns false.
        if (44 == variableId) {
            setVm((PracticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PracticeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 2 makes the next executeBindings read vm's LiveData again, so the observers
            // move to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurProgress((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeVmTotalProgress((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurProgress(MutableLiveData<Integer> VmCurProgress, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the observed value itself changed, so flag 0 is set and true reports
            // that a rebind is needed; any other fieldId is ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmTotalProgress(MutableLiveData<Integer> VmTotalProgress, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // the views are being updated sets fresh bits and leads to another pass, instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> vmCurProgress = null;
        LiveData<Integer> vmTotalProgress = null;
        Integer vmTotalProgressGetValue = null;
        Integer vmCurProgressGetValue = null;
        PracticeViewModel vm = mVm;

        // The mask 0xf covers all four flags, so any one of them reruns the whole block; for
        // example, a dirtyFlags of 0x1, where only curProgress changed, still re-reads both
        // values.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.curProgress
                    vmCurProgress = vm.getCurProgress();
                    // read vm.totalProgress
                    vmTotalProgress = vm.getTotalProgress();
                }
                // Runs on every pass, even when vm is null and both arguments are null, so slots 0
                // and 1 follow the LiveData of the current vm.
                updateLiveDataRegistration(0, vmCurProgress);
                updateLiveDataRegistration(1, vmTotalProgress);


                if (vmCurProgress != null) {
                    // read vm.curProgress.getValue()
                    vmCurProgressGetValue = vmCurProgress.getValue();
                }
                if (vmTotalProgress != null) {
                    // read vm.totalProgress.getValue()
                    vmTotalProgressGetValue = vmTotalProgress.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Either Integer may be null here: vm is null, a getter returned null, or a LiveData
            // has no value yet.
            BindingAdapters.setProgress(this.progressBar, vmCurProgressGetValue, vmTotalProgressGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.curProgress
        flag 1 (0x2L): vm.totalProgress
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
