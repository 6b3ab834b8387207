/*
 * Binds the AI lesson screen to an AiLessonViewModel and an AILessonAdapter. Setters and LiveData
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock, reads only the LiveData the bits mark as changed, and pushes the values to
 * the check button text, the content layout and the list. Local field slot 0 observes the check
 * button string and slot 1 the continue state, and onFieldChange turns their callbacks back into
 * dirty bits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorsara.cn.R;

import app.lesson.adapter3.AILessonAdapter;
import app.theme.ViewEffect;
import ai.lesson.viewmodel.AiLessonViewModel;

public class LessonBinding2 extends AiLessonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.ai_archor, 6);
        sViewsWithIds.put(R.id.ai_notice_layout_container, 7);
        sViewsWithIds.put(R.id.ai_notice_layout, 8);
        sViewsWithIds.put(R.id.ai_image, 9);
        sViewsWithIds.put(R.id.speace, 10);
        sViewsWithIds.put(R.id.ai_notice_triangle, 11);
        sViewsWithIds.put(R.id.ai_notice_text, 12);
        sViewsWithIds.put(R.id.control_layout, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.scroll_view_layout, 15);
        sViewsWithIds.put(R.id.ui_guide_view, 16);
        sViewsWithIds.put(R.id.tolastone, 17);
    }

    /**
     * Bits: 0x1 check button string changed, 0x2 continue state changed, 0x4 view model replaced,
     * 0x8 adapter replaced, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    public LessonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eighteen slots: the id table fills 4 to 17, and slots 0 to 3 have no id entry;
        // they hold the four views whose tags are cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private LessonBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        // A local field count of 2 gives one slot for each LiveData this binding observes.
        super(bindingComponent, root, 2
                , (android.view.View) views[6]
                , (com.airbnb.lottie.LottieAnimationView) views[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) views[8]
                , (android.widget.FrameLayout) views[7]
                , (com.dorsara.cn.widget.YSTextview) views[12]
                , (androidx.appcompat.widget.AppCompatImageView) views[11]
                , (com.dorsara.cn.widget.LessonButton) views[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) views[2]
                , (com.dorsara.cn.widget.RCRelativeLayout) views[13]
                , (com.dorsara.cn.widget.HeaderBar) views[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) views[0]
                , (com.dorsara.cn.widget.DotProgressBar) views[5]
                , (androidx.recyclerview.widget.RecyclerView) views[1]
                , (androidx.core.widget.NestedScrollView) views[14]
                , (android.widget.LinearLayout) views[15]
                , (android.widget.Space) views[10]
                , (android.widget.Button) views[17]
                , (com.dorsara.cn.widget.UIGuideView) views[16]
        );
        this.button.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.list.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, which every mask in executeBindings includes, so the
            // next pass rereads both LiveData values and reapplies the adapter.
            mDirtyFlags = 0x10L;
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
        if (44 == variableId) {
            setVm((AiLessonViewModel) variable);
        } else if (1 == variableId) {
            setAdapter((AILessonAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable AiLessonViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Both LiveData masks, 0x15 and 0x16, include bit 0x4, so the next pass re-registers
            // both observers against the new view model.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding under id 44, the same id setVariable routes to this
        // setter.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable AILessonAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // Only the adapter mask 0x18 includes bit 0x8, so a new adapter triggers no LiveData
            // reads.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ViewEffect> vmContinueState = null;
        AiLessonViewModel vm = mVm;
        AILessonAdapter adapter = mAdapter;
        androidx.lifecycle.LiveData<java.lang.Integer> vmCheckBtnString = null;
        java.lang.Integer vmCheckBtnStringGetValue = null;
        ViewEffect vmContinueStateGetValue = null;

        // 0x17 is the union of both LiveData masks; for example, flags of 0x8 from setAdapter
        // alone skip this block, and only the adapter line below runs.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 covers full refresh, view model and check string; a continue state change alone
            // (0x2) fails this test and leaves the button text untouched.
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.checkBtnString
                    vmCheckBtnString = vm.getCheckBtnString();
                }
                // Runs even when vm is null, because registering null drops any observer still
                // attached to the previous view model's LiveData.
                updateLiveDataRegistration(0, vmCheckBtnString);

                if (vmCheckBtnString != null) {
                    // read vm.checkBtnString.getValue()
                    vmCheckBtnStringGetValue = vmCheckBtnString.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    // read vm.continueState
                    vmContinueState = vm.getContinueState();
                }
                // Slot 1 matches case 1 in onFieldChange, so a continue state emission sets bit
                // 0x2.
                updateLiveDataRegistration(1, vmContinueState);

                if (vmContinueState != null) {
                    // read vm.continueState.getValue()
                    vmContinueStateGetValue = vmContinueState.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // When vm or its LiveData is null, or the LiveData holds no value yet, null is passed
            // on.
            BindingAdapters.setTextResId(this.button, vmCheckBtnStringGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.setOp(this.contentLayout, vmContinueStateGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs for flags 0x10 or 0x8, so a null adapter is also passed through when none has
            // been set.
            BindingAdapters.setAdapter(this.list, adapter);
        }
    }

    private boolean onCheckBtnStringChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCheckBtnString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onContinueStateChanged(androidx.lifecycle.MutableLiveData<ViewEffect> state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * localFieldId is the slot given to updateLiveDataRegistration; returning true asks for a
     * rebind, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCheckBtnStringChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onContinueStateChanged((androidx.lifecycle.MutableLiveData<ViewEffect>) object, fieldId);
        }
        return false;
    }
}
