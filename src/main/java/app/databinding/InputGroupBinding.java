/*
 * Binds an input-group layout with an RCRelativeLayout root, a ConstraintLayout container and five
 * YSTextview input views, and it has no variables. The public constructor maps the tree into seven
 * slots. Slot 0 is the root, slot 1 the container and slots 2 to 6 the inputs in id order
 * view1_input to view5_input. Slots 1 to 6 go to the superclass in that same order, and the root
 * stays here. The dirty flag only tracks a pending rebind, which executeBindings clears without
 * changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public class InputGroupBinding extends KoMetaSplitView9Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RCRelativeLayout mboundView0;
    /**
     * Begins as -1 (all bits set); the constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public InputGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids registered in the static block (indexes 1 to 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private InputGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the superclass constructor. For example, bindings[4] is
        // the view3_input view and goes in as the fourth view argument.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (YSTextview) bindings[2], (YSTextview) bindings[3], (YSTextview) bindings[4], (YSTextview) bindings[5], (YSTextview) bindings[6]);
        this.mboundView0 = (RCRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);

        // Runs after setRootTag, so the first rebind request sees a fully built binding.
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id while storing nothing.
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
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.view1_input, 2);
        sViewsWithIds.put(R.id.view2_input, 3);
        sViewsWithIds.put(R.id.view3_input, 4);
        sViewsWithIds.put(R.id.view4_input, 5);
        // Each index here must equal the one cast in the private constructor; adding a view means
        // raising the count of 7 as well.
        sViewsWithIds.put(R.id.view5_input, 6);
    }
}
