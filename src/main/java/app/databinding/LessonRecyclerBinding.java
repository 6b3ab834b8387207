/*
 * Binds a reading-quiz screen to two variables: a ReadingQuizViewModel, which supplies the title
 * text and an observed buttonState LiveData, and an OptionAdapter for the recycler view. Each
 * setter raises its own flag (model 0x2, adapter 0x4), a buttonState change raises 0x1, and
 * invalidateAll raises 0x8. executeBindings tests masks that combine these flags so only affected
 * views are updated: the lesson button on 0xb, the title on 0xa, the recycler adapter on 0xc. The
 * title is read only when the model is set or everything is invalidated; it has no observer of its
 * own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LessonRecyclerBinding extends Q2003FragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 4 to 6; slots 0 to 3 are the tagged main layout, title view, recycler view and
     * lesson button.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsara.cn.R.id.scroll_view, 4);
        sViewsWithIds.put(com.dorsara.cn.R.id.title, 5);
        sViewsWithIds.put(com.dorsara.cn.R.id.gradient, 6);
    }

    public LessonRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one past the highest id slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LessonRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from slot order, so the lesson button is slot 3
        // while the title view is slot 1.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            , (com.dorsara.cn.widget.GradientLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            );
        // Four views carry binding tags here because each receives a bound value or is the root;
        // all four are cleared.
        this.lessonButton.setTag(null);
        this.titleView.setTag(null);
        this.main.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to all three masks (0xb, 0xa, 0xc), so a single bit refreshes
                // button, title and adapter.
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
        // Two ids are accepted: 34 for the model and 1 for the adapter; anything else returns
        // false.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.ReadingQuizViewModel) variable);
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
    public void setQvm(@Nullable app.quiz.viewmodel.ReadingQuizViewModel Qvm) {
        this.mQvm = Qvm;
        synchronized(this) {
            // Flag 1 falls inside 0xb and 0xa, so a new model refreshes the button state and the
            // title but not the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.OptionAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Flag 2 lies only in mask 0xc, so setting an adapter rebinds just the recycler view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the single observable, the model's buttonState LiveData.
                return onButtonStateChange((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChange(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> Qvm_buttonState, int fieldId) {
        switch (fieldId) {
            // Flag 0 falls only in mask 0xb: a button state change updates the lesson button and
            // leaves title and adapter untouched.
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
            // Locked take-and-clear; flags set during this pass queue another one instead of being
            // wiped.
            mDirtyFlags = 0;
        }
        java.lang.String qvmTitle = null;
        app.quiz.viewmodel.ReadingQuizViewModel qvm = this.mQvm;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.lesson.adapter3.OptionAdapter adapter = this.mAdapter;
        app.data.state.ButtonState qvmButtonStateGetValue = null;

        // Example: after setAdapter alone the flags are 0x4, and 0x4 & 0xb is zero, so the model
        // is not read and its observer stays as it was.
        if ((dirtyFlags & 0xbL) != 0) {



                    // read qvm
                    app.quiz.viewmodel.ReadingQuizViewModel readQvm = (qvm);
                    // read qvm != null
                    boolean qvmJavaLangObjectNotNull = false;
                    // read qvm.buttonState
                    qvmButtonState = null;


                    qvmJavaLangObjectNotNull = (readQvm) != (null);
                    if (qvmJavaLangObjectNotNull) {




                        qvmButtonState = readQvm.getButtonState();
                    }
                // Re-points slot 0 at the current model's LiveData, or drops the registration when
                // the model is null.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
            // The title has no observer, so it changes only when flag 1 or 8 is set; with a null
            // model it stays null.
            if((dirtyFlags & 0xaL) != 0) {
                    if(qvm != null) {
                        // read qvm.title
                        qvmTitle = qvm.getTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            app.databinding.BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null qvmTitle is passed on to the text view as-is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, qvmTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs when the adapter was set or everything was invalidated; a null adapter is
            // passed along too.
            app.databinding.BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
