/*
 * Ties the views of one layout to DifficultKpListBinding. mapBindings fills a 5-slot array from
 * the id table. Slots 1 to 4 go to the superclass, and slot 0, a RelativeLayout, stays in a
 * private field. With no variables, executeBindings does nothing beyond clearing the flag set by
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class TabPagerBindingImpl2 extends DifficultKpListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four ids in slots 1 to 4, plus slot 0 for the RelativeLayout, give the 5 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public TabPagerBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TabPagerBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass: the header from slot 1, then the progress bar from slot 4,
        // the RecyclerView found by the tab_layout id from slot 2, and the ViewPager from slot 3.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // mapBindings has already read the layout tags, so this view's plain tag is reset.
        this.rootLayout.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
