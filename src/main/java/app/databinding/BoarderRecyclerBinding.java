/*
 * A concrete data binding for a layout whose root FrameLayout holds views with ids rv and boarder.
 * The public constructor has mapBindings walk the view tree into a three-slot array, with slot 0
 * for the root and slots 1 and 2 from the sViewsWithIds table. It then hands the RecyclerView and
 * FrameLayout to TtChartBinding. No variables are stored, so mDirtyFlags only records that a
 * rebind was requested, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;

public class BoarderRecyclerBinding extends TtChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array; the private constructor reads the
        // slots by these same numbers.
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.boarder, 2);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout rootFrame;


    public BoarderRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BoarderRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: slot 2 (boarder) comes before
        // slot 1 (rv). A view of another type under either id makes the cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root frame's tag after mapBindings has used it; setRootTag then attaches this
        // binding to root.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is touched only while holding this binding's lock, because requestRebind may
        // run executeBindings later rather than inline.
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
        // Keeps no value and answers true for any id, so the result says nothing about variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, which matches the zero local field count passed to the
        // superclass.
        return false;
    }
}
