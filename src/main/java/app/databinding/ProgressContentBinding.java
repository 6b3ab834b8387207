/*
 * Backs TopicProgressBinding with a concrete binding for a layout rooted in an RCRelativeLayout.
 * The layout holds a text view mapped from R.id.progress_content and an image mapped from
 * R.id.finish_icon. The id table fixes each view's slot in the array mapBindings returns, and the
 * private constructor casts those slots and the root. The dirty-flag methods only track whether
 * invalidateAll has run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class ProgressContentBinding extends TopicProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_content, 1);
        sViewsWithIds.put(R.id.finish_icon, 2);
    }
    @NonNull
    private final com.dorsara.cn.widget.RCRelativeLayout mboundView0;
    private  long mDirtyFlags = -1l;
    public ProgressContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root at slot 0, the text at slot 1 and the image at slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProgressContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Argument order follows the superclass constructor, not slot order: the image from slot 2
        // comes before the text from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            );
        this.mboundView0 = (com.dorsara.cn.widget.RCRelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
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
        // Zero local fields were registered with the superclass, so no field change is ever
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
