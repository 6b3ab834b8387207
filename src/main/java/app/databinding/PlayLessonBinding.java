/*
 * Binds an audio-play quiz screen to a QuestionViewModel so its lesson button follows the model's
 * buttonState LiveData. setQvm sets flag 1, a LiveData change reported to onFieldChange sets flag
 * 0, and invalidateAll sets flag 3; all three fall inside the 0xb mask that executeBindings tests
 * before re-reading the LiveData and calling BindingAdapters.setQuestionButtonState. setAdapter
 * only stores the adapter; it sets no flag, requests no rebind and is not read in executeBindings.
 * The play buttons, flow layouts and other views are located and passed to the superclass without
 * data binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PlayLessonBinding extends FragmentQ63Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 2 to 11; slot 0 (root relative layout) and slot 1 (lesson button) are found by
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsara.cn.R.id.scroll_view, 2);
        sViewsWithIds.put(com.dorsara.cn.R.id.title, 3);
        sViewsWithIds.put(com.dorsara.cn.R.id.button_layout, 4);
        sViewsWithIds.put(com.dorsara.cn.R.id.play_btn, 5);
        sViewsWithIds.put(com.dorsara.cn.R.id.play_btn_icon, 6);
        sViewsWithIds.put(com.dorsara.cn.R.id.slow_play_btn, 7);
        sViewsWithIds.put(com.dorsara.cn.R.id.slow_play_btn_icon, 8);
        sViewsWithIds.put(com.dorsara.cn.R.id.split_layout, 9);
        sViewsWithIds.put(com.dorsara.cn.R.id.flow, 10);
        sViewsWithIds.put(com.dorsara.cn.R.id.gradient, 11);
    }

    public PlayLessonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, one past the highest id slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PlayLessonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so each must name the right slot, e.g. the
        // gradient is 11 and the flow layout 10.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[10]
            , (com.dorsara.cn.widget.GradientLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[5]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[7]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[8]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            );
        this.lessonButton.setTag(null);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in the 0xb mask, so this one bit makes the first pass bind the button
                // state.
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
        // 34 routes to setQvm, 1 to setAdapter, others return false.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.QuestionViewModel) variable);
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
    public void setQvm(@Nullable app.quiz.viewmodel.QuestionViewModel Qvm) {
        this.qvm = Qvm;
        // 0x2 & 0xb is non-zero, so a new model is read on the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.OptionAdapter adapter) {
        // No dirty bit or rebind request here.
        this.adapter = adapter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, the buttonState LiveData, is registered.
                return onButtonStateChange((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChange(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> Qvm_buttonState, int fieldId) {
        switch (fieldId) {
            case 0: {
                // 0x1 lies inside 0xb, so a new button state is applied without setQvm being
                // called again.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared together under the lock so no bit set mid-pass is lost.
            mDirtyFlags = 0;
        }
        app.quiz.viewmodel.QuestionViewModel qvm = this.qvm;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.data.state.ButtonState qvmButtonStateGetValue = null;

        // 0xb is flags 0, 1 and 3 together; no flag 2 is used by this binding.
        if ((dirtyFlags & 0xbL) != 0) {



                    // read qvm != null
                    boolean qvmJavaLangObjectNotNull = false;
                    // read qvm
                    app.quiz.viewmodel.QuestionViewModel readQvm = (qvm);
                    // read qvm.buttonState
                    qvmButtonState = null;


                    qvmJavaLangObjectNotNull = (readQvm) != (null);
                    if (qvmJavaLangObjectNotNull) {




                        qvmButtonState = readQvm.getButtonState();
                    }
                // Moves the observer to the current LiveData, or drops it when the model is null.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives null when there is no model or the LiveData holds no value.
            app.databinding.BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 3 (0x8L): null
    flag mapping end*/
}
