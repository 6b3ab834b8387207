/*
 * Concrete binding for a message list item. It maps seven views, the root RelativeLayout plus six
 * id'd children, passes the six children to MessageItemListBinding and keeps the root in its own
 * field. No variables or expressions are bound, so the only runtime state is one dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public class MessageItemBinding extends MessageItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_img_container, 1);
        sViewsWithIds.put(R.id.image_msg, 2);
        sViewsWithIds.put(R.id.msg, 3);
        sViewsWithIds.put(cn.smssdk.gui.R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_summary, 5);
        // These ids fill slots 1 to 6, and slot 0 is the root, which is why mapBindings is asked
        // for 7 entries.
        sViewsWithIds.put(R.id.tv_date, 6);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public MessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }


    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: 2, 3, 1, 4, 6, 5.
        // Each cast must match the view type behind that id.
        super(bindingComponent, root, 0, (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (RCRelativeLayout) bindings[1]
                , (YSTextview) bindings[4]
                , (YSTextview) bindings[6]
                , (YSTextview) bindings[5]
        );
        // The superclass has no parameter for the root, so it is kept here. Clearing its tag
        // afterwards removes the marker that mapBindings relied on.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends in the dirty state, so once requestRebind fires, executeBindings runs
        // once and hasPendingBindings turns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
