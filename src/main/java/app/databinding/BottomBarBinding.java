/*
 * Binds a bottom-bar layout to a question view model and a word adapter. It puts the view model's
 * button state on the lesson button, its title on the subtitle text, and the adapter on the
 * recycler view. Setters and the LiveData observer only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, and updates only the
 * views whose bits are set. The bits are 0x1 for a button-state change, 0x2 for qvm, 0x4 for
 * adapter and 0x8 for a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class BottomBarBinding extends Q1003Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry no binding expression go into slots 4 to 8 of the array that
        // mapBindings fills; slots 0 to 3 hold the root and the three bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.gradient, 7);
        sViewsWithIds.put(R.id.dont_know_btn, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * constructor's invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1;

    public BottomBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots; the collected views are handed by index to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under one lock means a setter that runs meanwhile
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.quiz.viewmodel.QuestionViewModel2 qvm = this.qvm;
        app.data.state.ButtonState qvmButtonStateValue = null;
        app.lesson.adapter3.WordAdapter2 adapter = this.adapter;
        java.lang.String qvmTitle = null;

        // 0xb is 0x8|0x2|0x1, so the button state is re-read on a full refresh, a new qvm or a
        // LiveData change; a new adapter alone gives 0x4 & 0xb = 0 and skips this.
        if ((dirtyFlags & 0xbL) != 0) {


                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
            // Observes this LiveData in local slot 0 so later value changes reach onFieldChange;
            // with a null qvm the slot gets null and the button receives a null state.
            updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateValue = qvmButtonState.getValue();
                }
        }
        // 0xa is 0x8|0x2; the title is a plain value, not observed, so only a new qvm or a full
        // refresh re-reads it.
        if ((dirtyFlags & 0xaL) != 0) {

                if (qvm != null) {
                    // read qvm.title
                    qvmTitle = qvm.getTitle();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateValue);
        }
        // 0xc is 0x8|0x4: the adapter is re-applied only when setAdapter or invalidateAll ran.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, qvmTitle);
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
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.QuestionViewModel2) variable);
        }
        else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.WordAdapter2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.QuestionViewModel2 Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 34 is the id that setVariable routes to this setter.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.WordAdapter2 Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 already satisfies every mask tested in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        switch (localFieldId) {
            case 0 :
                return onChangeQvmButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQvmButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> QvmButtonState, int fieldId) {
        // fieldId 0 signals a new LiveData value; marking 0x1 makes the next pass re-read only the
        // button state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private BottomBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single slot 0 used for the
        // button state.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (com.dorsara.cn.widget.LessonButton) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[8]
            , (com.dorsara.cn.widget.GradientLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
