/*
 * Binds a FrameLayout root holding one RCImageView for ReadingModeChangeButtonBinding, and has no
 * data variables. mapBindings fills a two-slot array: slot 0 is the root and slot 1 the view with
 * id btn_icon. The private constructor hands both to the superclass, clears the root tag, links
 * the root through setRootTag and schedules a rebind through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCImageView;

public class IconButtonBinding extends ReadingModeChangeButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_icon, 1);
    }

    /**
     * Holds all bits set until invalidateAll narrows it to 1. executeBindings then clears it to 0,
     * which is when hasPendingBindings turns false.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    public IconButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 must equal the largest slot index in sViewsWithIds plus one, or mapBindings
        // has no room for btn_icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IconButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (RCImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
        );
        // the root layout is held by the superclass
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
