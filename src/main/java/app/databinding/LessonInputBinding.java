/*
 * Binds a fill-in question screen to its view model: the one bound expression feeds the view
 * model's button-state LiveData into the lesson button through
 * BindingAdapters.setQuestionButtonState. Three dirty bits drive it: 0x1 when the observed
 * LiveData emits, 0x2 when setQvm installs a view model, and 0x4 for a full invalidation.
 * setVariable routes to setQvm, the LiveData callback reaches onChangeButtonState through
 * onFieldChange, and executeBindings snapshots and clears the flags, re-registers the observer and
 * pushes the current value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class LessonInputBinding extends FragmentQ52Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
    null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 to 8 come from ids; slots 0 and 1 carry binding tags because the root and
        // the lesson button take part in an expression, and mapBindings locates them through those
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(cn.smssdk.R.id.title, 3);
        sViewsWithIds.put(R.id.trans, 4);
        sViewsWithIds.put(R.id.multiple_input, 5);
        sViewsWithIds.put(R.id.gradient, 6);
        sViewsWithIds.put(R.id.control_layout, 7);
        sViewsWithIds.put(R.id.keyboard_layout, 8);
    }

    /**
     * Called when the observed button-state LiveData reports a change; field id 0 covers the whole
     * value, so it marks bit 0x1 and returns true to request a rebind.
     */
    private boolean onChangeButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> ViewModelButtonStateData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    public LessonInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedLayouts, sViewsWithIds));
    }
    private LessonInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, here the single button-state LiveData in
        // slot 0.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.dorsara.cn.widget.GradientLayout) bindings[6]
            , (com.dorsara.cn.widget.keyboard.KeyboardFlowLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.MutipleInputView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            );
        // Both tagged views have their mapping tags cleared so the tags no longer hold binding
        // markers.
        this.lessonButton.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; every condition in executeBindings masks with
                // 0x7, so this bit alone reruns the button update.
                mDirtyFlags = 0x4L;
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
        // 34 is the id that setQvm also passes to notifyPropertyChanged; any other id is refused
        // with false. A value of the wrong type throws ClassCastException.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.FillBlankViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.FillBlankViewModel2 ViewModel) {
        this.qvm = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, so the next pass re-reads its LiveData and
            // moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.quiz.viewmodel.FillBlankViewModel2 qvm = this.qvm;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> viewModelButtonState = null;
        app.data.state.ButtonState modelButtonStateData = null;

        // Any one of the three bits is enough: for example, after setQvm only the flags equal 0x2,
        // and 0x2 & 0x7 = 2, so the block runs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (qvm != null) {
                    // read qvm.buttonState
                    viewModelButtonState = qvm.getButtonState();
                }
                // Points observer slot 0 at the current LiveData, replacing the previous
                // registration; when qvm is null this passes null and nothing is observed.
                updateLiveDataRegistration(0, viewModelButtonState);


                if (viewModelButtonState != null) {
                    // read qvm.buttonState.value
                    modelButtonStateData = viewModelButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value passed may be null when there is no view model or the LiveData has no
            // value yet.
            BindingAdapters.setQuestionButtonState(this.lessonButton, modelButtonStateData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): null
    flag mapping end*/
}
