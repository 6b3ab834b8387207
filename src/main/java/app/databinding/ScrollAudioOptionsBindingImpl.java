/*
 * Binds a question layout to a completion callback, a choice view model and a kana option adapter.
 * Setters store their value, set a dirty bit and request a rebind. executeBindings snapshots and
 * clears the bits, then pushes the view model's button state to lessonButton and the view model's
 * option list together with the adapter to recyclerView. The button state is a LiveData observed
 * in local slot 0, and its changes return through onFieldChange. Taps on semiSquareButton reach
 * onItemClick, which calls the callback that is current at tap time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;

import com.dorsara.cn.R;

import java.util.List;

public class ScrollAudioOptionsBindingImpl extends FragmentTalraRiaQ10Binding implements PositionClickListener.ItemCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids use slots 4 to 7. Slots 0 to 3 have no entry here, which gives the bindings
        // array its size of 8.
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(cn.smssdk.R.id.image, 5);
        sViewsWithIds.put(R.id.audioButton, 6);
        sViewsWithIds.put(R.id.trans, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 1 is a button-state LiveData change, 2 is audioCallback, 4 is questionVM, 8 is adapter
     * and 16 is a full invalidate. The flag starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public ScrollAudioOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ScrollAudioOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot used for the button-state LiveData.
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
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. Any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeQuestionVMButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 enters every branch below, because the masks 29, 28 and 21 all contain it.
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
        // changes nothing and returns false. A wrongly typed value under a known id throws
        // ClassCastException.
        if (2 == variableId) {
            setAudioCallback((app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener) variable);
        } else if (33 == variableId) {
            setQuestionVM((app.privador.viewmodel.ChoiceViewModel2) variable);
        } else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.KanaOptionAdapter3) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-then-clear under the lock means bits set by a setter during binding survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.data.state.ButtonState> questionVMButtonState = null;
        app.privador.viewmodel.ChoiceViewModel2 questionVM = this.questionVM;
        app.data.state.ButtonState questionVMButtonStateValue = null;
        List questionVMOptions = null;
        app.lesson.adapter3.KanaOptionAdapter3 adapter = this.adapter;

        // 29 is 16 | 8 | 4 | 1, the union of the two inner masks, so the view model is consulted
        // only when options or button state may need re-reading.
        if ((dirtyFlags & 29L) != 0) {


            // 28 is 16 | 8 | 4, so options are re-fetched when the adapter changes too, since both
            // go into one call. For example, setAdapter alone leaves the flags at 8; 8 & 28 = 8,
            // so questionVM.getOptions() runs again.
            if ((dirtyFlags & 28L) != 0) {

                    if (questionVM != null) {
                        // read questionVM.options
                        questionVMOptions = questionVM.getOptions();
                    }
            }
            // 21 is 16 | 4 | 1. A LiveData change alone leaves the flags at 1, so only this branch
            // runs and the options are not re-read.
            if ((dirtyFlags & 21L) != 0) {

                    if (questionVM != null) {
                        // read questionVM.buttonState
                        questionVMButtonState = questionVM.getButtonState();
                    }
                    // This replaces whatever LiveData was in slot 0, with null when there is no
                    // view model, so stale view models stop being observed.
                    updateLiveDataRegistration(0, questionVMButtonState);


                    if (questionVMButtonState != null) {
                        // read questionVM.buttonState.getValue()
                        questionVMButtonStateValue = questionVMButtonState.getValue();
                    }
            }
        }
        if ((dirtyFlags & 16L) != 0) {
            // The listener is attached only on a full invalidate, because mCallback1 is final.
            this.semiSquareButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 21L) != 0) {
            // Gets null when there is no view model, no LiveData or no value yet.
            BindingAdapters.setQuestionButtonState(this.lessonButton, questionVMButtonStateValue);
        }
        if ((dirtyFlags & 28L) != 0) {
            // Passes the list and the adapter together. The list is null when questionVM is null.
            BindingAdapters.setKanaWordOptions(this.recyclerView, questionVMOptions, adapter);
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



        // The callback is copied once, so the null check and the call use the same value. A null
        // callback makes the tap a no-op.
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
        // Only fieldId 0 sets bit 1 and reports a change.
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

        // Bit 2 requests a rebind that has no branch to run. The stored callback is used on the
        // next tap.
        this.audioCallback = AudioCallback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setQuestionVM(@Nullable app.privador.viewmodel.ChoiceViewModel2 QuestionVM) {

        this.questionVM = QuestionVM;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.KanaOptionAdapter3 Adapter) {

        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
