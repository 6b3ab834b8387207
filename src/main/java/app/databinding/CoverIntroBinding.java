/*
 * Concrete binding for BookIntroDialogBinding. The constructor maps four views, the FrameLayout
 * root at index 0 plus the cover image, title and intro text from sViewsWithIds, and passes them
 * to the superclass in its parameter order. Afterwards only the dirty flags are kept.
 * executeBindings writes nothing to the views, and onFieldChange returns false for any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCImageView;

public class CoverIntroBinding extends BookIntroDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public CoverIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 4, sIncludes, sViewsWithIds
                )
        );
    }

    private CoverIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from index order: cover 1, intro 3, root 0, title 2. A
        // wrong index can cast, for example, a TextView to RCImageView and throw a
        // ClassCastException. Swapping the two TextViews would compile and run but exchange the
        // fields.
        super(
                bindingComponent,
                root,
                0,
                (RCImageView) bindings[1],
                (TextView) bindings[3],
                (FrameLayout) bindings[0],
                (TextView) bindings[2]
        );
        // The root is reached through the superclass field contentContainer, which received
        // bindings[0].
        this.contentContainer.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This binding keeps a single dirty bit, so setting it to 1 fully marks the binding
            // for a rebind.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        // This id comes from a different R class than the other entries. mapBindings matches views
        // only by its int value.
        sViewsWithIds.put(cn.smssdk.R.id.title, 2);
        sViewsWithIds.put(R.id.intro, 3);
    }

    /**
     * All bits are set until the constructor's invalidateAll resets the flags to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
