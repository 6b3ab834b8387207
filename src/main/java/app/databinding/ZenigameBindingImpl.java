/*
 * Binds a layout to PrivadorFinishBinding and keeps two variables in step with its views: a
 * ButtonState applied to lessonButton and a LetterFinishAdapter set on recyclerView. Each setter
 * stores the value, sets its dirty bit and requests a rebind. executeBindings later snapshots and
 * clears the bits under the lock and applies only what changed through BindingAdapters. Bit 0 is
 * the button state and bit 1 the adapter; bit 2 is set only by invalidateAll and forces both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

import app.data.state.ButtonState;
import app.kana.lesson.view.LetterFinishAdapter;

public class ZenigameBindingImpl extends PrivadorFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 1 and 2 are not listed; mapBindings fills them from the views' binding tags, which is
     * why those views' tags are cleared in the constructor. Seven slots cover 0 to 6.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.status_bar_guide, 3);
        VIEW_IDS.put(R.id.zenigame, 4);
        VIEW_IDS.put(R.id.c_title, 5);
        VIEW_IDS.put(R.id.finish_list_title, 6);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    public ZenigameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private ZenigameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LessonButton) bindings[2], (YSTextview) bindings[5], (YSTextview) bindings[6], (RecyclerView) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[3], (AppCompatImageView) bindings[4]);
        lessonButton.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a setter that runs during a pass
        // sets a fresh bit and gets another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonState buttonState = mButtonState;
        LetterFinishAdapter adapter = mAdapter;

        // 0x5 is bit 0 or bit 2. After only setAdapter the flags are 0x2, so 0x2 & 0x5 is 0 and
        // the button is skipped, while 0x2 & 0x6 is 2 and the adapter is set.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setQuestionButtonState(this.lessonButton, buttonState);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 belongs to neither variable but is in both masks, so a full invalidate,
            // including the one in the constructor, reapplies both.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException in the
        // cast.
        switch (variableId) {
            case 6:
                setButtonState((ButtonState) variable);
                break;
            case 1:
                setAdapter((LetterFinishAdapter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setButtonState(@Nullable ButtonState ButtonState) {
        this.mButtonState = ButtonState;
        synchronized (this) {
            // OR keeps any other pending bit, so setting both variables before a pass updates
            // both.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable LetterFinishAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonState
        flag 1 (0x2L): adapter
        flag mapping end*/
}
