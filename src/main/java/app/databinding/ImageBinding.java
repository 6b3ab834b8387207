/*
 * Concrete binding for SemiSquareButtonBinding, where the layout root is itself the ImageView.
 * sViewsWithIds is null, so mapBindings fills only slot 0, and that view becomes the superclass's
 * imageView. Apart from tagging the root and tracking one dirty bit, nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageBinding extends SemiSquareButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public ImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 covers just the root, because no other view is looked up by id.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 1, sIncludes, sViewsWithIds
                )
        );
    }

    private ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[0]
        );
        // imageView is the root here. This clears the tag that mapBindings used before setRootTag
        // stores the binding on the same view.
        this.imageView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // The constructor's invalidateAll sets the flags to 1, so this returns true until the
            // first executeBindings.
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
        // No id lookups are needed, and mapBindings is given a null map.
        sViewsWithIds = null;
    }

    /**
     * All bits are set until the constructor's invalidateAll resets the flags to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
