/*
 * Binds a video lesson screen to a SentenceChoiceViewModel (qvm) and a SentenceOptionAdapter: the
 * model's ButtonState LiveData drives lessonButton and the adapter is set on recyclerView. Unlike
 * the other bindings here, no text is bound. Setters and LiveData callbacks set bits in
 * mDirtyFlags under the object's lock, and executeBindings applies only the outputs whose mask
 * matches a set bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class VideoLessonBindingImpl extends FragmentQ45Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are used, so mapBindings receives null.
        sIncludes = null;
        // Slots 3 to 7 are views found by id; slots 0 to 2 (main, recyclerView, lessonButton) come
        // from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.video_view, 4);
        sViewsWithIds.put(R.id.loading_layout, 5);
        sViewsWithIds.put(cn.smssdk.R.id.title, 6);
        sViewsWithIds.put(R.id.gradient, 7);
    }

    public VideoLessonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VideoLessonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields, here the buttonState LiveData under id 0.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (com.dorsara.cn.widget.GradientLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[6]
            , (com.dorsara.cn.widget.TextureVideoView) bindings[4]
            );
        // Drops the marker tags mapBindings used to find these three views.
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x8, which is part of both masks 0xb and 0xc, so the next pass sets
     * the button and the adapter.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a change is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 34 and 1 are the only variables accepted; others return false, and a value of the wrong
     * type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.SentenceChoiceViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.SentenceOptionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 belongs only to mask 0xb, so a new model re-reads and re-observes the button state
     * but leaves the adapter untouched.
     */
    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.SentenceChoiceViewModel Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in mask 0xc alone, so only recyclerView is rebound.
     */
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.SentenceOptionAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Local id 0 is the buttonState LiveData registered in executeBindings; returning true
     * triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onButtonStateChanged((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks bit 0x1; other ids are ignored and return false.
     */
    private boolean onButtonStateChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> QvmButtonState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: after setAdapter, dirtyFlags is 0x4. 0x4 & 0xb = 0 skips the button, and 0x4 & 0xc
     * = 4 sets the adapter. A LiveData change (0x1) gives the reverse result.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps concurrent changes for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.state.ButtonState androidxLifecycleMutableLiveDataAppDataStateButtonStateQvmGetButtonStateNull = null;
        androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.quiz.viewmodel.SentenceChoiceViewModel qvm = this.qvm;
        app.lesson.adapter3.SentenceOptionAdapter adapter = this.adapter;

        if ((dirtyFlags & 0xbL) != 0) {



                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Also runs with null, so a cleared or swapped qvm stops the old LiveData from
                // triggering rebinds.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    androidxLifecycleMutableLiveDataAppDataStateButtonStateQvmGetButtonStateNull = qvmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setButtonState(this.lessonButton, androidxLifecycleMutableLiveDataAppDataStateButtonStateQvmGetButtonStateNull);
        }
        // Passing null here happens when no adapter has been set.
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
