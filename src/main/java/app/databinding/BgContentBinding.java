/*
 * Concrete LetterWritingGridBinding for a layout whose root holds views with ids bg and content;
 * the layout declares no variables or expressions. Construction maps the views into slots, hands
 * them to the superclass, tags the root with this binding and marks it dirty. The later
 * executeBindings pass only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public class BgContentBinding extends LetterWritingGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.bg, 1);
            sViewsWithIds.put(R.id.content, 2);
        }

    public BgContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // Three slots: slot 0 holds the root, which mapBindings fills without an entry in
            // sViewsWithIds, and slots 1 and 2 hold bg and content.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
    private BgContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Arguments follow the superclass parameter order, not slot order: bg's slot 1 comes
            // first and the root's slot 0 second.
            super(bindingComponent, root, 0
            , (View) bindings[1]
            , (RCRelativeLayout) bindings[0]
            , (YSTextview) bindings[2]
            );
        this.gridContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field's initializer runs after super returns and sets it to all ones, which
                // is -1 as a long. This call replaces that value with 1, and any non-zero value
                // counts as pending.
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
