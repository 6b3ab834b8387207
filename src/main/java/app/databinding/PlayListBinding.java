/*
 * Keeps a list screen in step with two bound values: a choice view model and an option adapter.
 * The model's button-state LiveData drives the lesson button, and the adapter is handed to the
 * recycler view. Setters and LiveData changes set separate dirty bits, so executeBindings updates
 * only the view each change affects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class PlayListBinding extends FragmentQ41Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views take slots 3 to 10; slots 0 to 2 are the tagged views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.main_container, 4);
        sViewsWithIds.put(cn.smssdk.R.id.title, 5);
        sViewsWithIds.put(R.id.play_btn_holder, 6);
        sViewsWithIds.put(R.id.play_btn, 7);
        sViewsWithIds.put(R.id.play_btn_icon, 8);
        sViewsWithIds.put(R.id.fl_layout, 9);
        sViewsWithIds.put(R.id.gradient, 10);
    }

    public PlayListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are mapped, covering the highest index read, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PlayListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, the button-state LiveData at id 0.
        super(bindingComponent, root, 1
                , (com.dorsara.cn.widget.LessonButton) bindings[2]
                , (com.dorsara.cn.widget.PowerFlowLayout) bindings[9]
                , (com.dorsara.cn.widget.GradientLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.dorsara.cn.widget.SemiSquareButton) bindings[7]
                , (android.widget.FrameLayout) bindings[6]
                , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (com.dorsara.cn.widget.YSTextview) bindings[5]
        );
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 appears in both masks, 0xb for the button and 0xc for the adapter, so a full
            // refresh redoes both.
            mDirtyFlags = 0x8L;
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
        // Ids other than 34 and 1 return false with nothing stored.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.ChoiceViewModel2) variable);
        } else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.OptionAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.ChoiceViewModel2 Qvm) {
        this.qvm = Qvm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.OptionAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // With only bit 0x4 set, 0x4 & 0xb is 0 and 0x4 & 0xc is 0x4, so a new adapter reaches
            // the recycler view without re-reading the button state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeQvmButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQvmButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> QvmButtonState, int fieldId) {
        // Field id 0 sets bit 0x1, which only mask 0xb contains, so a LiveData change redraws the
        // button alone.
        if (fieldId == 0) {
            synchronized (this) {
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
            // The snapshot and reset share one lock so no bit set meanwhile is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.state.ButtonState qvmButtonStateValue = null;
        androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.quiz.viewmodel.ChoiceViewModel2 qvm = this.qvm;
        app.lesson.adapter3.OptionAdapter adapter = this.adapter;

        if ((dirtyFlags & 0xbL) != 0) {


                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Runs even with a null qvm so that any earlier LiveData stops being observed.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateValue = qvmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes adapter as stored, null included.
            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
