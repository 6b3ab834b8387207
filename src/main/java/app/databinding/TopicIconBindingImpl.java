/*
 * Binding for a layout with no variables. It finds four views, a RelativeLayout root and three
 * views with ids, passes the three to TopicNewIconBinding and keeps the root in a private field.
 * After construction it only tracks one dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it without changing any view, and hasPendingBindings reports whether it
 * is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class TopicIconBindingImpl extends TopicNewIconBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurvg, 1);
        sViewsWithIds.put(R.id.topic, 2);
        sViewsWithIds.put(R.id.topic_icon, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TopicIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, plus blurvg, topic and topic_icon at 1 to 3, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TopicIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.TopicIconBgClip) bindings[1]
            , (com.dorsara.cn.widget.TopicIconShader) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The root is not passed to the superclass, so this class holds it itself. Its tag is
        // cleared before setRootTag stores this binding on root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
