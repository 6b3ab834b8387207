/*
 * Keeps lessonButton in step with a LiveData ButtonState read from the MappingViewModel in vm.
 * setVm and a change of that LiveData each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-registers the observer on the
 * current LiveData and passes its value to BindingAdapters.setButtonState. The other mapped views
 * are only handed to WalkmanListBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.NotificationLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.LessonDownloadProgressView;
import com.dorsara.cn.widget.YSProgressBar;

import app.data.state.ButtonState;
import app.course.download.MappingViewModel;

public class TopicSelectBinding2 extends WalkmanListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TopicSelectBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped: indices 2 to 9 come from sViewsWithIds, while 0 and 1 are absent
        // from that table and are found through their binding tags.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TopicSelectBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // A local field count of 1 gives one observer slot, 0, which is used for the button state.
        super(
                bindingComponent,
                root,
                1,
                (View) bindings[6],
                (NotificationLayout) bindings[7],
                (HeaderBar) bindings[3],
                (LessonDownloadProgressView) bindings[8],
                (YSProgressBar) bindings[9],
                (LessonButton) bindings[1],
                (RecyclerView) bindings[2],
                (LinearLayout) bindings[4],
                (ImageButton) bindings[5]);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.lessonButton.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the invalidate-all bit 0x4 and requests the first binding
        // pass.
        invalidateAll();
    }

    private boolean onChangeVmButtonState(MutableLiveData<ButtonState> VmButtonState, int fieldId) {
        // LiveData changes arrive with fieldId 0; other ids set nothing and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0
                    :
                return onChangeVmButtonState((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under one lock, so a change during this pass sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ButtonState> vmButtonState = null;
        ButtonState vmButtonStateGetValue = null;
        MappingViewModel vm = this.vm;

        // 0x7 covers all three bits; for example, setVm sets 0x2, and 0x2 & 0x7 is non-zero, so
        // the button state is re-read from the new model.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.buttonState
                vmButtonState = vm.getButtonState();
            }
            // With vm null this passes null, dropping the observer on any previous model's
            // LiveData.
            updateLiveDataRegistration(0, vmButtonState);

            // read vm.buttonState.getValue()
            vmButtonStateGetValue = (vmButtonState != null) ? vmButtonState.getValue() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The value is null when vm or its LiveData is null, or when no value has been set
            // yet.
            BindingAdapters.setButtonState(this.lessonButton, vmButtonStateGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Only variable id 44 is accepted; any other id returns false without changing the
        // binding.
        if (44 == variableId) {
            setVm((MappingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable MappingViewModel Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(44) tells this binding's listeners that the variable changed; the
        // rebind request then makes the next pass use the new model.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    // flag 0 (0x1L): vm.buttonState
    // flag 1 (0x2L): vm
    // flag 2 (0x4L): invalidate all

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.select_all_btn, 4);
        sViewsWithIds.put(R.id.topic_select, 5);
        sViewsWithIds.put(R.id.blocker, 6);
        sViewsWithIds.put(R.id.empty_layout, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.progress_mask, 9);
    }
}
