/*
 * Binds a card layout whose root is a custom card view holding a container, a title, a gradient
 * layer and an icon, and passes those four to the parent as typed fields. mapBindings fills a
 * five-slot array, with slot 0 for the root and slots 1 to 4 from the id table. No variables are
 * bound, so the dirty flag only records the pending first pass: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class MainCardBinding extends LayoutCategoriedMediaCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(cn.smssdk.R.id.title, 2);
        sViewsWithIds.put(R.id.gradient, 3);
        sViewsWithIds.put(cn.smssdk.R.id.icon, 4);
    }
    @NonNull
    private final com.dorsara.cn.widget.DorsaRaCardView mboundView0;

    public MainCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go to the parent in the order gradient, icon, container, title. That is why
        // the indices run 3, 4, 1, 2 rather than matching the table.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.GradientLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            );
        this.mboundView0 = (com.dorsara.cn.widget.DorsaRaCardView) bindings[0];
        // The root's binding tag is cleared once the view is held in mboundView0. setRootTag then
        // attaches this binding to the root so it can be found from the view.
        this.mboundView0.setTag(null);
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
