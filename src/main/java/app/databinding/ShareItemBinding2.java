/*
 * Binds a share list item whose LinearLayout root holds an icon ImageView and a YSTextview name,
 * and passes both children to the ShareItemBinding parent. mapBindings fills three slots: the root
 * at 0, share_icon at 1 and share_name at 2. There are no variables or observed fields, so
 * executeBindings only clears the flag that invalidateAll sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class ShareItemBinding2 extends ShareItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.share_icon, 1);
        viewIds.put(R.id.share_name, 2);
    }
    private long dirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ShareItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    private ShareItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order matches the parent's parameter order, 1 then 2. The local field
        // count is 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, before setRootTag records this binding on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the single full rebind. Any nonzero value makes hasPendingBindings
                // return true.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            this.dirtyFlags = 0;
        }
    }
}
