/*
 * Binds an ordering-question layout to an OrderQuestionViewModel and a SentenceOptionAdapter. The
 * setters mark bits 0x2 and 0x4, and the view model's button-state LiveData, watched as local
 * field 0, sets 0x1 when it changes. invalidateAll sets 0x8. executeBindings takes and clears
 * these bits, then passes the button state to the lesson button and the adapter to the recycler
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class SentenceBinding extends Q18FragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2, the recycler view and lesson button, are located through binding tags
        // instead of ids, so they have no entry.
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.main_container, 4);
        sViewsWithIds.put(cn.smssdk.R.id.title, 5);
        sViewsWithIds.put(R.id.play_btn, 6);
        sViewsWithIds.put(R.id.play_btn_icon, 7);
        sViewsWithIds.put(R.id.sentence_layout, 8);
        sViewsWithIds.put(cn.smssdk.R.id.text, 9);
        sViewsWithIds.put(R.id.gradient, 10);
    }

    public SentenceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SentenceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; index 0 holds the button-state LiveData.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (com.dorsara.cn.widget.GradientLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[6]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (com.dorsara.cn.widget.YSTextview) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            );
        // initialize components
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks in executeBindings, so a full invalidation pushes both
                // the button state and the adapter.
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
        // Id 34 selects the view model and 1 the adapter; other ids return false, and a mistyped
        // value fails its cast.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.OrderQuestionViewModel) variable);
        } else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.SentenceOptionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.OrderQuestionViewModel Qvm) {
        this.qvm = Qvm;
        // Bit 0x2 leads the next pass to fetch this view model's button state and move the
        // LiveData observer to it.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.SentenceOptionAdapter Adapter) {
        this.adapter = Adapter;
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
                return onButtonStateChanged((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> QvmButtonState, int fieldId) {
        // Only field id 0, a whole-value change, marks 0x1; other ids are rejected with false.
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
        app.quiz.viewmodel.OrderQuestionViewModel qvm = null;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState1 = null;
        app.data.state.ButtonState qvmButtonStateGetValue = null;
        app.lesson.adapter3.SentenceOptionAdapter adapter = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        qvm = this.qvm;
        adapter = this.adapter;

        // 0xb is 0x1 | 0x2 | 0x8. Example: setAdapter alone gives 0x4, and 0x4 & 0xb is 0, so the
        // button state is neither re-read nor pushed and only the 0xc branch runs.
        if ((dirtyFlags & 0xbL) != 0) {


            if (qvm != null) {
                // read qvm.buttonState
                qvmButtonState1 = qvm.getButtonState();
            }
            // Registration runs even for a null LiveData, which drops the observer on any earlier
            // view model's LiveData; updates arrive only while a lifecycle owner is set on the
            // binding.
            updateLiveDataRegistration(0, qvmButtonState1);


            if (qvmButtonState1 != null) {
                // read qvm.buttonState.getValue()
                qvmButtonStateGetValue = qvmButtonState1.getValue();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A missing view model or an unset LiveData value reaches the adapter as null.
            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
        // 0xc means a new adapter or full invalidation; a button-state change alone leaves the
        // recycler view's adapter as it is.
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
