/*
 * Binds a question screen with two flow layouts of styled words to a check view model and three
 * callbacks. The view model supplies the key words for the question flow layout and the tag words
 * for the answer flow layout. It also supplies a button-state LiveData, which is observed as local
 * field 0. Each setter stores its variable and sets one dirty bit, and executeBindings reads and
 * clears the bits under a lock and updates only the views whose masks overlap them. Taps on the
 * semi-square button reach onItemClick through a position click listener, and onItemClick calls
 * the audio completion callback.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.data.state.ButtonState;
import app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener;
import app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener;
import app.privador.viewmodel.CheckViewModel;
import app.ui.click.PositionClickListener;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

import java.util.LinkedHashMap;

public class QuestionBinding5 extends TalraRiaQ9FragmentBinding implements PositionClickListener.ItemCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 12 come from these ids. Slots 0 to 4 are the tagged views (the root frame,
        // the semi-square button, both flow layouts and the lesson button), and their tags are
        // cleared after mapping.
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.cons, 6);
        sViewsWithIds.put(cn.smssdk.R.id.image, 7);
        sViewsWithIds.put(R.id.wall, 8);
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(R.id.audioButton, 10);
        sViewsWithIds.put(R.id.trans, 11);
        sViewsWithIds.put(R.id.main, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener;

    public QuestionBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private QuestionBinding5(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NoRippleAudioButton) bindings[10]
            , (SemiSquareButton) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (LessonButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.dorsara.cn.widget.RCImageView) bindings[7]
            , (PowerFlowLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (PowerFlowLayout) bindings[2]
            , (YSTextview) bindings[11]
            , (android.view.View) bindings[8]
            );
        this.semiSquareButton.setTag(null);
        this.lessonButton.setTag(null);
        this.questionFlowLayout.setTag(null);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.answerFlowLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new PositionClickListener(this, 1);
        // The click listener is built before this call, so the pass that invalidateAll schedules
        // attaches it under the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and appears in every mask in executeBindings, so
                // the first pass sets the click listener and fills all three bound views.
                mDirtyFlags = 0x20L;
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
        // Ids 2, 33, 41 and 14 select the audio callback, the view model, the tag callback and the
        // key callback. The two ViewClickListener callbacks are told apart only by their id, and
        // any other id returns false.
        if (2 == variableId) {
            setAudioCallback((OnCompleteListener) variable);
        }
        else if (33 == variableId) {
            setQuestionVM((CheckViewModel) variable);
        }
        else if (41 == variableId) {
            setTagCallback((ViewClickListener) variable);
        }
        else if (14 == variableId) {
            setKeyCallback((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestionVM(@Nullable CheckViewModel QuestionVM) {
        this.mQuestionVM = QuestionVM;
        synchronized(this) {
            // Each setter ORs in its own bit: view model 0x4, tag callback 0x8, key callback 0x10,
            // audio callback 0x2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setTagCallback(@Nullable ViewClickListener TagCallback) {
        this.mTagCallback = TagCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setKeyCallback(@Nullable ViewClickListener KeyCallback) {
        this.mKeyCallback = KeyCallback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setAudioCallback(@Nullable OnCompleteListener AudioCallback) {
        this.mAudioCallback = AudioCallback;
        synchronized(this) {
            // Bit 0x2 lies outside every mask in executeBindings, so a new audio callback updates
            // no view. onItemClick reads the field when the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonState((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonState(MutableLiveData<ButtonState> ButtonState, int fieldId) {
        // LiveData changes arrive with fieldId 0. Only then is bit 0x1 set and true returned, so
        // that a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        LinkedHashMap vmTagsStyleWords = null;
        CheckViewModel qvm = this.mQuestionVM;
        ViewClickListener tagCallback = this.mTagCallback;
        ViewClickListener keyCallback = this.mKeyCallback;
        LinkedHashMap vmKeysStyleWords = null;
        MutableLiveData<ButtonState> vmButtonState = null;
        ButtonState vmButtonStateGetValue = null;

        // 0x3d is the union of the three inner masks. It leaves out the audio callback bit 0x2.
        if ((dirtyFlags & 0x3dL) != 0) {



                // 0x34 is the key-callback, view-model and full-refresh bits. For example, a new
                // key callback (0x10) re-reads the key words and rebuilds only the question flow
                // layout.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (qvm != null) {
                        // read qvm.keysStyleWords
                        vmKeysStyleWords = qvm.getKeysStyleWords();
                    }
                }
                // 0x2c is the tag-callback, view-model and full-refresh bits, so the answer words
                // are re-read when only the tag callback changes.
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (qvm != null) {
                        // read qvm.tagsStyleWords
                        vmTagsStyleWords = qvm.getTagsStyleWords();
                    }
                }
                // 0x25 is the button-state, view-model and full-refresh bits. Registration runs
                // even when the view model is null, so the previous LiveData stops being observed.
                if ((dirtyFlags & 0x25L) != 0) {
                    if (qvm != null) {
                        // read qvm.buttonState
                        vmButtonState = qvm.getButtonState();
                    }
                    updateLiveDataRegistration(0, vmButtonState);


                    if (vmButtonState != null) {
                        // read qvm.buttonState.getValue()
                        vmButtonStateGetValue = vmButtonState.getValue();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full refresh, because the final field never
            // changes after construction.
            this.semiSquareButton.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            BindingAdapters.setQuestionButtonState(this.lessonButton, vmButtonStateGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // With a null view model, null words are passed along with the current key callback.
            BindingAdapters.setStyleWords(this.questionFlowLayout, vmKeysStyleWords, keyCallback);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            BindingAdapters.setStyleWords(this.answerFlowLayout, vmTagsStyleWords, tagCallback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        OnCompleteListener callback = mAudioCallback;



        // The callback is read once into a local, so the null check and the call use the same
        // object. The position and view are not used, and with no callback the tap does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onComplete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): audioCallback
        flag 2 (0x4L): questionVM
        flag 3 (0x8L): tagCallback
        flag 4 (0x10L): keyCallback
        flag 5 (0x20L): null
    flag mapping end*/
}
