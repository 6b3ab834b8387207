/*
 * Concrete MultipleWordComponentBinding2 for a layout with a LinearLayout root, a
 * MotherLocaleTextView with id hanzi and a SingleWordComponentView with id component_view. The
 * constructor maps these into a three-slot array and passes the root, the component view and the
 * text view up, in that order. It binds no variables; its dirty flag only records whether
 * executeBindings has run since the last invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.belvolia.view.SingleWordComponentView;
import com.dorsara.cn.widget.MotherLocaleTextView;

public class SingleWordBinding extends MultipleWordComponentBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hanzi, 1);
        sViewsWithIds.put(R.id.component_view, 2);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public SingleWordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SingleWordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slot 2 is component_view and slot 1 is hanzi, matching
        // sViewsWithIds.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (SingleWordComponentView) bindings[2]
                , (MotherLocaleTextView) bindings[1]
        );
        this.linearContainer.setTag(null);
        setRootTag(root);
        // Construction ends with a rebind requested, so an executeBindings pass is scheduled even
        // though no variable has been set.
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
        // Only clears the flag; no view changes, and hasPendingBindings becomes false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
