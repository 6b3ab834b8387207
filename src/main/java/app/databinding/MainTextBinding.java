/*
 * Wraps a three-slot view tree: a root FrameLayout kept as rootLayout, plus two id-tagged views
 * passed to the superclass. Construction maps the views, tags root with this binding and marks one
 * pass pending. No data is bound, so passes only clear mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class MainTextBinding extends app.databinding.KpCategoryTabItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The text entry takes its id from another package's R class, unlike the main entry. It
        // must equal the id actually set on that view in the layout, or slot 2 stays empty.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(cn.smssdk.R.id.text, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;

    public MainTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 3 counts the root in slot 0 plus the two table slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] (main) and bindings[2] (text) are passed in slot order, cast to
        // RCRelativeLayout and YSTextview.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            );
        // Slot 0 is always the root, cast here to FrameLayout, which the root tag in the layout
        // must match.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flag to bit 0 from its all-ones start and asks for a pass.
     */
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

    /**
     * Returns true for any id without storing the value.
     */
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
