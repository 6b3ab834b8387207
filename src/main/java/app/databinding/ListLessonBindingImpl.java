/*
 * Binds a sentence list screen to a SentenceViewModel2 (qvm) and a SentenceOptionAdapter. qvm's
 * ask string goes to textView, its ButtonState LiveData to lessonButton, and the adapter to
 * recyclerView. Setters and LiveData callbacks mark bits 0x1 to 0x4 in mDirtyFlags, and 0x8 forces
 * a full rebind. executeBindings applies each output only when one of its own bits is set, so an
 * adapter change leaves the text and button alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class ListLessonBindingImpl extends FragmentQ57Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Only three views are found by id (slots 4 to 6); slots 0 to 3 come from layout tags on
        // the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.main_container, 5);
        sViewsWithIds.put(R.id.gradient, 6);
    }

    public ListLessonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListLessonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, used by the buttonState LiveData under id
        // 0.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[3]
            , (com.dorsara.cn.widget.GradientLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            );
        // Clears the tags that marked these four views for mapBindings.
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is the catch-all bit and sits in every mask below (0xb, 0xa, 0xc), so after construction
     * or invalidateAll all three outputs are applied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set and not yet consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 34 takes the view model and id 1 the adapter; any other id returns false. A wrong type
     * for either fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.SentenceViewModel2) variable);
        }
        else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.SentenceOptionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 feeds both the text mask 0xa and the button mask 0xb, since qvm supplies both
     * values.
     */
    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.SentenceViewModel2 Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears only in mask 0xc, so a new adapter rebinds just recyclerView.
     */
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.SentenceOptionAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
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
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which schedules a rebind.
     */
    private boolean onButtonStateChanged(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> QvmButtonState, int fieldId) {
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

    /**
     * Example: a LiveData change sets only 0x1. 0x1 & 0xb = 1 updates the button, while 0x1 & 0xa
     * = 0 and 0x1 & 0xc = 0 skip the text and the adapter. setQvm gives 0x2: 0x2 & 0xb and 0x2 &
     * 0xa are both nonzero, so the button and the text update.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swap to zero under the lock so bits set during this pass survive for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.state.ButtonState androidxLifecycleMutableLiveDataAppDataStateButtonStateQvmGetButtonStateNull = null;
        java.lang.String qvmAsk = null;
        androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.quiz.viewmodel.SentenceViewModel2 qvm = this.qvm;
        app.lesson.adapter3.SentenceOptionAdapter adapter = this.adapter;

        if ((dirtyFlags & 0xbL) != 0) {



                if (qvm != null) {
                    // ask is read only when qvm itself changed or on a full rebind; a
                    // LiveData-only change skips it, and setText below is skipped too.
                    if ((dirtyFlags & 0xaL) != 0) {
                        // read qvm.ask
                        qvmAsk = qvm.getAsk();
                    }
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // Runs even with null, so a replaced or cleared qvm stops feeding changes from its
                // old LiveData.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    androidxLifecycleMutableLiveDataAppDataStateButtonStateQvmGetButtonStateNull = qvmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setButtonState(this.lessonButton, androidxLifecycleMutableLiveDataAppDataStateButtonStateQvmGetButtonStateNull);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // qvmAsk is null here when qvm is null, and setText then receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, qvmAsk);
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
