/*
 * Implements ComicM2Binding for a FrameLayout root that holds one ComicM2View, found by its
 * m2_view id. It has no bindable variables or observed fields, so the dirty flag only records
 * whether the first pass has run. The constructor sets the flag through invalidateAll, and
 * executeBindings does nothing but clear it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class ComicM2Binding2 extends ComicM2Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps m2_view to slot 1 of the bindings array; slot 0 is the root, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.m2_view, 1);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout6;
    public ComicM2Binding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ComicM2Binding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.ui.lesson.comic.views.ComicM2View) bindings[1]
            );
        this.rootLayout6 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked, and hasPendingBindings stays
                // true until the next executeBindings.
                mDirtyFlags = 1L;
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
        // Clearing the flag is the whole pass, since there are no values to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
