/*
 * Binds a question layout to three variables: a completion callback, a choice view model and an
 * option adapter. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, then pushes the view model's button state to
 * checkButton and the adapter to recyclerView. The button state is a LiveData observed through
 * local slot 0, whose changes come back through onFieldChange. Taps on semiSquareButton reach
 * onItemClick, which calls whatever callback is set at tap time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;

import com.dorsara.cn.R;

public class ScrollAudioBindingImpl extends FragmentPrivaDorQ10Binding implements PositionClickListener.ItemCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids take slots 4 to 7. Slots 0 to 3 have no entry here, and together they give
        // mapBindings its size of 8.
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(cn.smssdk.R.id.image, 5);
        sViewsWithIds.put(R.id.audioButton, 6);
        sViewsWithIds.put(R.id.trans, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Dirty bits: 1 is a button-state LiveData change, 2 is audioCallback, 4 is questionVM, 8 is
     * adapter and 16 is a full invalidate. The flag starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public ScrollAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ScrollAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which holds the button-state LiveData.
        super(bindingComponent, root, 1
                , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[6]
                , (com.dorsara.cn.widget.SemiSquareButton) bindings[1]
                , (com.dorsara.cn.widget.LessonButton) bindings[3]
                , (com.dorsara.cn.widget.RCImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (com.dorsara.cn.widget.YSTextview) bindings[7]
        );
        this.semiSquareButton.setTag(null);
        this.checkButton.setTag(null);
        this.main.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot returns false and leaves the
        // flags unchanged.
        switch (localFieldId) {
            case 0:
                return onChangeQuestionVMButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 alone triggers every branch in executeBindings, because both masks, 21 and 24,
            // include it.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false. A value of the wrong type under a known id throws
        // ClassCastException.
        if (2 == variableId) {
            setAudioCallback((app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener) variable);
        } else if (33 == variableId) {
            setQuestionVM((app.quiz.viewmodel2.ChoiceViewModel3) variable);
        } else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.KanaFixOptionAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.data.state.ButtonState> questionVMButtonState = null;
        app.quiz.viewmodel2.ChoiceViewModel3 questionVM = this.questionVM;
        app.data.state.ButtonState questionVMButtonStateValue = null;
        app.lesson.adapter3.KanaFixOptionAdapter adapter = this.adapter;

        // 21 is 16 | 4 | 1, so the button state is re-read after a full invalidate, a new view
        // model or a LiveData change. For example, setQuestionVM alone leaves the flags at 4, and
        // 4 & 21 = 4, so this block runs.
        if ((dirtyFlags & 21L) != 0) {
            if (questionVM != null) {
                // read questionVM.buttonState
                questionVMButtonState = questionVM.getButtonState();
            }
            // Registering in slot 0 replaces the previous LiveData, with null when there is no
            // view model, so only the current view model's state is observed.
            updateLiveDataRegistration(0, questionVMButtonState);

            if (questionVMButtonState != null) {
                // read questionVM.buttonState.getValue()
                questionVMButtonStateValue = questionVMButtonState.getValue();
            }
        }
        // The listener is attached only on a full invalidate, because mCallback2 is final.
        if ((dirtyFlags & 16L) != 0) {
            this.semiSquareButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 21L) != 0) {
            // Gets null when there is no view model, no LiveData or no value yet.
            BindingAdapters.setQuestionButtonState(this.checkButton, questionVMButtonStateValue);
        }
        // 24 is 16 | 8. Bit 2, for audioCallback, has no branch because the callback is read at
        // click time.
        if ((dirtyFlags & 24L) != 0) {
            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }
    // Listeners


    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // audioCallback != null
        boolean audioCallbackJavaLangObjectNull = false;
        // audioCallback.onComplete()
        app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener audioCallback = this.audioCallback;
        // audioCallback
        app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener audioCallbackJavaLangObjectAudioCallback = null;



        // The field is read once into a local, so the value that is checked is the value that is
        // called. A null callback makes the tap do nothing.
        audioCallbackJavaLangObjectNull = (audioCallback) != (null);
        if (audioCallbackJavaLangObjectNull) {



            audioCallbackJavaLangObjectAudioCallback = audioCallback;
            audioCallbackJavaLangObjectAudioCallback.onComplete();
        }
    }

    /**
     * questionVM.buttonState
     */
    private boolean onChangeQuestionVMButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> QuestionVMButtonState, int fieldId) {
        // Only fieldId 0 sets bit 1 and reports a change; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Setter Stubs
    @Override
    public void setAudioCallback(@Nullable app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener AudioCallback) {

        // Bit 2 still triggers a rebind even though executeBindings has no work for it. The new
        // callback takes effect on the next tap.
        this.audioCallback = AudioCallback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setQuestionVM(@Nullable app.quiz.viewmodel2.ChoiceViewModel3 QuestionVM) {

        this.questionVM = QuestionVM;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.KanaFixOptionAdapter Adapter) {

        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
