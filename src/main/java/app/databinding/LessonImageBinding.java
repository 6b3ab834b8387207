/*
 * Binds a SentenceQuestionViewModel to a question layout in which an RCImageView shows the model's
 * picture and a LessonButton reflects its buttonState LiveData. setQvm stores the model and sets
 * bit 0x2, a buttonState emission sets bit 0x1 through onFieldChange, and invalidateAll sets 0x4.
 * executeBindings snapshots and clears these bits, then refreshes the button on any of them but
 * reloads the image only when the model changed or everything was invalidated, so button-state
 * emissions leave the picture alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;

import app.data.repository.ResourceConfig;
import app.data.state.ButtonState;
import app.quiz.viewmodel.SentenceQuestionViewModel;

public class LessonImageBinding extends Q55Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Five views are found by id in slots 3 to 7; slots 0 to 2 (root, image, button) are found
        // through layout tags, giving an array of size 8.
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.main_container, 4);
        sViewsWithIds.put(R.id.joint_view, 5);
        sViewsWithIds.put(R.id.gradient, 6);
        sViewsWithIds.put(R.id.main, 7);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Image view in slot 1, kept here because the superclass constructor is not given it; it is
     * the target of setImageWithRepo.
     */
    @NonNull
    private final com.dorsara.cn.widget.RCImageView mboundView1;

    public LessonImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LessonImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (com.dorsara.cn.widget.GradientLayout) bindings[6]
            , (com.dorsara.cn.ui.lesson.core.ui.CoreJointView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
        this.lessonButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorsara.cn.widget.RCImageView) bindings[1];
        this.mboundView1.setTag(null);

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
        // Id 34 is the only variable this layout accepts; the value must be a
        // SentenceQuestionViewModel or the cast throws ClassCastException.
        if (34 == variableId) {
            setQvm((SentenceQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQvm(@Nullable SentenceQuestionViewModel ImageViewModel) {
        this.qvm = ImageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of variable 34, then requests a rebind that will run executeBindings.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageViewModelButtonState((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageViewModelButtonState(MutableLiveData<ButtonState> ImageViewModelButtonState, int fieldId) {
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
        // Reading and zeroing the flags under the lock means a change arriving while bindings run
        // sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageViewModelPicFileName = null;
        LiveData<ButtonState> androidxLifecycleMutableLiveDataButtonState = null;
        ResourceConfig imageViewModelRepo = null;
        ButtonState imageViewModelButtonStateGetValue = null;
        SentenceQuestionViewModel imageViewModel = qvm;

        if ((dirtyFlags & 0x7L) != 0) {
                // Worked case: dirtyFlags 0x1 (only buttonState emitted) gives 0x1 & 0x6 = 0, so
                // picture name and repo stay null here and the image is not reloaded below.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (imageViewModel != null) {
                        // read imageViewModel.getPicFileName()
                        imageViewModelPicFileName = imageViewModel.getPicFileName();
                        // read imageViewModel.getRepo()
                        imageViewModelRepo = imageViewModel.getRepo();
                    }
                }


                if (imageViewModel != null) {
                    // read imageViewModel.buttonState
                    androidxLifecycleMutableLiveDataButtonState = imageViewModel.getButtonState();
                }
                // Registers an observer on the current buttonState in slot 0, replacing whatever
                // was observed before; passing null when qvm is null drops the old observation.
                updateLiveDataRegistration(0, androidxLifecycleMutableLiveDataButtonState);


                if (androidxLifecycleMutableLiveDataButtonState != null) {
                    // read imageViewModel.buttonState.getValue()
                    imageViewModelButtonStateGetValue = androidxLifecycleMutableLiveDataButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setQuestionButtonState(this.lessonButton, imageViewModelButtonStateGetValue);
        }
        // Same 0x6 mask as the read above, so the image is only set in a pass where picFileName
        // and repo were actually fetched.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setImageWithRepo(this.mboundView1, imageViewModelRepo, imageViewModelPicFileName);
        }
    }
}
