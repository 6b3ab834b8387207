/*
 * Binds a picture-word question view-model's button state and a PicTextAdapter onto a layout
 * through the androidx data binding framework. The public constructor maps thirteen slots, passes
 * the typed views to the parent binding, keeps the root FrameLayout itself and calls invalidateAll
 * for a full first pass. setQvm, setAdapter and the buttonState LiveData observer each set their
 * own bit in mDirtyFlags. executeBindings then clears the bits atomically. Mask 0xb refreshes the
 * button and re-registers the LiveData at local field 0, while mask 0xc installs the adapter on
 * the RecyclerView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

import app.data.state.ButtonState;
import app.quiz.viewmodel.PicWordQuestionViewModel;
import app.lesson.adapter3.PicTextAdapter;

public class PlayButtonBindingImpl extends Q4FragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 12 hold id-only views; slots 0, 1 and 2 are the root, the RecyclerView and
        // the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.main_container, 4);
        sViewsWithIds.put(cn.smssdk.R.id.title, 5);
        sViewsWithIds.put(R.id.play_btn_holder, 6);
        sViewsWithIds.put(R.id.play_btn, 7);
        sViewsWithIds.put(R.id.play_btn_icon, 8);
        sViewsWithIds.put(R.id.fl_layout, 9);
        sViewsWithIds.put(R.id.underline, 10);
        sViewsWithIds.put(R.id.gradient, 11);
        sViewsWithIds.put(R.id.main, 12);
    }
    /**
     * The root is not one of the parent's constructor arguments, so this class holds its own
     * reference.
     */
    @NonNull
    private final FrameLayout rootLayout;

    public PlayButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, two bound views and ten id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PlayButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the buttonState LiveData at index 0. The cast
        // indices must agree with sViewsWithIds.
        super(bindingComponent, root, 1
            , (LessonButton) bindings[2]
            , (PowerFlowLayout) bindings[9]
            , (GradientLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (ConstraintLayout) bindings[4]
            , (SemiSquareButton) bindings[7]
            , (FrameLayout) bindings[6]
            , (NoRippleAudioButton) bindings[8]
            , (RecyclerView) bindings[1]
            , (NestedScrollView) bindings[3]
            , (YSTextview) bindings[5]
            , (ImageView) bindings[10]
            );
        this.lessonButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing these tags frees the lookup tags that mapBindings used to find the bound views.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x8, which both 0xb and 0xc contain, so the next pass runs both
                // blocks.
                mDirtyFlags = 0x8L;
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
        // Ids 34 and 1 are matched; any other id makes this return false without storing anything.
        if (34 == variableId) {
            setQvm((PicWordQuestionViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((PicTextAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable PicWordQuestionViewModel Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            // 0x2 is in 0xb only, so a new qvm re-reads buttonState and leaves the adapter alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable PicTextAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // 0x4 is in 0xc only, so a new adapter is installed without touching the button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so other ids return false.
        switch (localFieldId) {
            case 0 :
                return onButtonStateChanged((MutableLiveData<ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChanged(MutableLiveData<ButtonState> LQvmButtonState, int fieldId) {
        // fieldId 0 is a change of the LiveData's value. It sets 0x1, which lies only in mask 0xb.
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
        // The flags are copied and zeroed under the lock, so updates that land during the pass
        // cause a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ButtonState> qvmButtonState = null;
        PicWordQuestionViewModel qvm = this.qvm;
        PicTextAdapter adapter = this.adapter;
        ButtonState qvmButtonStateGetValue = null;

        // 0xb is 0x1 | 0x2 | 0x8. For example, a LiveData change alone gives 0x1 & 0xb != 0, so
        // the button is refreshed, while 0x1 & 0xc == 0 leaves the adapter untouched.
        if ((dirtyFlags & 0xbL) != 0) {

                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // This runs with null too, which removes observation of a previous model's
                // LiveData from slot 0.
                updateLiveDataRegistration(0, qvmButtonState);

                // This repeats the outer mask, so it always holds inside this block.
                if ((dirtyFlags & 0xbL) != 0) {

                        // read qvm.buttonState.getValue()
                        qvmButtonStateGetValue = (qvmButtonState != null) ? qvmButtonState.getValue() : null;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The value is null when qvm, its LiveData or the LiveData's current value is missing.
            BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
        // 0xc is 0x4 | 0x8: a new adapter or invalidateAll.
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
