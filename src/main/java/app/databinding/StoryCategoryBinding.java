/*
 * Wraps a HskLibraryPageBinding layout whose views are looked up but bound to no variables or
 * observed data. Dirty tracking runs with a single invalidate bit, and executeBindings just clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class StoryCategoryBinding extends HskLibraryPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids take slots 1 to 5; slot 0 is the tagged root ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.filter_layout, 1);
        sViewsWithIds.put(R.id.category_layout, 2);
        sViewsWithIds.put(R.id.all_category_view, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }

    /**
     * Slot 0 is kept here because it is not one of the base constructor's arguments.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StoryCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 1 tagged root plus 5 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoryCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, since nothing here is registered for change callbacks.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.ui.story.HSKAllCategoryView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dorsara.cn.ui.story.NotificationLayout) bindings[4]
            , (com.dorsara.cn.ui.story.HSKFilterLayout) bindings[1]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag the binding has; hasPendingBindings reports true until
                // executeBindings zeroes it.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole bind, because no view takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
