/*
 * Binds a question screen to a WordQuestionViewModel2. Its picture file and repo load an image,
 * its title fills the hint text, and its button-state LiveData drives the lesson button held in
 * backButton. setQvm and the LiveData observer set bits in mDirtyFlags, and executeBindings reads
 * and clears them under the lock. It then re-registers the observer and updates only the views
 * whose inputs changed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class QuestionBindingImpl extends Q11Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.question_title, 5);
        sViewsWithIds.put(R.id.gradient, 6);
        sViewsWithIds.put(R.id.input_layout, 7);
        sViewsWithIds.put(R.id.control_layout, 8);
        sViewsWithIds.put(R.id.keyboard_layout, 9);
    }

    public QuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 to 3 hold tagged views (root, image, hint, button) and 4 to 9 the id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private QuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: slot 0, used for the button-state LiveData.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.dorsara.cn.widget.GradientLayout) bindings[6]
            , (com.dorsara.cn.widget.RCImageView) bindings[1]
            , (com.dorsara.cn.widget.keyboard.KeyboardlessEditText) bindings[7]
            , (com.dorsara.cn.widget.keyboard.KeyboardFlowLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            );
        this.backButton.setTag(null);
        this.rcImageView.setTag(null);
        this.answerLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone is enough, because both masks in executeBindings (0x7 and 0x6)
                // include it.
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
        // 34 matches the id setQvm passes to notifyPropertyChanged; any other id returns false.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.WordQuestionViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.WordQuestionViewModel2 Qvm) {
        this.mQvm = Qvm;
        synchronized(this) {
            // Flag 1 is in both 0x7 and 0x6: a new view model brings a new image, a new title and
            // a new LiveData to observe.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one filled by updateLiveDataRegistration(0, ...) below.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> ButtonState, int fieldId) {
        // fieldId 0 is a change of the whole value; returning true makes the base class request a
        // rebind, and flag 0 limits it to the button update.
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
        // Copy-and-clear under the lock, so flags set while this pass runs wait for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String qvmPicFileName = null;
        app.quiz.viewmodel.WordQuestionViewModel2 qvm = mQvm;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> buttonState = null;
        java.lang.String qvmTitle = null;
        app.data.state.ButtonState buttonStateGetValue = null;
        app.data.repository.ResourceConfig qvmRepo = null;

        // 0x7 covers all three flags, so any change enters this block.
        if ((dirtyFlags & 0x7L) != 0) {


                // 0x6 leaves out flag 0, so a button-state change alone does not re-read the
                // picture, repo or title; with a null view model they stay null.
                if ((dirtyFlags & 0x6L) != 0 && qvm != null) {
                    // read qvm.picFileName
                    qvmPicFileName = qvm.getPicFileName();
                    // read qvm.repo
                    qvmRepo = qvm.getRepo();
                    // read qvm.title
                    qvmTitle = qvm.getTitle();
                }
                if (qvm != null) {
                    // read qvm.buttonState
                    buttonState = qvm.getButtonState();
                }
                // Runs even when buttonState is null, so the observer on a replaced view model's
                // LiveData is dropped.
                updateLiveDataRegistration(0, buttonState);


                // A LiveData that has never been set yields null, which is passed to the adapter
                // unchanged.
                if (buttonState != null) {
                    // read qvm.buttonState.getValue()
                    buttonStateGetValue = buttonState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setQuestionButtonState(this.backButton, buttonStateGetValue);
        }
        // Example: setQvm gives dirty 0x2, and 0x2 & 0x6 is non-zero, so the image and hint
        // reload. The observer alone gives 0x1, and 0x1 & 0x6 = 0, so they are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setImageWithRepo(this.rcImageView, qvmRepo, qvmPicFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, qvmTitle);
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
