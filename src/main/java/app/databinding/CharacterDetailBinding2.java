/*
 * Connects a character detail layout to six view slots. All of them go to the parent type,
 * including the root in slot 0, and no separate root field is kept. With no variables or
 * observable fields, the binding lifecycle only tracks one dirty bit: the constructor sets it
 * through invalidateAll and executeBindings clears it.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class CharacterDetailBinding2 extends KanaNomonicsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root is slot 0 and so has no entry here. mapBindings is told there are six slots in
        // total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.formula, 1);
        sViewsWithIds.put(R.id.image_layout, 2);
        sViewsWithIds.put(R.id.grid, 3);
        sViewsWithIds.put(R.id.char_view, 4);
        sViewsWithIds.put(R.id.nmonics, 5);
    }
    private long mDirtyFlags = -1L;

    public CharacterDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CharacterDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.CharacterView) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            , (com.dorsara.cn.widget.CharacterGrid) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // rightLayout is the parent field filled from slot 0, the root view. This clears the
        // root's layout tag before setRootTag tags the root with this binding.
        this.rightLayout.setTag(null);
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
            // Returns true for any id and stores nothing, since this layout declares no variables.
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
