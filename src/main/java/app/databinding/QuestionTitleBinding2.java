/*
 * Binds a word-quiz question layout. A word-quiz view model drives two views: its button-state
 * LiveData feeds the lesson button, and its repository plus picture file name feed the rounded
 * image. A separate word adapter fills the recycler view. Each input sets its own dirty bit, and
 * executeBindings uses bit masks so that each change updates only the views that depend on it,
 * reading the view model only when one of its bits is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class QuestionTitleBinding2 extends Q54FragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.question_title, 5);
        sViewsWithIds.put(R.id.gradient, 6);
    }

    public QuestionTitleBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root layout, 1 to 3 are the bound image, recycler view and
        // button, and 4 to 6 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuestionTitleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 1 means one observed local field, slot 0, the button-state LiveData.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[3]
            , (com.dorsara.cn.widget.GradientLayout) bindings[6]
            , (com.dorsara.cn.widget.RCImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            );
        this.lessonButton.setTag(null);
        this.rcImageView.setTag(null);
        this.relativeLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside all three masks (0xb, 0xa, 0xc), so a full invalidate refreshes
                // the button, the image and the adapter.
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
        // Id 34 takes the word-quiz view model and id 1 the word adapter; other ids return false.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.WordQuizViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.WordAdapter2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.WordQuizViewModel Qvm) {
        this.mQvm = Qvm;
        synchronized(this) {
            // The view-model bit 0x2 is in 0xb and 0xa but not in 0xc, so a new model rereads the
            // button state and the image but keeps the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.WordAdapter2 Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Setting only the adapter gives flags 0x4, which matches only 0xc, so the button and
            // the image are skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQvmButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQvmButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> QvmButtonState, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    // A LiveData change sets 0x1, which matches 0xb but not 0xa, so the image is
                    // not reloaded when only the button state changes.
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
        app.quiz.viewmodel.WordQuizViewModel qvm = this.mQvm;
        app.lesson.adapter3.WordAdapter2 adapter = this.mAdapter;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        java.lang.String qvmPicFileName = null;
        app.data.repository.ResourceConfig qvmRepoGet = null;
        app.data.state.ButtonState qvmButtonStateGetValue = null;

        // Any of bits 0x1, 0x2 or 0x8 means the button state must be read again; the image inputs
        // are read only under the narrower test inside.
        if ((dirtyFlags & 0xbL) != 0) {

                // 0xa is 0x2 or 0x8: the picture name and repository are read only when the view
                // model is replaced or on a full rebind.
                if ((dirtyFlags & 0xaL) != 0) {

                        if (qvm != null) {
                            // read qvm.picFileName
                            qvmPicFileName = qvm.getPicFileName();
                            // read qvm.repo
                            qvmRepoGet = qvm.getRepo();
                        }
                }

                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Reached even with a null view model, which then leaves slot 0 observing nothing.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
        // Passes the repository and file name together; both stay null when qvm is null.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setImageWithRepo(this.rcImageView, qvmRepoGet, qvmPicFileName);
        }
        // For example, flags 0x4 give 0x4 & 0xc = 0x4, so only the recycler view gets the new
        // adapter.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
