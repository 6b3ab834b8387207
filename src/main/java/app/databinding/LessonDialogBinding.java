/*
 * Binds a lesson layout with two inputs: an option-select view model, whose button-state LiveData
 * drives the lesson button, and a sentence-option adapter for the recycler view. Each input has
 * its own dirty bit, so a setter or LiveData change triggers only the view updates that depend on
 * it. executeBindings takes and clears the bits under the lock, then applies each update only when
 * its mask matches.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class LessonDialogBinding extends Q24FragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 9 are found by id; slots 0, 1 and 2 (root, recycler view, lesson button) are
        // bound views and are absent from this map.
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.main_container, 4);
        sViewsWithIds.put(cn.smssdk.R.id.title, 5);
        sViewsWithIds.put(R.id.dialog_a, 6);
        sViewsWithIds.put(R.id.dialog_b, 7);
        sViewsWithIds.put(R.id.gradient, 8);
        sViewsWithIds.put(R.id.main, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LessonDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in total, matching the highest id slot 9 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LessonDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the count of observed local fields; only slot 0, the button-state
        // LiveData, is watched.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (com.dorsara.cn.widget.LeftDialogView) bindings[6]
            , (com.dorsara.cn.widget.RightDialogView) bindings[7]
            , (com.dorsara.cn.widget.GradientLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            );
        this.lessonButton.setTag(null);
        // The root frame has no field in the superclass, so it is kept here so its tag can be
        // cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is contained in both masks, 0xb and 0xc, so a full invalidate updates
                // both the button and the adapter.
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
        // Id 34 sets the view model and id 1 sets the adapter; any other id returns false and
        // changes nothing.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.OptionSelectViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.SentenceOptionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.OptionSelectViewModel Qvm) {
        this.mQvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.SentenceOptionAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The adapter bit 0x4 is outside mask 0xb, so setting only the adapter gives flags
            // 0x4: the button block is skipped and only BindingAdapters.setAdapter runs.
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
                    // A LiveData value change sets 0x1, which is in 0xb but not in 0xc, so only
                    // the button is rebound and the adapter is left alone.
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
            // Taking a snapshot and clearing the flags under the lock keeps bits set by other
            // threads during the pass for the next run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.quiz.viewmodel.OptionSelectViewModel qvm = this.mQvm;
        app.lesson.adapter3.SentenceOptionAdapter adapter = this.mAdapter;
        app.data.state.ButtonState qvmButtonStateGetValue = null;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;

        if ((dirtyFlags & 0xbL) != 0) {



                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Reached even when qvm is null, so slot 0 then holds no LiveData and stops
                // observing the old model's state.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
        // 0xc is 0x4 or 0x8: the adapter is reassigned only when it was set or on a full rebind,
        // not when the view model changes.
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
