/*
 * Binds a WordQuestionViewModel (qvm) and a WordAdapter (adapter) to a FragmentQ49Binding layout.
 * The view model's button-state LiveData drives the LessonButton, the adapter is handed to the
 * RecyclerView, and the remaining views are only looked up. Setters and LiveData changes mark bits
 * in mDirtyFlags and request a rebind; executeBindings reads and clears those bits and applies
 * each view only if its mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lesson.adapter3.WordAdapter;
import app.quiz.viewmodel.WordQuestionViewModel;

import com.dorsara.cn.R;

public class QuestionBinding2 extends FragmentQ49Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four id entries take slots 3 to 6; slots 0 to 2 are the tagged root RelativeLayout,
     * RecyclerView and LessonButton.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.question_title, 4);
        sViewsWithIds.put(cn.smssdk.R.id.title, 5);
        sViewsWithIds.put(R.id.gradient, 6);
    }

    public QuestionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 3 tagged plus 4 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (com.dorsara.cn.widget.GradientLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            );
        // Tags on the three tagged views are cleared once mapBindings has placed those views in
        // the array.
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies both mask tests, 0x8 & 0xb and 0x8 & 0xc, so the first pass
                // sets both the button and the adapter.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.WordQuestionViewModel) variable);
        }
        else if (1 == variableId) {
            // Id 1 routes to setAdapter; the cast fails with a ClassCastException if a different
            // adapter type is passed.
            setAdapter((app.lesson.adapter3.WordAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.WordQuestionViewModel Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.WordAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            // Bit 0x4 alone triggers just the adapter branch, as 0x4 & 0xb = 0 and 0x4 & 0xc =
            // 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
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
    private boolean onButtonStateChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> QvmButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is set for field id 0; other ids return false and cause no rebind.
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
        WordQuestionViewModel qvm = this.qvm;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        WordAdapter adapter = this.adapter;
        app.data.state.ButtonState qvmButtonStateGetValue = null;

        if ((dirtyFlags & 0xbL) != 0) {



                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Slot 0 follows whatever LiveData qvm now supplies, and is emptied when qvm is
                // null.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
        }
        // Uses the same mask as the read above, so the state passed here is always the one just
        // fetched.
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null adapter is passed through when none has been set.
            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
