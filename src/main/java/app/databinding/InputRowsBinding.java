/*
 * Connects a layout whose root is an RCRelativeLayout to a ConstraintLayout container and three
 * YSTextview inputs held by the parent type. mapBindings fills five slots: the root at 0 and the
 * four listed ids at 1 to 4. The constructor hands slots 1 to 4 to the parent in that order. The
 * binding declares no variables, so its lifecycle only sets and clears one dirty bit.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class InputRowsBinding extends KoMetaSplitView4Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.view1_input, 2);
        sViewsWithIds.put(R.id.view2_input, 3);
        sViewsWithIds.put(R.id.view3_input, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.dorsara.cn.widget.RCRelativeLayout rootLayout12;

    public InputRowsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InputRowsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            );
        // Kept as the root so its layout tag can be cleared. The cast requires the inflated root
        // to be an RCRelativeLayout.
        this.rootLayout12 = (com.dorsara.cn.widget.RCRelativeLayout) bindings[0];
        this.rootLayout12.setTag(null);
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
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so this only marks the binding clean for hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
