/*
 * Concrete binding for a four-view layout with no bound variables, built on
 * TopicNewIconRightBinding. Three view ids map to slots 1 to 3, and slot 0 is the RelativeLayout
 * root kept in this class. The constructor casts the other slots into the superclass fields. The
 * dirty-flag cycle still runs, but executeBindings only clears the flags, so binding changes no
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class TopicIconBinding extends TopicNewIconRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four slots requested below cover these three entries plus the root at slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurvg, 1);
        sViewsWithIds.put(R.id.topic, 2);
        sViewsWithIds.put(R.id.topic_icon, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public TopicIconBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TopicIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table and the superclass parameters, from slot 1 through slot 3.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.TopicIconBgClip) bindings[1]
            , (com.dorsara.cn.widget.TopicIconShader) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The superclass takes only the three mapped views, so the root is stored here and its tag
        // is cleared here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only defined flag, so hasPendingBindings stays true until
                // executeBindings runs.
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        // Binding here consists only of clearing the flags; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
