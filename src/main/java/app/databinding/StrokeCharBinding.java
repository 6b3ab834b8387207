/*
 * Holds the views of a stroke-character layout (a grid, a character view and three image views)
 * for its superclass, with no variables or expressions. The constructor maps six slots, keeps the
 * RelativeLayout in slot 0 as root, clears its tag and calls invalidateAll. executeBindings only
 * clears the single dirty bit, which ends the pending state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;

public class StrokeCharBinding extends DisplayCharacterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0, the root, is missing here because it is found by tag.
        viewsWithIds.put(R.id.grid, 1);
        viewsWithIds.put(R.id.stroke_char,2);
        viewsWithIds.put(R.id.stroke_mask, 3);
        viewsWithIds.put(R.id.stroke_play_btn, 4);
        viewsWithIds.put(R.id.stroke_click_handler, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout root;

    public StrokeCharBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private StrokeCharBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so slots 5, 3 and 4 are
        // passed in that sequence rather than by slot number.
        super(bindingComponent, root, 0
            , (CharacterGrid) bindings[1]
            , (CharacterView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1 is used, and this overwrites the all-ones start value.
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
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
