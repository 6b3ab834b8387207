/*
 * Binds a WordPickViewModel to a video question layout holding a TextureVideoView, a loading
 * layout, a joint view, a gradient and a LessonButton. The only bound value is the model's
 * buttonState LiveData, which drives the button through BindingAdapters.setQuestionButtonState;
 * the video and other views are just handed to the superclass. Bit 0x1 marks a buttonState
 * emission, 0x2 a new model from setQvm and 0x4 invalidateAll, and each of them leads to the same
 * button update.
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

import app.data.state.ButtonState;
import app.quiz.viewmodel.WordPickViewModel;

public class LessonVideoBinding extends Q44Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Seven views are located by id in slots 2 to 8; slot 0 (root) and slot 1 (the lesson
        // button) come from layout tags, so mapBindings is given 9.
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.main_container, 3);
        sViewsWithIds.put(R.id.video_view, 4);
        sViewsWithIds.put(R.id.loading_layout, 5);
        sViewsWithIds.put(R.id.joint_view, 6);
        sViewsWithIds.put(R.id.gradient, 7);
        sViewsWithIds.put(R.id.main, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LessonVideoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LessonVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable slots; slot 0 holds the buttonState LiveData observer.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (com.dorsara.cn.widget.GradientLayout) bindings[7]
            , (com.dorsara.cn.ui.lesson.core.ui.CoreJointView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.TextureVideoView) bindings[4]
            );
        this.lessonButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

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
        // Variable 34 must hold a WordPickViewModel; other ids are rejected with false.
        if (34 == variableId) {
            setQvm((WordPickViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQvm(@Nullable WordPickViewModel QuestionViewModel) {
        // OR-ing bit 0x2 into the flags keeps earlier bits, so several changes before the next
        // pass merge into one executeBindings.
        this.qvm = QuestionViewModel;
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
                return onChangeQuestionViewModelButtonState((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionViewModelButtonState(MutableLiveData<ButtonState> QuestionViewModelButtonState, int fieldId) {
        // Only fieldId 0 counts as a change; other ids leave the flags untouched and return false,
        // so no rebind follows.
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
        LiveData<ButtonState> androidxLifecycleMutableLiveDataButtonState = null;
        ButtonState QuestionViewModelButtonStateGetValue = null;
        WordPickViewModel QuestionViewModel = qvm;

        // Every dirty bit lies within 0x7, so whichever change triggered the pass, buttonState is
        // re-read; e.g. setQvm alone gives 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {



                if (QuestionViewModel != null) {
                    // read QuestionViewModel.buttonState
                    androidxLifecycleMutableLiveDataButtonState = QuestionViewModel.getButtonState();
                }
                // Re-registering on each pass keeps slot 0 pointed at the current model's
                // LiveData; a null model clears the registration.
                updateLiveDataRegistration(0, androidxLifecycleMutableLiveDataButtonState);


                if (androidxLifecycleMutableLiveDataButtonState != null) {
                    // read QuestionViewModel.buttonState.getValue()
                    QuestionViewModelButtonStateGetValue = androidxLifecycleMutableLiveDataButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model and a LiveData with no value yet both reach the adapter as null.
            BindingAdapters.setQuestionButtonState(this.lessonButton, QuestionViewModelButtonStateGetValue);
        }
    }
}
