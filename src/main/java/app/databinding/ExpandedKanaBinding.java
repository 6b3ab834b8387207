/*
 * Holds the views of an expanded kana layout for its superclass and has no variables or
 * expressions, so binding work is only dirty-flag bookkeeping. The constructor maps six slots,
 * keeps the FrameLayout in slot 0 as root, clears its tag and calls invalidateAll. That call sets
 * the single 0x1 bit, which keeps hasPendingBindings true until executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.language.ko.KoMetaPicCell;

public class ExpandedKanaBinding extends PrivaDorQ7FragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.expanded_layout, 1);
        viewsWithIds.put(R.id.expanded_info_layout,2);
        viewsWithIds.put(R.id.expanded_kana_rv, 3);
        viewsWithIds.put(R.id.step, 4);
        viewsWithIds.put(R.id.button, 5);
    }
    /**
     * Only bit 0x1 is ever set, by invalidateAll. The all-ones start value is replaced in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout root;

    public ExpandedKanaBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 plus the five ids listed in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ExpandedKanaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LessonButton) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (KoMetaPicCell) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // The root layout is kept here rather than passed to the superclass, and it is the one
        // view located by tag instead of by id.
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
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
        // With no variables, every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass and ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
