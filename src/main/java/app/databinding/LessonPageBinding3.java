/*
 * Binds a lesson page to a title string, a choice view model and a kana option adapter. It sends
 * the title to the title text, the view model's button state to the lesson button, and the adapter
 * to the recycler view. Bits in mDirtyFlags are 0x1 for a button-state change, 0x2 for titleName,
 * 0x4 for vm, 0x8 for adapter and 0x10 for a full refresh. Setters only set bits and request a
 * rebind, and executeBindings applies the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class LessonPageBinding3 extends BaseLetterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Unbound views take slots 4 to 7; slots 0 to 3 are the root, title text, recycler view
        // and lesson button.
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.guide, 5);
        sViewsWithIds.put(R.id.auttonCard, 6);
        sViewsWithIds.put(R.id.audioButton, 7);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1;

    public LessonPageBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together so a concurrent setter's bit carries over to the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleName = this.titleName;
        app.data.state.ButtonState vmButtonStateValue = null;
        app.quiz.viewmodel2.ChoiceViewModel vm = this.vm;
        app.lesson.adapter3.KanaOptionAdapter adapter = this.adapter;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> vmButtonState = null;
        // 0x15 is 0x10|0x4|0x1; for example setTitleName alone sets 0x2, and 0x2 & 0x15 = 0 leaves
        // the button untouched.
        if ((dirtyFlags & 0x15L) != 0) {


            // read vm != null ? vm.getButtonState() : null
            vmButtonState = ((vm) != (null)) ? (vm.getButtonState()) : (null);
            // Moves the slot-0 observer to the current vm's LiveData, or to null when vm is null.
            updateLiveDataRegistration(0, vmButtonState);


            if (vmButtonState != null) {
                // read vm.buttonState.getValue()
                vmButtonStateValue = vmButtonState.getValue();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.setQuestionButtonState(this.lessonButton, vmButtonStateValue);
        }
        // 0x18 is 0x10|0x8: the adapter is re-applied only on setAdapter or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
        // 0x12 is 0x10|0x2; titleName is a plain string, so only its setter or a full refresh
        // updates the text.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleName);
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
        // Ids 42, 44 and 1 select the three setters; any other id returns false.
        if (42 == variableId) {
            setTitleName((java.lang.String) variable);
        }
        else if (44 == variableId) {
            setVm((app.quiz.viewmodel2.ChoiceViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.KanaOptionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleName(@Nullable java.lang.String TitleName) {
        this.titleName = TitleName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable app.quiz.viewmodel2.ChoiceViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.KanaOptionAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers all three masks in executeBindings, so assigning is enough.
                mDirtyFlags = 0x10L;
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
        // Marks only the button-state bit, so a LiveData update does not re-apply the adapter or
        // the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private LessonPageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, used for vm's button state.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[7]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[6]
            , (com.dorsara.cn.widget.LessonButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            );
        // Clears the binding tags on the four views that mapBindings located by tag.
        this.lessonButton.setTag(null);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
