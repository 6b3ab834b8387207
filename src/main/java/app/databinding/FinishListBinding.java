/*
 * Binds a finish-list layout and drives its start button from a ButtonState variable.
 * setButtonState, reached directly or through setVariable with id 6, stores the state, sets dirty
 * bit 0x1, notifies listeners and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock, then passes the current state to
 * BindingAdapters.setQuestionButtonState when either bit is set.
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

public class FinishListBinding extends ActivityBelvoLiaFinishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 6 come from ids and slot 0 is the root. Slot 1, the start button, has no
        // entry here and is found during mapping without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_guide, 2);
        sViewsWithIds.put(R.id.zenigame, 3);
        sViewsWithIds.put(R.id.c_title, 4);
        sViewsWithIds.put(R.id.finish_list_title, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FinishListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FinishListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clears the start button's tag after mapping, as is done for the root below.
        this.startButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask, so the button is bound on the first pass even
                // if no state was ever set; in that case null is passed to the adapter.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 6 is the only one accepted; any other id returns false and leaves the binding
            // unchanged.
            case 6 :
                setButtonState((app.data.state.ButtonState) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setButtonState(@Nullable app.data.state.ButtonState ButtonState) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mButtonState = ButtonState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 6, the same id setVariable accepts, before scheduling the rebind.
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
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change made while binding sets
            // fresh bits that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.state.ButtonState buttonState = this.mButtonState;
        // Example: after setButtonState alone the flags are 0x1, and 0x1 & 0x3 is 1, so the
        // adapter runs. On a pass with no changes the flags are 0 and the button is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {

                BindingAdapters.setQuestionButtonState(this.startButton, buttonState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonState
        flag 1 (0x2L): null
    flag mapping end*/
}
