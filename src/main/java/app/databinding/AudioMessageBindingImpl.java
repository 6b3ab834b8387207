/*
 * Binds a question view-model's button state and a sentence-option adapter onto a lesson layout
 * through the androidx data binding framework. The public constructor maps the view tree into a
 * nine-slot array and passes the typed views to the parent binding, then calls invalidateAll so
 * the first pass binds everything. Setters and the LiveData observer each OR one bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the object
 * lock and updates only the views whose inputs changed. The button follows qvm's buttonState
 * LiveData, watched as local field 0, and the RecyclerView receives the adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.core.ui.T60AudioMessage;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RightDialogView;
import com.dorsara.cn.widget.YSTextview;

import app.data.state.ButtonState;
import app.quiz.viewmodel.FillBlankViewModel4;
import app.lesson.adapter3.SentenceOptionAdapter;

public class AudioMessageBindingImpl extends FragmentQ60Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 8 hold views that have ids but no bound expressions; slots 0, 1 and 2 are the
        // root, the RecyclerView and the button, and they are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.main_container, 4);
        sViewsWithIds.put(R.id.question_title, 5);
        sViewsWithIds.put(R.id.audioMessage, 6);
        sViewsWithIds.put(R.id.dialog_b, 7);
        sViewsWithIds.put(R.id.gradient, 8);
    }

    public AudioMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the total slot count: the root, two bound views and six id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AudioMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which is the buttonState LiveData
        // registered at index 0. Each cast's index must match the slot given in sViewsWithIds or
        // in the layout.
        super(bindingComponent, root, 1
            , (T60AudioMessage) bindings[6]
            , (LessonButton) bindings[2]
            , (RightDialogView) bindings[7]
            , (GradientLayout) bindings[8]
            , (RelativeLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (YSTextview) bindings[5]
            , (RecyclerView) bindings[1]
            , (NestedScrollView) bindings[3]
            );
        // Clearing the tags removes the lookup tags that mapBindings used to find these views, so
        // their tags are free afterwards.
        this.actionButton.setTag(null);
        this.relativeLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 is flag 3, and both masks used in
                // executeBindings (0xb and 0xc) contain it, so the next pass runs every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived during a pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 and 1 are the same ids that the setters pass to notifyPropertyChanged; any other id
        // is reported as not set.
        if (34 == variableId) {
            setQvm((FillBlankViewModel4) variable);
        }
        else if (1 == variableId) {
            setAdapter((SentenceOptionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable FillBlankViewModel4 Qvm) {
        // The field is written before the flag is set, so a pass that sees bit 0x2 also reads the
        // new model.
        this.qvm = Qvm;
        synchronized(this) {
            // 0x2 is inside mask 0xb but not 0xc, so a new qvm re-reads the button state while
            // leaving the RecyclerView's adapter as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable SentenceOptionAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // 0x4 is only inside mask 0xc, so swapping the adapter never touches the button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot registered in executeBindings, so every other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onButtonStateChanged((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChanged(MutableLiveData<ButtonState> LQvmButtonState, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed. Returning true after setting 0x1
        // tells the framework that this binding needs a rebind.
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
        // Copying and zeroing under the lock means a change that arrives mid-pass sets a fresh bit
        // and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ButtonState> qvmButtonState = null;
        FillBlankViewModel4 qvm = this.qvm;
        ButtonState qvmButtonStateGetValue = null;
        SentenceOptionAdapter adapter = this.adapter;

        // 0xb is 0x1 (value change), 0x2 (new qvm) and 0x8 (invalidateAll). For example,
        // setAdapter alone leaves 0x4, and 0x4 & 0xb == 0, so this block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {

                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // This runs even when qvm or its LiveData is null, so slot 0 stops observing the
                // LiveData of a previous model.
                updateLiveDataRegistration(0, qvmButtonState);

                // This uses the same mask as the enclosing test, so it is always true here.
                if ((dirtyFlags & 0xbL) != 0) {

                        // read qvm.buttonState.getValue()
                        qvmButtonStateGetValue = (qvmButtonState != null) ? qvmButtonState.getValue() : null;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The value is null when qvm is null, when getButtonState returned null, or when the
            // LiveData holds no value yet.
            BindingAdapters.setQuestionButtonState(this.actionButton, qvmButtonStateGetValue);
        }
        // 0xc is 0x4 (adapter) plus 0x8 (invalidateAll). For example, setQvm alone gives 0x2 & 0xc
        // == 0, so the RecyclerView keeps its adapter.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qvmButtonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
