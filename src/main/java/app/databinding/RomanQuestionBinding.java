/*
 * Binds a question layout. The view model supplies the roman text for the title and a LiveData
 * button state for the lesson button, the adapter is attached to the RecyclerView as given, and
 * clicks on the semi-square button or the title run a stored callback. Setters store a value, set
 * a dirty bit and request a rebind. executeBindings snapshots and clears the bits and updates only
 * the views whose inputs changed. The button-state LiveData is registered as local field 0, so its
 * value changes trigger another pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class RomanQuestionBinding extends PrivaDorQ4FragmentBinding implements app.ui.click.PositionClickListener.ItemCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 5 to 8 are id-only views; slots 0 to 4 are tagged bound views that mapBindings
        // finds by tag.
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(cn.smssdk.R.id.image, 6);
        sViewsWithIds.put(R.id.trans, 7);
        sViewsWithIds.put(R.id.audioButton, 8);
    }
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public RomanQuestionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RomanQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the button-state LiveData at field 0.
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
        this.semiSquareButton.setTag(null);
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        mCallback2 = new app.ui.click.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask of executeBindings, so the first pass reads the VM,
                // attaches the listeners and applies the adapter.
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
    public void setAdapter(@Nullable app.lesson.adapter3.KanaFixOptionAdapter Adapter) {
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
            // Bit 0x2 matches no mask in executeBindings; onItemClick reads the new callback only
            // when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setQuestionVM(@Nullable app.quiz.viewmodel2.ChoiceViewModel2 QuestionVM) {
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
        // Ids 2, 33 and 1 reach the callback, VM and adapter setters, and each setter reports the
        // same id to notifyPropertyChanged; other ids return false.
        if (2 == variableId) {
            setAudioCallback((app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener) variable);
        }
        else if (33 == variableId) {
            setQuestionVM((app.quiz.viewmodel2.ChoiceViewModel2) variable);
        }
        else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.KanaFixOptionAdapter) variable);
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
                return onButtonStateChanged((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> VmButtonState, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the button-state bit 0x1 and returns true to schedule a rebind.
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
            // Bits are snapshotted and cleared under the lock, so a setter running during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.quiz.viewmodel2.ChoiceViewModel2 questionVM = mQuestionVM;
        app.japanese.words.Word questionWordWord = null;
        app.lesson.adapter3.KanaFixOptionAdapter adapter = mAdapter;
        app.data.state.ButtonState vmButtonState = null;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> vmButtonGetValue = null;
        java.lang.String questionWordWordRoman = null;
        app.kana.model.PictureWordExercise questionVMQuestion = null;

        // Mask 0x15 covers invalidate-all, VM and button state. The adapter is not read from the
        // VM here, so setAdapter alone (0x8) skips this block.
        if ((dirtyFlags & 0x15L) != 0) {

                // A new button-state value (0x1) alone fails this 0x14 test, so the title is not
                // reread; a null VM, question or word leaves the text null.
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
                            // read questionVM.question.word.roman
                            questionWordWordRoman = questionWordWord.getRoman();
                        }
                }

                // The LiveData is fetched on every pass through the outer block, including a pass
                // started only by its own value change.
                if (questionVM != null) {
                    // read questionVM.buttonState
                    vmButtonGetValue = questionVM.getButtonState();
                }
                // Registers the LiveData as local field 0, replacing any earlier registration, so
                // its value changes return through onFieldChange.
                updateLiveDataRegistration(0, vmButtonGetValue);


                if (vmButtonGetValue != null) {
                    // read questionVM.buttonState.getValue()
                    vmButtonState = vmButtonGetValue.getValue();
                }
        }
        // Listeners are attached only on the full pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.semiSquareButton.setOnClickListener(mCallback1);
            this.titleView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdapters.setQuestionButtonState(this.lessonButton, vmButtonState);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, questionWordWordRoman);
        }
        // Mask 0x18 is invalidate-all plus adapter. For example, setAdapter sets 0x8: 0x8 & 0x18
        // is nonzero while 0x8 & 0x15 and 0x8 & 0x14 are zero, so only setAdapter runs.
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int num, android.view.View view) {
        switch(num) {
            case 1: {
                // Both cases read the current callback and run onComplete; with no callback set,
                // the click does nothing.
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
