/*
 * Binds a multiple-choice question layout to three variables: a title string, a ChoiceViewModel
 * and a KanaOptionAdapter2. Each setter marks its own dirty bit and requests a rebind, and the
 * view model's button-state LiveData is observed as local field 0. executeBindings snapshots and
 * clears the bits, then updates only the views whose masks intersect them: the lesson button's
 * state, the recycler view's adapter and options, and the title text. A full invalidation, bit
 * 0x10, runs every branch.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class QuestionTitleBinding extends TalraRiaQ1FragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3, the title, recycler view and lesson button, are absent because they are
        // found through binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.guide, 5);
        sViewsWithIds.put(R.id.auttonCard, 6);
        sViewsWithIds.put(R.id.audioButton, 7);
    }

    public QuestionTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private QuestionTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field index 0 for the button-state LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[7]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[6]
            , (com.dorsara.cn.widget.LessonButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            );
        // initialize components
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask of executeBindings, so this one bit forces a pass
                // over all bound views.
                mDirtyFlags = 0x10L;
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
        // Id 42 selects the title, 33 the view model and 1 the adapter; any other id returns
        // false, and a value of the wrong type fails its cast.
        if (42 == variableId) {
            setTitleName((java.lang.String) variable);
        } else if (33 == variableId) {
            setQuestionVM((app.privador.viewmodel.ChoiceViewModel) variable);
        } else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.KanaOptionAdapter2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleName(@Nullable java.lang.String TitleName) {
        this.titleName = TitleName;
        // The lock keeps this OR from racing with the snapshot-and-clear at the start of
        // executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setQuestionVM(@Nullable app.privador.viewmodel.ChoiceViewModel QuestionVM) {
        this.questionVM = QuestionVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.KanaOptionAdapter2 Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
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
    private boolean onButtonStateChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> QuestionVMButtonState, int fieldId) {
        // Field id 0 is a whole-value change of the LiveData; other ids return false and set no
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String titleName = null;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qUESTIONVMButtonState1 = null;
        app.data.state.ButtonState qUESTIONVMButtonStateGetValue = null;
        app.privador.viewmodel.ChoiceViewModel questionVM = null;
        app.lesson.adapter3.KanaOptionAdapter2 adapter = null;
        java.util.List qUESTIONVMOptions = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        titleName = this.titleName;
        questionVM = this.questionVM;
        adapter = this.adapter;

        // 0x15 is 0x1 | 0x4 | 0x10, so the button state is re-read on a LiveData change, a new
        // view model or a full invalidation.
        if ((dirtyFlags & 0x15L) != 0) {


            // Options are read only for 0x14, a new view model or full invalidation. A
            // button-state change alone (0x1) skips this and leaves qUESTIONVMOptions null, but
            // that null never reaches setKanaOptions, which is gated by the same mask.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (questionVM != null) {
                        // read questionVM.getOptions()
                        qUESTIONVMOptions = questionVM.getOptions();
                    }
            }


            if (questionVM != null) {
                // read questionVM.buttonState
                qUESTIONVMButtonState1 = questionVM.getButtonState();
            }
            // Passing a null LiveData still updates the registration, so a replaced view model's
            // LiveData stops triggering onFieldChange.
            updateLiveDataRegistration(0, qUESTIONVMButtonState1);


            if (qUESTIONVMButtonState1 != null) {
                // read questionVM.buttonState.getValue()
                qUESTIONVMButtonStateGetValue = qUESTIONVMButtonState1.getValue();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdapters.setQuestionButtonState(this.lessonButton, qUESTIONVMButtonStateGetValue);
        }
        // 0x18 means a new adapter or full invalidation; when 0x8 and 0x4 are both set, the
        // adapter is installed before the options are passed on.
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapters.setKanaOptions(this.recyclerView, qUESTIONVMOptions);
        }
        // 0x12 means a title change or full invalidation. Example: setTitleName alone gives 0x2,
        // which clears the 0x15, 0x18 and 0x14 masks, so only this branch runs.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionVM.buttonState
        flag 1 (0x2L): titleName
        flag 2 (0x4L): questionVM
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
