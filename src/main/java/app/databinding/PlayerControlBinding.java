/*
 * Binds a question screen that has an option list and an answer button to an options view model
 * and an option adapter. Each setter stores its variable and sets its dirty bit. The view model's
 * button-state LiveData is also observed as local field 0, so a change to it sets a bit of its
 * own. executeBindings takes and clears the bits under a lock. It re-reads the button state when
 * the view model, that LiveData or a full refresh is dirty, and it reattaches the adapter when the
 * adapter or a full refresh is dirty.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.data.state.ButtonState;
import app.quiz.viewmodel.OptionsViewModel;
import app.lesson.adapter3.OptionAdapter;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public class PlayerControlBinding extends Q1002FragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 3 to 14. Slots 0 to 2 hold the root frame, the recycler view and the
        // lesson button; these are found by layout tags instead, and the tags are cleared below.
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.main_container, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.play_btn, 6);
        sViewsWithIds.put(R.id.play_btn_icon, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
        sViewsWithIds.put(R.id.gradient, 9);
        sViewsWithIds.put(R.id.bottom_layout2, 10);
        sViewsWithIds.put(R.id.speaker_btn, 11);
        sViewsWithIds.put(R.id.audio_button_2, 12);
        sViewsWithIds.put(R.id.dont_know_btn, 13);
        sViewsWithIds.put(R.id.main, 14);
    }

    public PlayerControlBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PlayerControlBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 here is the number of observed local fields, which matches the single LiveData
        // slot that onFieldChange handles.
        super(bindingComponent, root, 1
            , (AudioButton) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (LessonButton) bindings[2]
            , (YSTextview) bindings[13]
            , (GradientLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (SemiSquareButton) bindings[6]
            , (NoRippleAudioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            );
        this.lessonButton.setTag(null);
        this.footerFrame.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is part of both masks, 0xb and 0xc, so the first
                // pass sets both the button state and the adapter.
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
        // Id 34 sets the view model and id 1 sets the adapter, and any other id returns false.
        // Passing an object of the wrong type for either id throws ClassCastException.
        if (34 == variableId) {
            setQvm((OptionsViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((OptionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable OptionsViewModel Qvm) {
        this.mQvm = Qvm;
        synchronized(this) {
            // OR keeps any other pending bits. notifyPropertyChanged then tells observers of this
            // binding that the view model changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable OptionAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the button-state LiveData registered in executeBindings.
                // Changes to any other local field are ignored and return false.
                return onChangeQvmButtonState((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQvmButtonState(MutableLiveData<ButtonState> qvmButtonState, int fieldId) {
        // LiveData changes arrive with fieldId 0. Only then is the button-state bit set and true
        // returned, so that a rebind is requested.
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
        MutableLiveData<ButtonState> qvmButtonState = null;
        OptionAdapter adapter = this.mAdapter;
        OptionsViewModel qvm = this.mQvm;
        ButtonState qvmButtonStateGetValue = null;

        // 0xb is the button-state, view-model and full-refresh bits (0x1 | 0x2 | 0x8). For
        // example, setting only the adapter gives 0x4, which skips this block and leaves the
        // button unchanged.
        if ((dirtyFlags & 0xbL) != 0) {



                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Moves observation to the current LiveData and drops the previous one. With a
                // null view model it passes null, so nothing is observed.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // With no view model, or with a LiveData that holds no value yet, null is passed as
            // the state.
            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc is the adapter bit plus the full-refresh bit, so a button-state change alone
            // never re-sets the adapter.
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
