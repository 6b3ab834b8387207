/*
 * Binds a video lesson screen to a QuestionViewModel3 and an OptionAdapter. The view model's
 * button-state LiveData drives a lesson button, and the adapter is set on a RecyclerView. setQvm
 * marks bit 0x2, setAdapter bit 0x4, a LiveData change bit 0x1 through onFieldChange, and
 * invalidateAll bit 0x8. executeBindings reads and clears these bits, then uses a separate mask
 * for each view so each is updated only when something it depends on changed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dorsara.cn.R;

import app.data.state.ButtonState;
import app.quiz.viewmodel.QuestionViewModel3;

public class VideoLessonBinding extends FragmentQ43Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The table starts at 3 because slots 0 to 2, the root, the recycler view and the lesson
        // button, are found through binding tags.
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.video_view, 4);
        sViewsWithIds.put(R.id.loading_layout, 5);
        sViewsWithIds.put(R.id.mask, 6);
        sViewsWithIds.put(cn.smssdk.R.id.title, 7);
        sViewsWithIds.put(R.id.gradient, 8);
    }

    public VideoLessonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VideoLessonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (com.dorsara.cn.widget.GradientLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (com.dorsara.cn.widget.TextureVideoView) bindings[4]
            );
        // The three tag-found views have their tags cleared now that the parent's fields hold
        // them.
        this.lessonButton.setTag(null);
        this.relativeLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 34 maps to setQvm and id 1 to setAdapter, matching the ids each setter passes to
        // notifyPropertyChanged. Unknown ids return false.
        if (34 == variableId) {
            setQvm((QuestionViewModel3) variable);
        }
        else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.OptionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable QuestionViewModel3 Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.OptionAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x4 alone leaves the button state untouched on the next pass, since 0x4 & 0xb is
            // 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> QvmButtonState, int fieldId) {
        // fieldId 0 is what the LiveData observer reports on a value change. Marking 0x1 and
        // returning true makes the library schedule a pass.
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
        QuestionViewModel3 qvm = this.qvm;
        app.lesson.adapter3.OptionAdapter adapter = this.adapter;
        ButtonState qvmButtonStateGetValue = null;
        LiveData<ButtonState> qvmButtonState = null;

        // 0xb is 0x1 | 0x2 | 0x8: a state change, a new qvm or a full invalidation. After only
        // setAdapter the flags are 0x4, so this block is skipped while the 0xc check below still
        // passes.
        if ((dirtyFlags & 0xbL) != 0) {



                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Re-registering under local id 0 on each pass follows the LiveData of the current
                // qvm. A null qvm passes null here, which drops the old observer.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
        // 0xc is 0x4 | 0x8, so the adapter is reapplied only after setAdapter or a full
        // invalidation, not on button-state changes.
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
