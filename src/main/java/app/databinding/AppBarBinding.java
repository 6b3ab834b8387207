/*
 * Maps an app bar screen's root and eight id-listed child views into the typed fields of its base
 * binding, and binds no values into them, so its rebind cycle only sets and clears one dirty bit.
 * The public constructor calls mapBindings to fill a nine-slot array, and the private one casts
 * each slot and passes it on. invalidateAll at the end schedules the first binding pass, which has
 * nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

/**
 * Holds the app bar, headerStep and offset scroll view parts. No values are bound.
 */
public class AppBarBinding extends BottomOffsetScrollViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the slot in the bindings array. Slot 0 is left for the root, which carries
        // its own layout tag, so slots 1 to 8 plus the root fill the nine slots asked for in the
        // public constructor.
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.scroll_range_view, 2);
        sViewsWithIds.put(R.id.header_step, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.icon_container, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.scroll_view_in_offset_view, 7);
        sViewsWithIds.put(R.id.scroll_view_container, 8);
    }

    public AppBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the base constructor's parameter order, not slot order: slot 6 (close) comes
        // second, and the root from slot 0 is passed sixth as the CoordinatorLayout. The leading 0
        // is the count of observed fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            );
        this.mainContainer.setTag(null);
        // This runs after setTag(null) has cleared the root's marker tag, and it links the root
        // view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
