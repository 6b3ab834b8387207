/*
 * Extends WalkmanBinding to fill its six view fields from the player layout: a list, a header bar,
 * a progress text, play and setting buttons and a progress bar. A static table maps each view id
 * to a slot, and mapBindings places the views into an array by those slots. The private
 * constructor casts each slot into the parent constructor's parameters and keeps the FrameLayout
 * root in slot 0 itself. No variables are declared, and executeBindings only clears the dirty
 * flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class PlayerBindingImpl extends WalkmanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each number is the slot the constructor reads for that view; R.id.play_btn goes to slot
        // 4 and is cast to ImageView, so a number changed here without the matching index below
        // hands the wrong view on or fails the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.header_bar, 2);
        sViewsWithIds.put(R.id.progress_text, 3);
        sViewsWithIds.put(R.id.play_btn, 4);
        sViewsWithIds.put(R.id.setting_btn, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 for the root plus the six ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.HeaderBar) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        // The root FrameLayout has no parameter in WalkmanBinding's constructor, so it is kept in
        // this class's own field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag mapBindings read from the root, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit used here; hasPendingBindings reports true until
                // executeBindings zeroes the flags.
                mDirtyFlags = 0x1L;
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
        // This layout declares no variables; any id and value is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
