/*
 * Binds a choice-question layout. The question view model supplies the romaji title text, the
 * option list for the RecyclerView and a LiveData button state for the lesson button; a separate
 * callback runs when the semi-square button or the title is clicked. Setters store a value, set
 * its dirty bit and request a rebind. executeBindings then snapshots and clears the bits and
 * updates only the views whose inputs changed. The button-state LiveData is registered as local
 * field 0, so its changes come back through onFieldChange and trigger another pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

import java.util.List;

public class OptionListBinding extends TalraRiaQ4FragmentBinding implements app.ui.click.PositionClickListener.ItemCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 5 to 8 are id-only views; slots 0 to 4 are the tagged views that carry binding
        // expressions, and mapBindings finds those by tag.
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(cn.smssdk.R.id.image, 6);
        sViewsWithIds.put(R.id.trans, 7);
        sViewsWithIds.put(R.id.audioButton, 8);
    }
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public OptionListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OptionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the button-state LiveData.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[8]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[1]
            , (com.dorsara.cn.widget.LessonButton) bindings[4]
            , (com.dorsara.cn.widget.RCImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            );
        // Layout tags on the bound views, including the root main, are cleared once mapBindings
        // has matched them.
        this.semiSquareButton.setTag(null);
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.ui.click.PositionClickListener(this, 2);
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set, and every mask in executeBindings includes
                // it, so the first pass reads everything and attaches the click listeners.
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
    public void setAdapter(@Nullable app.lesson.adapter3.KanaOptionAdapter3 Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setAudioCallback(@Nullable app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener AudioCallback) {
        this.mAudioCallback = AudioCallback;
        synchronized(this) {
            // Bit 0x2 is in none of the executeBindings masks, so a new callback changes no view;
            // onItemClick reads mAudioCallback at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setQuestionVM(@Nullable app.privador.viewmodel.ChoiceQuestionViewModel QuestionVM) {
        this.mQuestionVM = QuestionVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 33 and 1 go to the audio callback, question VM and adapter setters, which pass
        // the same id to notifyPropertyChanged; any other id returns false and changes nothing.
        if (2 == variableId) {
            setAudioCallback((app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener) variable);
        }
        else if (33 == variableId) {
            setQuestionVM((app.privador.viewmodel.ChoiceQuestionViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.KanaOptionAdapter3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the button-state LiveData registered in executeBindings; there
                // are no other observed fields.
                return onButtonStateChanged((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> VmButtonState, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the button state dirty (0x1) and returns true, so a rebind
            // follows; other ids return false.
            case 0: {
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
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.privador.viewmodel.ChoiceQuestionViewModel questionVM = mQuestionVM;
        app.japanese.words.JapaneseWord questionWordWord = null;
        app.lesson.adapter3.KanaOptionAdapter3 adapter = mAdapter;
        List questionVMOptions = null;
        app.data.state.ButtonState vmButtonState = null;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> vmButtonGetValue = null;
        java.lang.String questionWordWordDisplayRomaji = null;
        app.kana.lesson.WordModel questionVMQuestion = null;

        // Mask 0x1d covers invalidate-all, adapter, VM and button state, so a pass with only the
        // audio-callback bit set skips every read.
        if ((dirtyFlags & 0x1dL) != 0) {

                // Title text depends only on the VM or a full pass (0x14); a null VM, question or
                // word leaves the text null.
                if ((dirtyFlags & 0x14L) != 0) {

                        if (questionVM != null) {
                            // read questionVM.question
                            questionVMQuestion = questionVM.getQuestion();
                        }

                        if (questionVMQuestion != null) {
                            // read questionVM.question.word
                            questionWordWord = questionVMQuestion.getWord();
                        }

                        if (questionWordWord != null) {
                            // read questionVM.question.word.displayRomaji
                            questionWordWordDisplayRomaji = questionWordWord.getDisplayRomaji();
                        }
                }

                // Options are reread when the VM or the adapter changes (0x1c), so both reach
                // setKanaWordOptions together. For example, setAdapter alone sets 0x8, which
                // passes this mask but not 0x14 or 0x15, so only the option list is rebound.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (questionVM != null) {
                            // read questionVM.options
                            questionVMOptions = questionVM.getOptions();
                        }
                }

                if ((dirtyFlags & 0x15L) != 0) {

                        if (questionVM != null) {
                            // read questionVM.buttonState
                            vmButtonGetValue = questionVM.getButtonState();
                        }
                        // Registers the LiveData as local field 0 so its changes reach
                        // onFieldChange, replacing any earlier registration in that slot.
                        updateLiveDataRegistration(0, vmButtonGetValue);


                        if (vmButtonGetValue != null) {
                            // read questionVM.buttonState.getValue()
                            vmButtonState = vmButtonGetValue.getValue();
                        }
                }
        }
        // Listeners are attached only on a full pass, and nothing else in this class sets them
        // again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.semiSquareButton.setOnClickListener(mCallback1);
            this.titleView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs for a new VM, a new LiveData value (0x1) or a full pass.
            BindingAdapters.setQuestionButtonState(this.lessonButton, vmButtonState);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, questionWordWordDisplayRomaji);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.setKanaWordOptions(this.recyclerView, questionVMOptions, adapter);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int num, android.view.View view) {
        switch(num) {
            case 1: {
                // Both cases read the callback at click time and run onComplete; if none has been
                // set, the click does nothing.
                app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener audioCallback = mAudioCallback;
                // audioCallback != null
                boolean audioCallbackJavaLangObjectNull = false;



                audioCallbackJavaLangObjectNull = (audioCallback) != (null);
                if (audioCallbackJavaLangObjectNull) {



                    audioCallback.onComplete();
                }
                break;
            }
            case 2: {
                app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener audioCallback = mAudioCallback;
                // audioCallback != null
                boolean audioCallbackJavaLangObjectNull = false;



                audioCallbackJavaLangObjectNull = (audioCallback) != (null);
                if (audioCallbackJavaLangObjectNull) {



                    audioCallback.onComplete();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): questionVM.buttonState
        flag 1 (0x2L): audioCallback
        flag 2 (0x4L): questionVM
        flag 3 (0x8L): adapter
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
