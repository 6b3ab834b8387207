/*
 * Concrete DifficultGrammarListBinding that maps nine views and keeps the button in step with the
 * view model's button state. A vm arrives through setVm, or through setVariable with id 44, which
 * sets a dirty bit and asks for a rebind. executeBindings then reads vm.getButtonState(),
 * registers that LiveData in local field slot 0 so later changes return through onFieldChange, and
 * passes its current value to BindingAdapters.setButtonState for the button. Dirty bits are always
 * read and written under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

import app.course.download.GrammarReviewViewModel;
import app.data.state.ButtonState;

public class LessonProgressBinding extends DifficultGrammarListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public LessonProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root container at 0, the button at 1, and indexes 2 to 8 from
        // sViewsWithIds.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 9, sIncludes, sViewsWithIds
                )
        );
    }

    private LessonProgressBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                1,
                (GradientLayout) bindings[6],
                (FrameLayout) bindings[0],
                (AppCompatImageView) bindings[4],
                (YSTextview) bindings[5],
                (YSProgressBar) bindings[8],
                (LessonButton) bindings[1],
                (RecyclerView) bindings[2],
                (DorsaRaCardView) bindings[7],
                (ConstraintLayout) bindings[3]
        );
        // Indexes 0 and 1 are absent from sViewsWithIds. These two views are found through their
        // layout tags, which are cleared here.
        this.container.setTag(null);
        this.button.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone marks a full refresh. executeBindings masks with 7, so this takes the
            // same path as a vm change or a button-state change.
            mDirtyFlags = 4;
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
        // Any other id leaves the binding unchanged and returns false.
        if (44 == variableId) {
            setVm((GrammarReviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable GrammarReviewViewModel vm) {
        // The field is written before the lock is taken. The 0x2 bit then makes the next
        // executeBindings read the new value.
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners that variable 44 changed.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is registered only with the LiveData from getButtonState in
                // executeBindings, so this cast matches what is observed.
                return onButtonStateChanged((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }

    private boolean onButtonStateChanged(MutableLiveData<ButtonState> vmButtonState, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the LiveData's value change. Setting bit 1 and returning true lets
            // ViewDataBinding schedule a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared in one step, so any change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GrammarReviewViewModel viewModel = this.mVm;
        ButtonState buttonStateValue = null;
        // flags: 1 = button state changed, 2 = vm set, 4 = everything invalidated
        long changed = dirtyFlags & 7L;
        // Example: setVm followed by a LiveData update gives 2 | 1 = 3, and 3 & 7 is non-zero, so
        // one pass handles both changes.
        if (changed != 0L) {
            LiveData buttonState;
            // With no vm the LiveData is null, so the registration below removes any earlier
            // observer in slot 0 and the value stays null.
            if (viewModel != null) {
                buttonState = viewModel.getButtonState();
            } else {
                buttonState = null;
            }
            // Registering on every pass moves slot 0 to the current vm's LiveData after setVm
            // swaps models.
            updateLiveDataRegistration(0, buttonState);
            if (buttonState != null) {
                buttonStateValue = (ButtonState) buttonState.getValue();
            }
        }
        if (changed != 0L) {
            // Also runs with a null state, when there is no vm or the LiveData holds no value yet.
            BindingAdapters.setButtonState(button, buttonStateValue);
        }
    }

    static {
        // Indexes must agree with the casts in the private constructor, for example rv at 2 cast
        // to RecyclerView and progress at 8 cast to YSProgressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.void_cover, 3);
        sViewsWithIds.put(R.id.no_word_icon, 4);
        sViewsWithIds.put(R.id.no_word_title, 5);
        sViewsWithIds.put(R.id.bottom_gradient, 6);
        sViewsWithIds.put(R.id.setting_btn, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }

    /**
     * All bits are set until the constructor's invalidateAll resets the flags to 4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
