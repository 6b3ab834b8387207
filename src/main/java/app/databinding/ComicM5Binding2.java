/*
 * Concrete binding for a layout whose root is a FrameLayout holding a ComicM5View. The public
 * constructor asks mapBindings for a two-slot array, with the root at index 0 and the id-mapped
 * view at index 1, then passes that view to ComicM5Binding. Nothing is bound from variables or
 * observed fields, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.comic.views.ComicM5View;

public class ComicM5Binding2 extends ComicM5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * The slot count of 2 must be at least the highest index in sViewsWithIds plus one, or that
     * view has no slot.
     */
    public ComicM5Binding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 2, sIncludes, sViewsWithIds
                )
        );
    }

    private ComicM5Binding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (ComicM5View) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, which is where a later lookup of the binding for this
        // view reads it.
        this.setRootTag(root);
        // Runs after the field initializer has set every bit, so the flags end at exactly 1 and a
        // rebind is scheduled.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so every id falls through to false.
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
        sViewsWithIds.put(R.id.m5_view, 1);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 1, and
     * hasPendingBindings reports true until executeBindings sets it to zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
