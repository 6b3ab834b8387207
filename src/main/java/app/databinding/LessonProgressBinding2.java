/*
 * Binds the progress layout: fifteen view slots are mapped, fourteen go to MergeProgressBinding,
 * and the root RelativeLayout is kept here. A single ButtonState variable, set by id 6 or by
 * setButtonState, is applied to actionButton through BindingAdapters.setButtonState. Setting it
 * sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the
 * lock and applies the state when a relevant bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class LessonProgressBinding2 extends MergeProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // Slots 2 to 14 are found by view id. Slot 0 (the root) and slot 1 (actionButton) are the
        // only views whose tags the constructor clears.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.header, 2);
        viewIdToIndex.put(cn.smssdk.R.id.info, 3);
        viewIdToIndex.put(R.id.current_progress, 4);
        viewIdToIndex.put(R.id.current, 5);
        viewIdToIndex.put(R.id.select_bg, 6);
        viewIdToIndex.put(cn.smssdk.R.id.text, 7);
        viewIdToIndex.put(R.id.highlight_icon, 8);
        viewIdToIndex.put(R.id.previous_progress, 9);
        viewIdToIndex.put(R.id.main_container, 10);
        viewIdToIndex.put(R.id.select_bg1, 11);
        viewIdToIndex.put(R.id.text1, 12);
        viewIdToIndex.put(R.id.highlight_icon1, 13);
        viewIdToIndex.put(R.id.progress, 14);
    }

    @NonNull
    private final RelativeLayout rootLayout14;

    public LessonProgressBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest mapped index, 14, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdToIndex));
    }
    private LessonProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; slot 5 comes second and
        // slot 2 fourth. Swapping two entries of the same type, such as the GradientLayouts at
        // slots 6 and 11, would still compile but wire up the wrong view.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dorsara.cn.widget.DorsaRaCardView) bindings[4]
            , (com.dorsara.cn.widget.HeaderBar) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.dorsara.cn.widget.DorsaRaCardView) bindings[9]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[14]
            , (com.dorsara.cn.widget.GradientLayout) bindings[6]
            , (com.dorsara.cn.widget.GradientLayout) bindings[11]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (com.dorsara.cn.widget.YSTextview) bindings[12]
            );
        this.actionButton.setTag(null);
        this.rootLayout14 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout14.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has no variable. It lies inside the 0x3 mask in executeBindings, so the
                // first bind applies the button state even when it is null.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the button state. Any other id returns false without storing anything.
        if (6 == variableId) {
            setButtonState((app.data.state.ButtonState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonState(@Nullable app.data.state.ButtonState ButtonState) {
        this.mButtonState = ButtonState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told that property 6 changed before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step keeps a setter call made during the
        // bind from being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.state.ButtonState buttonState = mButtonState;

        // 0x3 covers the variable bit 0x1 and the full-rebind bit 0x2. After invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 0x2, so the state is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setButtonState(this.actionButton, buttonState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonState
        flag 1 (0x2L): null
    flag mapping end*/
}
