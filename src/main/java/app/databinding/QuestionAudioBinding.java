/*
 * Binds a judge-question layout. It shows the question kana's romaji and text, puts the view
 * model's button state on the lesson button, and sends clicks on three views to one completion
 * callback. Setters and the LiveData observer set bits: 0x1 for a button-state change, 0x2 for
 * audioCallback, 0x4 for questionVm and 0x8 for a full refresh. executeBindings takes a snapshot
 * of those bits and updates the matching views. The constructor creates the click listeners once,
 * as PositionClickListener instances carrying positions 1 to 3, and each one calls back into
 * onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class QuestionAudioBinding extends TalraRiaBinding implements app.ui.click.PositionClickListener.ItemCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(cn.smssdk.R.id.image, 6);
        sViewsWithIds.put(R.id.formulaView, 7);
        sViewsWithIds.put(R.id.audioButton, 8);
    }

    private long mDirtyFlags = -1;
    /**
     * All three listeners are fixed for the binding's lifetime and are created in the constructor
     * before the first pass.
     */
    @Nullable
    private final View.OnClickListener hintClickListener;
    @Nullable
    private final View.OnClickListener playClickListener;
    @Nullable
    private final View.OnClickListener skipClickListener;

    public QuestionAudioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String romaji = null;
        java.lang.String text = null;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> vmButtonState = null;
        app.data.state.ButtonState vmButtonStateValue = null;
        // questionVm is read once into a local, so every read in this pass sees the same view
        // model.
        app.privador.viewmodel.JudgeViewModel vm = this.questionVm;
        app.kana.lesson.Kana vmQuestionKana = null;
        app.kana.lesson.KanaModel vmQuestion = null;

        // 0xd is 0x8|0x4|0x1: the outer block runs on a full refresh, a new view model or a
        // button-state change.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0xc is 0x8|0x4; on a button-state-only change (0x1), romaji and text stay null, but
            // their setText calls are skipped by the same mask.
            if ((dirtyFlags & 0xcL) != 0) {

                // Each step of vm.question.kana is null-checked, so a missing link leaves romaji
                // and text null and the texts are cleared.
                if (vm != null) {
                    // read vm.question
                    vmQuestion = vm.getQuestion();
                }


                if (vmQuestion != null) {
                    // read vm.question.kana
                    vmQuestionKana = vmQuestion.getKana();
                }


                if (vmQuestionKana != null) {
                    // read vm.question.kana.romaji
                    romaji = vmQuestionKana.getRomaji();
                    // read vm.question.kana.text
                    text = vmQuestionKana.getText();
                }
            }
            // read vm != null ? vm.getButtonState() : null
            vmButtonState = ((vm) != (null)) ? (vm.getButtonState()) : (null);
            // Moves the slot-0 observer to the current view model's LiveData, or to null when
            // there is no view model.
            updateLiveDataRegistration(0, vmButtonState);


            if (vmButtonState != null) {
                // read vm.buttonState.getValue()
                vmButtonStateValue = vmButtonState.getValue();
            }
        }
        // Listeners are attached only on a full refresh. onItemClick reads audioCallback at click
        // time, so a new callback needs no re-attach, and bit 0x2 is tested nowhere here.
        if ((dirtyFlags & 0x8L) != 0) {

            this.squareButton.setOnClickListener(playClickListener);
            this.titleText.setOnClickListener(hintClickListener);
            this.subtitleText.setOnClickListener(skipClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setQuestionButtonState(this.lessonButton, vmButtonStateValue);
        }
        // Romaji goes to titleText and kana text to subtitleText; a change in button state alone
        // does not touch them.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, romaji);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, text);
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 routes to the callback and 33 to the view model; any other id returns false.
        if (2 == variableId) {
            setAudioCallback((app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener) variable);
        }
        else if (33 == variableId) {
            setQuestionVM((app.privador.viewmodel.JudgeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioCallback(@Nullable app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener AudioCallback) {
        this.audioCallback = AudioCallback;
        synchronized(this) {
            // No mask in executeBindings tests this bit; the new callback takes effect through
            // onItemClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setQuestionVM(@Nullable app.privador.viewmodel.JudgeViewModel QuestionVM) {
        this.questionVm = QuestionVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 satisfies the 0xd and 0xc masks and is the only bit that attaches the
                // listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        switch (localFieldId) {
            case 0 :
                return onChangeVmButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> VmButtonState, int fieldId) {
        // fieldId 0 means a new LiveData value; only the lesson button's state is re-applied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private QuestionAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, for the view model's button state.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[8]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[1]
            , (com.dorsara.cn.widget.LessonButton) bindings[4]
            , (com.dorsara.cn.widget.lesson.FormulaView) bindings[7]
            , (com.dorsara.cn.widget.RCImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            );
        this.squareButton.setTag(null);
        this.lessonButton.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        hintClickListener = new app.ui.click.PositionClickListener(this, 3);
        playClickListener = new app.ui.click.PositionClickListener(this, 1);
        skipClickListener = new app.ui.click.PositionClickListener(this, 2);
        // Runs after the listeners exist, so the first pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, android.view.View view) {
        // index is the position given to the PositionClickListener; positions 1, 2 and 3 all call
        // onComplete when a callback is set, and other values do nothing.
        switch(index) {
            case 2: {
                // audioCallback != null
                boolean audioCallbackJavaLangObjectNull = false;
                // audioCallback
                app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener audioCallback = this.audioCallback;



                audioCallbackJavaLangObjectNull = (audioCallback) != (null);
                if (audioCallbackJavaLangObjectNull) {


                    audioCallback.onComplete();
                }
                break;
            }
            case 1: {
                // audioCallback != null
                boolean audioCallbackJavaLangObjectNull = false;
                // audioCallback
                app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener audioCallback = this.audioCallback;



                audioCallbackJavaLangObjectNull = (audioCallback) != (null);
                if (audioCallbackJavaLangObjectNull) {


                    audioCallback.onComplete();
                }
                break;
            }
            case 3: {
                // audioCallback != null
                boolean audioCallbackJavaLangObjectNull = false;
                // audioCallback
                app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener audioCallback = this.audioCallback;



                audioCallbackJavaLangObjectNull = (audioCallback) != (null);
                if (audioCallbackJavaLangObjectNull) {


                    audioCallback.onComplete();
                }
                break;
            }
        }
    }
}
