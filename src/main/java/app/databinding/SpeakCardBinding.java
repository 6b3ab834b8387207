/*
 * Binds an IntroViewModel to a RelativeLayout card. The view model's title and info go into two
 * text views, and its LiveData button state drives a LessonButton through a binding adapter.
 * Setting vm marks bit 0x2, and each change of the observed button state marks bit 0x1 through
 * onFieldChange. executeBindings snapshots and clears the flags, re-reads the button-state
 * LiveData and moves the observer to it. It updates the texts only when vm itself changed or
 * everything was invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.smssdk.R;

import app.data.state.ButtonState;
import app.quiz.viewmodel2.IntroViewModel;

public class SpeakCardBinding extends LetterInterceptBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 4 to 7 come from ids; slots 1 to 3 hold the views that receive bound values.
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(com.dorsara.cn.R.id.speak, 5);
        sViewsWithIds.put(com.dorsara.cn.R.id.arrow, 6);
        sViewsWithIds.put(com.dorsara.cn.R.id.tiedan, 7);
    }

    // 0x1: vm.buttonState, 0x2: vm, 0x4: invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout1;
    @NonNull
    private final android.widget.TextView titleView;
    public SpeakCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SpeakCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells ViewDataBinding that there is one observable local field: the button-state
        // LiveData, which executeBindings registers as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (com.dorsara.cn.widget.LessonButton) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[5]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (android.widget.ImageView) bindings[7]
            );
        this.lessonButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout1 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout1.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks, 0x7 and 0x6, so the first pass sets the button state
                // and both texts.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (44 == variableId) {
            setVm((IntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable IntroViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the button-state LiveData; no other local field is observed.
                return onChangeVmButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> VmButtonState, int fieldId) {
        // Returning true marks the change as handled so that a rebind follows. Only bit 0x1 is
        // set, so the next pass refreshes the button but not the texts.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonState vmButtonStateGetValue = null;
        java.lang.String vmInfo = null;
        java.lang.String vmTitle = null;
        IntroViewModel vm = this.vm;
        LiveData<ButtonState> vmButtonState = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vmButtonState = vm.getButtonState();
            }
            // This call runs even when vm or its LiveData is null, which drops the observer on the
            // previous LiveData, so a replaced vm stops triggering this binding.
            updateLiveDataRegistration(0, vmButtonState);
            if (vmButtonState != null) {
                vmButtonStateGetValue = vmButtonState.getValue();
            }
            // Title and info are plain values that are not observed, so they are read only when vm
            // was set or everything was invalidated. If only 0x1 is set they stay null here, but
            // they are not applied below either.
            if ((dirtyFlags & 0x6L) != 0 && vm != null) {
                vmTitle = vm.getTitle();
                vmInfo = vm.getInfo();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setQuestionButtonState(this.lessonButton, vmButtonStateGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, vmInfo);
            TextViewBindingAdapter.setText(this.titleView, vmTitle);
        }
    }
}
