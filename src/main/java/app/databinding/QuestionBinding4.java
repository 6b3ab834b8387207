/*
 * Binds a question screen to two variables, a question view model and a word list adapter. It
 * observes the view model's button-state LiveData and drives the lesson button, the RecyclerView
 * adapter and a title text view. Four dirty bits decide which views to refresh: 0x1 LiveData
 * change, 0x2 new view model, 0x4 new adapter, 0x8 full invalidation. Setters and the LiveData
 * callback only set bits and request a rebind; executeBindings takes and clears the flags and then
 * updates each view whose mask matches.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class QuestionBinding4 extends FragmentQ8Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
    null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are omitted because the title, RecyclerView and lesson button are found
        // through their binding tags; ids fill slots 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.question_title, 5);
        sViewsWithIds.put(R.id.gradient, 6);
    }

    /**
     * Field id 0 means the whole LiveData value changed; it sets bit 0x1 so only the button update
     * reruns.
     */
    private boolean onChangeButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> ViewModelButtonStateData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    public QuestionBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }
    private QuestionBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts one observable field slot, the button-state LiveData.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[3]
            , (com.dorsara.cn.widget.GradientLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            );
        // Every view found by binding tag is untagged once the array is built.
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        this.recyclerView.setTag(null);
        this.ysTextViewSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is included in all three masks (0xb, 0xa, 0xc), so it refreshes every
                // bound view.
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
        // Id 34 selects the view model and id 1 the adapter, matching the ids the two setters
        // notify; unknown ids return false.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.QuestionViewModel2) variable);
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
    public void setQvm(@Nullable app.quiz.viewmodel.QuestionViewModel2 ViewModel) {
        this.qvm = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.WordAdapter2 Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0xc, so a new adapter touches the RecyclerView alone.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.quiz.viewmodel.QuestionViewModel2 qvm = this.qvm;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> viewModelButtonState = null;
        app.data.state.ButtonState modelButtonStateData = null;
        java.lang.String qvmTitle = null;
        app.lesson.adapter3.WordAdapter2 adapter = this.adapter;

        // 0xb is 0x8 | 0x2 | 0x1: the button state is re-read on full invalidation, on a new view
        // model, or when the LiveData emits.
        if ((dirtyFlags & 0xbL) != 0) {



                if (qvm != null) {
                    // read qvm.buttonState
                    viewModelButtonState = qvm.getButtonState();
                }
                // Keeps observer slot 0 on the current view model's LiveData; a null qvm leaves it
                // with no registration.
                updateLiveDataRegistration(0, viewModelButtonState);


                if (viewModelButtonState != null) {
                    // read qvm.buttonState.value
                    modelButtonStateData = viewModelButtonState.getValue();
                }
        }
        // 0xa leaves out bit 0x1, and the title is not observed, so it is re-read only on a full
        // rebind or after setQvm.
        if ((dirtyFlags & 0xaL) != 0) {



                if (qvm != null) {
                    // read qvm.title
                    qvmTitle = qvm.getTitle();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setQuestionButtonState(this.lessonButton, modelButtonStateData);
        }
        // Example: calling only setAdapter leaves flags 0x4; 0x4 & 0xb and 0x4 & 0xa are 0 while
        // 0x4 & 0xc is 4, so only the adapter is applied.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null title, from a missing view model, is passed through unchanged to the text
            // setter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ysTextViewSecondary, qvmTitle);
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
