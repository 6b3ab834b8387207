/*
 * Binds a MatchQuestionViewModel and two click callbacks to a matching layout. The options count
 * shapes linearLayout, and the buttonState LiveData drives the lesson button. The left match
 * items, together with audio mode and repo, fill trailingLayout, while the right match items fill
 * headerLayout. Each setter ORs its own bit into mDirtyFlags, notifies listeners and requests a
 * rebind, and the LiveData reports through onFieldChange as bit 0x1. executeBindings takes and
 * clears the bits and tests one mask per target, so a change recomputes only the bindings that
 * read it. Bit 0x10 from invalidateAll is part of every mask.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class MatchItemsBindingImpl extends FragmentQ46Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 10 come from these ids. Slots 0 to 4 hold the tagged views, whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(cn.smssdk.R.id.title, 7);
        sViewsWithIds.put(R.id.item_container, 8);
        sViewsWithIds.put(R.id.step, 9);
        sViewsWithIds.put(R.id.gradient, 10);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public MatchItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 covers slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MatchItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is cast from its slot and passed in the superclass constructor's parameter
        // order, so slot numbers and argument positions have to stay in step with the id map
        // above.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.dorsara.cn.widget.LessonButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.dorsara.cn.widget.GradientLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.view.View) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            );
        this.linearLayout.setTag(null);
        this.lessonButton.setTag(null);
        this.trailingLayout.setTag(null);
        this.centerFrame.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this single bit refreshes all
                // four targets.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 34, 15 and 37 are routed to their setters; any other id returns false without
        // touching state.
        boolean variableSet = true;
        // variable ids: 34 = qvm, 15 = leftCallback, 37 = rightCallback
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.MatchQuestionViewModel) variable);
        }
        else if (15 == variableId) {
            setLeftCallback((app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener) variable);
        }
        else if (37 == variableId) {
            setRightCallback((app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeftCallback(@Nullable app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener LeftCallback) {
        this.leftCallback = LeftCallback;
        synchronized(this) {
            // Bit 0x4 is tested only by the left-items mask 0x16, so a new left callback rebuilds
            // the left items and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.MatchQuestionViewModel Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setRightCallback(@Nullable app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener RightCallback) {
        this.rightCallback = RightCallback;
        synchronized(this) {
            // Bit 0x8 is tested only by the right-items mask 0x1a.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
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
    private boolean onChangeButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> ButtonState, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and that bit reaches only the button-state mask 0x13.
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
        // Takes and clears the flags under the setters' lock, so changes made during binding wait
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.quiz.viewmodel.MatchQuestionViewModel qvm = this.qvm;
        app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener leftCallback = this.leftCallback;
        boolean qvmItemLeftInAudioMode = false;
        java.util.List<app.ui.widget.MatchingItemView.MatchState> qvmLeftMatchItemState = null;
        app.data.repository.ResourceConfig qvmRepo = null;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        int qvmOptionsSize = 0;
        app.data.state.ButtonState qvmButtonStateGetValue = null;
        java.util.List<app.ui.widget.MatchingItemView.MatchState> qvmRightMatchItemState = null;
        app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener rightCallback = this.rightCallback;

        // 0x1f is the union of all five bits, so the reads below are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x16 means qvm, the left callback or a full refresh. All three reads come from qvm,
            // so with a null qvm the adapter receives false, null and null.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (qvm != null) {
                        // read qvm.leftMatchItemState
                        qvmLeftMatchItemState = qvm.getLeftMatchItemState();
                        // read qvm.itemLeftInAudioMode
                        qvmItemLeftInAudioMode = qvm.getItemLeftInAudioMode();
                        // read qvm.repo
                        qvmRepo = qvm.getRepo();
                    }
            }
            // 0x13 means button state, qvm or a full refresh. Example: an emission from the
            // LiveData sets only 0x1, which passes here and in the matching apply step but fails
            // 0x16, 0x1a and 0x12.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (qvm != null) {
                        // read qvm.buttonState
                        qvmButtonState = qvm.getButtonState();
                    }
                    // Runs even with a null qvm, so the observer of an earlier LiveData is dropped
                    // and a new one routes changes to onFieldChange slot 0.
                    updateLiveDataRegistration(0, qvmButtonState);

                    if (qvmButtonState != null) {
                        // read qvm.buttonState.getValue()
                        qvmButtonStateGetValue = qvmButtonState.getValue();
                    }
            }
            // 0x1a means qvm, the right callback or a full refresh. Example: setRightCallback
            // alone gives 0x8. Since 0x8 & 0x1a is 0x8, the right items are re-read and rebuilt,
            // while 0x8 & 0x16 is 0, so the left side is left alone.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (qvm != null) {
                        // read qvm.rightMatchItemState
                        qvmRightMatchItemState = qvm.getRightMatchItemState();
                    }
            }
            // 0x12 means qvm or a full refresh only; the callbacks and the LiveData never change
            // the options count. A null qvm or a null list both give a size of 0.
            if ((dirtyFlags & 0x12L) != 0) {
                    java.util.List<java.lang.String> qvmOptions = null;
                    if (qvm != null) {
                        // read qvm.options
                        qvmOptions = qvm.getOptions();
                    }
                    // read qvm.options.size()
                    qvmOptionsSize = (qvmOptions!=null) ? qvmOptions.size() : 0;
            }
        }
        // The apply steps test the same masks as the reads. A local that was not read keeps its
        // default, but its adapter is skipped as well.
        if ((dirtyFlags & 0x12L) != 0) {
            app.databinding.BindingAdapters.setAnswerLayout(this.linearLayout, qvmOptionsSize);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            app.databinding.BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            app.databinding.BindingAdapters.setMatchItems(this.trailingLayout, qvmItemLeftInAudioMode, qvmLeftMatchItemState, leftCallback, qvmRepo);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            app.databinding.BindingAdapters.addRightMatchItems(this.headerLayout, qvmRightMatchItemState, rightCallback);
        }
    }
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): leftCallback
        flag 3 (0x8L): rightCallback
        flag 4 (0x10L): null
    flag mapping end*/
}
