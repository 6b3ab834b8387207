/*
 * Binds a question layout to two variables, a KeyLayoutViewModel and an OnCompleteListener, and
 * observes the view model's button-state LiveData. Setters and the LiveData callback each set a
 * bit in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits,
 * re-reads the button state and passes it to BindingAdapters.setQuestionButtonState for the check
 * button. mCallback1, built around this binding as its item callback, is attached to the
 * semi-square button only on a full invalidation pass, and onItemClick calls the audio callback's
 * onComplete when one is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class AudioQuestionBinding extends PrivaDorQ209FragmentBinding implements app.ui.click.PositionClickListener.ItemCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are absent because the semi-square and check buttons are found through
        // their binding tags, which the constructor clears after mapping.
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(cn.smssdk.R.id.image, 4);
        sViewsWithIds.put(R.id.trans, 5);
        sViewsWithIds.put(R.id.audioButton, 6);
        sViewsWithIds.put(R.id.split_layout, 7);
        sViewsWithIds.put(R.id.flow, 8);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AudioQuestionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AudioQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, index 0, which executeBindings uses for the
        // button-state LiveData.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[6]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[1]
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[8]
            , (com.dorsara.cn.widget.RCImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[7]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            );
        // initialize components
        this.semiSquareButton.setTag(null);
        this.checkButton.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but both masks in executeBindings include it, so a full
                // invalidation re-reads the button state and reattaches the click listener.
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
        // Id 2 selects the audio callback and 33 the view model; any other id returns false, and a
        // value of the wrong type fails its cast with ClassCastException.
        if (2 == variableId) {
            setAudioCallback((app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener) variable);
        } else if (33 == variableId) {
            setQuestionVM((app.quiz.viewmodel2.KeyLayoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioCallback(@Nullable app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener AudioCallback) {
        this.audioCallback = AudioCallback;
        // Bit 0x2 appears in no mask in executeBindings, so a new callback takes effect through
        // the field read in onItemClick at the next click, not through the rebind.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setQuestionVM(@Nullable app.quiz.viewmodel2.KeyLayoutViewModel QuestionVM) {
        this.questionVM = QuestionVM;
        // Setting 0x4 makes the next executeBindings fetch this view model's button state and move
        // the LiveData registration to it.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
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
        // Field id 0 is a whole-value change of the LiveData; any other id returns false and
        // records nothing.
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
        app.quiz.viewmodel2.KeyLayoutViewModel questionVM = null;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qUESTIONVMButtonState1 = null;
        app.data.state.ButtonState qUESTIONVMButtonStateGetValue = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        questionVM = this.questionVM;

        // 0xd is 0x1 | 0x4 | 0x8: a button-state change, a new view model or a full invalidation.
        // Example: after setQuestionVM alone dirtyFlags is 0x4, and 0x4 & 0xd is nonzero, so the
        // state is re-read.
        if ((dirtyFlags & 0xdL) != 0) {


            if (questionVM != null) {
                // read questionVM.buttonState
                qUESTIONVMButtonState1 = questionVM.getButtonState();
            }
            // Called even with a null LiveData so that any LiveData from an earlier view model
            // stops being observed. Later value changes reach onFieldChange with local id 0 once a
            // lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, qUESTIONVMButtonState1);


            if (qUESTIONVMButtonState1 != null) {
                // read questionVM.buttonState.getValue()
                qUESTIONVMButtonStateGetValue = qUESTIONVMButtonState1.getValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.semiSquareButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model or no LiveData value, null is what reaches the adapter.
            BindingAdapters.setQuestionButtonState(this.checkButton, qUESTIONVMButtonStateGetValue);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // The field is read once into a local, so the null check and the call use the same
        // reference even if setAudioCallback runs in between.
        app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener audioCallback = this.audioCallback;
        boolean androidxDatabindingViewDataBindingSafeUnboxMAudioCallbackJavaLangObjectNull = ((audioCallback) != (null));

        if (androidxDatabindingViewDataBindingSafeUnboxMAudioCallbackJavaLangObjectNull) {
            audioCallback.onComplete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionVM.buttonState
        flag 1 (0x2L): audioCallback
        flag 2 (0x4L): questionVM
        flag 3 (0x8L): null
    flag mapping end*/
}
