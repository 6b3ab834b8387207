/*
 * Concrete VerticalSmoothBinding for a layout with a FrameLayout root and two WordLayout views
 * with ids word1 and word2. The constructor maps them into a three-slot array, gives the two word
 * views to the superclass and keeps the root in a private container field. invalidateAll sets a
 * dirty flag and requests a rebind, and executeBindings clears it without touching views.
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
import com.dorsara.cn.widget.WordLayout;

public class WordPairBinding extends VerticalSmoothBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.word1, 1);
        sViewsWithIds.put(R.id.word2, 2);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final FrameLayout container;

    public WordPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WordPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // word1 from slot 1 is passed before word2 from slot 2; swapping them would still compile,
        // since both are WordLayout.
        super(bindingComponent, root, 0
                , (WordLayout) bindings[1]
                , (WordLayout) bindings[2]
        );
        this.container = (FrameLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can store this binding there.
        this.container.setTag(null);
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
        // Returns false for every change, so no observed field triggers a rebind; the super call's
        // local field count of 0 means none are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
