/*
 * Binds a layout whose root is a FrameLayout holding a FragmentContainerView with the container
 * id, and no variables are involved. The public constructor fills a two-slot array from the view
 * tree: slot 0 holds the root and slot 1 the container. It hands the container to the superclass
 * and keeps the root in its own field. A single dirty bit tracks whether a rebind is pending;
 * executeBindings resets it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.dorsara.cn.R;

public class FragmentContainerBinding extends ActivityAlphabetBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * -1 marks all bits dirty until invalidateAll narrows the value to the single bit 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 covers slot 0 (the root) and slot 1 (the container).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);

        // Requests the first rebind only once the superclass and the root field are fully set up.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings sets the flag to 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must stay in step with the FragmentContainerView cast in the private constructor.
        sViewsWithIds.put(R.id.container, 1);
    }
}
