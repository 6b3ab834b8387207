/*
 * Fills a matching screen from a MatchQuestionViewModel. The number of kanas in its question goes
 * to bgContainer, its left MatchState list and left callback populate rightButtonsLayout, and its
 * right list and right callback populate contentLayout. Its button-state LiveData styles
 * leftButton. Variables are stored in m-prefixed fields and copied to locals at the start of each
 * pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

/**
 * Binds a match question view model and two click callbacks onto the views held by
 * TalraRiaQ3Binding. The five bits of mDirtyFlags decide which parts of executeBindings run.
 */
public class MatchQuestionBinding extends TalraRiaQ3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 5 to 9 are id lookups; slot 7 is cast to LinearLayout here, so the view with that
        // id must be a LinearLayout.
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.item_container, 7);
        sViewsWithIds.put(R.id.step, 8);
        sViewsWithIds.put(R.id.gradient, 9);
    }

    public MatchQuestionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MatchQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.dorsara.cn.widget.LessonButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.dorsara.cn.widget.GradientLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.view.View) bindings[8]
            );
        // These five views are the tag-mapped slots 0 to 4; clearing their tags after mapping
        // leaves only the root tagged, via setRootTag.
        this.leftButtonsLayout.setTag(null);
        this.leftButton.setTag(null);
        this.rightButtonsLayout.setTag(null);
        this.rightContainer.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting, not OR-ing, the 0x10 bit drops any bits already pending; since 0x10 is
                // in every mask below, nothing they stood for is skipped.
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
        boolean variableSet = true;
        // An unknown id yields false and stores nothing; known ids dispatch to the typed setters
        // below.
        if (33 == variableId) {
            setQuestionVM((app.privador.viewmodel.MatchQuestionViewModel) variable);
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
    public void setQuestionVM(@Nullable app.privador.viewmodel.MatchQuestionViewModel QuestionVM) {
        this.mQuestionVM = QuestionVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Each setter follows the same order: store, mark its bit under the lock, notify the
        // property id, then request a rebind; the views change only in executeBindings.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setLeftCallback(@Nullable app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener leftCallback) {
        this.mLeftCallback = leftCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRightCallback(@Nullable app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener rightCallback) {
        this.mRightCallback = rightCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other localFieldId is ignored with
                // false.
                return onDataChanged((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> Data, int fieldId) {
        switch (fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.privador.viewmodel.MatchQuestionViewModel vm = mQuestionVM;
        int vmQuestionKanasSize = 0;
        app.data.state.ButtonState vmButtonStateData = null;
        app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener leftCallback = mLeftCallback;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> vmButtonState = null;
        java.util.List<app.ui.widget.MatchingItemView.MatchState> vmLeftMatchItemState = null;
        app.data.repository.ResourceConfig vmRepo = null;
        app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener rightCallback = mRightCallback;
        app.kana.lesson.KanasModel vmQuestion = null;
        java.util.List<app.kana.lesson.Kana> vmQuestionKanas = null;
        java.util.List<app.ui.widget.MatchingItemView.MatchState> vmRightMatchItemState = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Kana count example: a question with 4 kanas gives 4; a null view model, question or
            // list leaves the default 0, which still goes to setAnswerLayout.
            if ((dirtyFlags & 0x12L) != 0) {

                    // read (questionVM.question.getKanas())?.size()
                    if (vm != null) {
                        vmQuestion = vm.getQuestion();
                    }
                    if (vmQuestion != null) {
                        vmQuestionKanas = vmQuestion.getKanas();
                    }

                    if (vmQuestionKanas != null) {
                        vmQuestionKanasSize = vmQuestionKanas.size();
                    }
            }
            // 0x16 is bits 1, 2 and 4, so a new questionVM, a new left callback or a full
            // invalidate re-reads repo and the left states.
            if ((dirtyFlags & 0x16L) != 0) {
                    // read questionVM.repo and questionVM.leftMatchItemState
                    if (vm != null) {
                        vmRepo = vm.getRepo();
                        vmLeftMatchItemState = vm.getLeftMatchItemState();
                    }
                }
            // 0x1a is bits 1, 3 and 4: setRightCallback alone (0x8) refreshes just the right side
            // and leaves the other three branches off.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read questionVM.rightMatchItemState
                    if (vm != null) {
                        vmRightMatchItemState = vm.getRightMatchItemState();
                    }
                }
            // 0x13 is bits 0, 1 and 4; a ButtonState update through the LiveData sets 0x1 and so
            // reaches only this branch and the button below.
            if ((dirtyFlags & 0x13L) != 0) {

                    // read questionVM.buttonState
                    if (vm != null) {
                        vmButtonState = vm.getButtonState();
                    }
                // Re-registering with the current LiveData moves the observer when questionVM
                // changes; a null LiveData unregisters slot 0.
                updateLiveDataRegistration(0, vmButtonState);


                // getValue may be null before the LiveData is first set; that null goes straight
                // to setButtonState.
                if (vmButtonState != null) {
                    // read questionVM.buttonState.getValue()
                    vmButtonStateData = vmButtonState.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Receives the count only when questionVM or invalidate-all is dirty, so replacing a
            // callback never resizes it.
            BindingAdapters.setAnswerLayout(this.bgContainer, vmQuestionKanasSize);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            BindingAdapters.setButtonState(this.leftButton, vmButtonStateData);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The left states and leftCallback go to rightButtonsLayout with the constant true and
            // repo; the two values read from vm are null when vm is null.
            BindingAdapters.setMatchItems(this.rightButtonsLayout, true, vmLeftMatchItemState, leftCallback, vmRepo);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // contentLayout gets the right states and rightCallback; this is the one branch that
            // does not read repo.
            BindingAdapters.addRightMatchItems(this.contentLayout, vmRightMatchItemState, rightCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionVM.buttonState
        flag 1 (0x2L): questionVM
        flag 2 (0x4L): leftCallback
        flag 3 (0x8L): rightCallback
        flag 4 (0x10L): invalidate all
      flag mapping end*/
}
