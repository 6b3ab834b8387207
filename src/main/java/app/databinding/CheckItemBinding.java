/*
 * A concrete binding for a layout whose root FrameLayout contains views with ids check_title and
 * check_icon. mapBindings fills a three-slot array from the tree, and the private constructor
 * hands those views to YsCheckboxBinding. Nothing is bound afterwards, so mDirtyFlags only tracks
 * whether a requested rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public class CheckItemBinding extends YsCheckboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are the slot numbers the constructor reads back: check_title is slot 1 and
        // check_icon is slot 2, while slot 0 is left for the root.
        sViewsWithIds.put(R.id.check_title, 1);
        sViewsWithIds.put(R.id.check_icon, 2);
    }

    private long mDirtyFlags = -1;


    public CheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass signature: slot 0 as the FrameLayout, slot 2 as the
        // ImageButton, and slot 1 as the YSTextview. A view of another type under either id makes
        // its cast throw ClassCastException.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (ImageButton) bindings[2]
                , (YSTextview) bindings[1]
        );
        // Clears the tag on the superclass's frame view, then setRootTag ties root to this
        // binding.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is nonzero, so hasPendingBindings reports true until executeBindings
                // resets it.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
