/*
 * Implements TopicFragmentBinding for a FrameLayout root that holds a header bar, a tab layout
 * inside its container, a view pager and a progress bar, all found by id. The constructor maps
 * these into a six-slot array, passes them to the superclass in its own parameter order and starts
 * a first pass through invalidateAll. Without variables, executeBindings only clears the dirty
 * bit.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class TabPagerBinding extends TopicFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_bar, 1);
        sViewsWithIds.put(R.id.tab_layout_container, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout6;
    public TabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses six slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor: header_bar (slot 1), progress (5),
        // tab_layout (3), tab_layout_container (2) and view_pager (4).
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.dorsara.cn.widget.NoSlideViewPager) bindings[4]
            );
        // The root is not in sViewsWithIds, so it comes from slot 0.
        this.rootLayout6 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag makes hasPendingBindings report false; nothing else is applied.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
