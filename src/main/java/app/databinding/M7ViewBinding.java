/*
 * Concrete ComicM7Binding2 for a layout with a FrameLayout root and one ComicM7View with id
 * m7_view. Construction maps the tree into a two-slot array, hands the view to the superclass,
 * keeps the root in a private field and registers itself on the root. Rebinding only toggles a
 * dirty flag, because executeBindings updates no view.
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
import com.dorsara.cn.ui.lesson.comic.views.ComicM7View;

public class M7ViewBinding extends ComicM7Binding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m7_view, 1);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final FrameLayout container;

    public M7ViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2: slot 0 holds the root and slot 1 holds m7_view, as set in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private M7ViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ComicM7View) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag, so afterwards the root view refers to this
        // binding and not to any tag left from inflation.
        this.container.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
