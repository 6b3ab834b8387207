/*
 * Wraps an inflated comic selection dialog layout: mapBindings fills a three-slot array, the root
 * LinearLayout stays in a private field, and the dialog and sentence-select views go to the base
 * class. No variables or observables are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear mDirtyFlags under this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class ComicSelectDialogBinding extends LayoutComicM5Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two ids take slots 1 and 2, and slot 0 is the root, which gives the size 3 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_view, 1);
        sViewsWithIds.put(R.id.select_view, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds -1 (all bits set) until the constructor's invalidateAll narrows it to 0x1, and 0 means
     * nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public ComicSelectDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComicSelectDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dorsara.cn.widget.comic.ComicDialog) bindings[1]
                , (com.dorsara.cn.widget.comic.ComicSentenceSelectView) bindings[2]
                );
        // The root has no entry in sViewsWithIds, so it is read from slot 0 and kept here rather
        // than handed to the base class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // No variables are declared, so any id is accepted and nothing is stored.
            return true;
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
}
