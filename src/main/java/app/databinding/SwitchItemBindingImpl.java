/*
 * Concrete SoundEffectBinding for a RelativeLayout root with a title YSTextview and a
 * SwitchMaterial, both found by id. Construction fills a three-slot array, passes the two views
 * up, tags the root and queues a rebind. That rebind only clears the dirty flag because no data is
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.smssdk.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorsara.cn.widget.YSTextview;

public class SwitchItemBindingImpl extends SoundEffectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are plain ints: title comes from the imported cn.smssdk.R, while switch_btn is read
        // from the fully qualified com.dorsara.cn.R.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.dorsara.cn.R.id.switch_btn, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public SwitchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switch from slot 2 precedes the title from slot 1, following the superclass's
        // parameter order.
        super(bindingComponent, root, 0
            , (SwitchMaterial) bindings[2]
            , (YSTextview) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag ends the pending state, so hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
