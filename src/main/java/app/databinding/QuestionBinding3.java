/*
 * Connects a keyboard question layout to Q62Binding and drives two views from a
 * KeyboardQuestionViewModel: the action button from its buttonState LiveData, and the image from
 * its repo and picFileName. setQvm marks bit 0x2, LiveData updates arrive through onFieldChange
 * and mark bit 0x1, and invalidateAll marks 0x4. executeBindings snapshots these bits and applies
 * different masks, so a button-state change alone does not reload the image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class QuestionBinding3 extends Q62Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are absent here, because the image and action button are found by their layout
     * tags, which the constructor clears after the super call. The 10 passed to mapBindings covers
     * slots 0 through 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.question_title, 4);
        sViewsWithIds.put(cn.smssdk.R.id.title, 5);
        sViewsWithIds.put(R.id.split_layout, 6);
        sViewsWithIds.put(R.id.flow, 7);
        sViewsWithIds.put(R.id.gradient, 8);
        sViewsWithIds.put(R.id.main, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public QuestionBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private QuestionBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed-field slot, used as id 0 for the button-state
        // LiveData.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[7]
            , (com.dorsara.cn.widget.GradientLayout) bindings[8]
            , (com.dorsara.cn.widget.RCImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            );
        this.actionButton.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.KeyboardQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.KeyboardQuestionViewModel Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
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
    private boolean onButtonStateChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> MutableLiveData, int fieldId) {
        // Only field id 0 marks bit 0x1 and asks for a rebind; other ids return false and leave
        // the flags alone.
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
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.data.state.ButtonState qvmButtonStateGetValue = null;
        app.data.repository.ResourceConfig qvmRepo = null;
        app.quiz.viewmodel.KeyboardQuestionViewModel qvm = this.qvm;
        java.lang.String qvmPicFileName = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Mask 0x6 means a new qvm or a full rebind. Example: after a LiveData update the
                // snapshot is 0x1, and 0x1 & 0x6 is 0, so the repo and file name are not read.
                // Meanwhile 0x1 & 0x7 is 1, so the button is still updated.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (qvm != null) {
                            // read qvm.picFileName
                            qvmPicFileName = qvm.getPicFileName();
                            // read qvm.repo
                            qvmRepo = qvm.getRepo();
                        }
                }

                // The button state is read on every pass that gets here, so that the registration
                // below follows the current view model. Registering id 0 with a new LiveData
                // replaces the one tied to an earlier view model.
                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                updateLiveDataRegistration(0, qvmButtonState);

                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setQuestionButtonState(this.actionButton, qvmButtonStateGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // On passes where the reads above were skipped, this call is skipped too, so a
            // button-state change never resets the image to null.
            BindingAdapters.setImageWithRepo(this.image, qvmRepo, qvmPicFileName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): null
    flag mapping end*/
}
