/*
 * Binds a SpellingQuizViewModel held as qvm to a FragmentQ5Binding layout and updates two views:
 * the LessonButton from the button-state LiveData, and the RCImageView from the view model's repo
 * and picFileName. Setting qvm or a LiveData change sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then refreshes the button on any bit, but reloads the image only when
 * qvm was replaced or everything was invalidated, because the picture name and repo are read once
 * and are not observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.quiz.viewmodel.SpellingQuizViewModel;

import cn.smssdk.R;

public class ListeningInputBinding extends FragmentQ5Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 3 to 11 after the three tagged views: root RelativeLayout 0, RCImageView 1,
     * LessonButton 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.dorsara.cn.R.id.info_layout, 4);
        sViewsWithIds.put(com.dorsara.cn.R.id.play_btn, 5);
        sViewsWithIds.put(com.dorsara.cn.R.id.play_btn_icon, 6);
        sViewsWithIds.put(com.dorsara.cn.R.id.view, 7);
        sViewsWithIds.put(com.dorsara.cn.R.id.input_layout, 8);
        sViewsWithIds.put(R.id.text, 9);
        sViewsWithIds.put(com.dorsara.cn.R.id.control_layout, 10);
        sViewsWithIds.put(com.dorsara.cn.R.id.keyboard_layout, 11);
    }

    public ListeningInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 3 tagged views plus 9 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListeningInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, used for the button-state LiveData in slot 0.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.dorsara.cn.widget.RCImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dorsara.cn.widget.MutiplePlainInputView) bindings[8]
            , (com.dorsara.cn.widget.keyboard.KeyboardFlowLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[5]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.lessonButton.setTag(null);
        this.imageView.setTag(null);
        this.main.setTag(null);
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
        // Any id other than 34 is rejected with false.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.SpellingQuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.SpellingQuizViewModel Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            // 0x2 reaches both the button branch and the image branch of executeBindings, since
            // 0x2 is inside both 0x7 and 0x6.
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
    private boolean onButtonStateChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> QvmButtonState, int fieldId) {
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
            // Flags are read and zeroed together under the lock, so a change arriving mid-bind is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpellingQuizViewModel qvm = this.qvm;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.data.state.ButtonState qvmButtonStateGetValue = null;
        java.lang.String qvmPicFileName = null;
        app.data.repository.ResourceConfig qvmRepo = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // A null qvm registers null, which removes the observer from any LiveData of a
                // previous qvm.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
        }
        // 0x6 leaves out bit 0x1: a LiveData update alone gives 0x1 & 0x6 = 0, so the image is not
        // reloaded for a button-state change.
        if ((dirtyFlags & 0x6L) != 0) {

                // picFileName and repo are plain reads, so a later change to them on the same qvm
                // is not picked up until qvm is set again or everything is invalidated.
                if (qvm != null) {
                    // read qvm.picFileName
                    qvmPicFileName = qvm.getPicFileName();
                    // read qvm.repo
                    qvmRepo = qvm.getRepo();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The button branch uses the wider mask 0x7, so it also runs on LiveData changes.
            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no qvm, both arguments are null.
            BindingAdapters.setImageWithRepo(this.imageView, qvmRepo, qvmPicFileName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
