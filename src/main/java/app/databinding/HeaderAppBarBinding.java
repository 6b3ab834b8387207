/*
 * Connects a header screen layout to the parent type's view fields: app bar, header image, view
 * pager, loading bar and mask. The eleven ids in the static table fill slots 1 to 11, and the
 * CoordinatorLayout root fills slot 0, which gives mapBindings its count of twelve. No variables
 * are bound, so after construction the lifecycle methods only set and clear one dirty bit.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class HeaderAppBarBinding extends HskStoryFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here are the indexes the private constructor reads, and they come in a
        // different order from the parent constructor's parameters. A new view needs both a table
        // entry and a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_img, 1);
        sViewsWithIds.put(R.id.appbar_layout, 2);
        sViewsWithIds.put(R.id.appbar_header_scroll_layout, 3);
        sViewsWithIds.put(R.id.header_step, 4);
        sViewsWithIds.put(R.id.graded_title, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.header_bar, 7);
        sViewsWithIds.put(R.id.header_step_in_header_bar, 8);
        sViewsWithIds.put(R.id.iv_more, 9);
        sViewsWithIds.put(R.id.mask, 10);
        sViewsWithIds.put(R.id.loading_layout, 11);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public HeaderAppBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HeaderAppBarBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passing 0 as the third argument tells the parent there are no observable local fields.
        // That is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[11]
            , (android.view.View) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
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
        // Clearing the bit is all a rebind does here. hasPendingBindings then reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
