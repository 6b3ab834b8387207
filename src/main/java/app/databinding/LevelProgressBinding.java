/*
 * Binds an XP level bar layout made of a rounded progress bar and five text views, all found once
 * and passed to the parent type. No view takes a value from a variable. The dirty flag is set on
 * invalidation and cleared by executeBindings without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RoundCornerProgressBar;
import com.dorsara.cn.widget.YSTextview;

public class LevelProgressBinding extends XpLevelBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 to 6 of the seven-entry bindings array, and the constructor reads
        // them back by slot. For example, slot 3 becomes the first text view argument and slot 1
        // becomes the progress bar.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.max_level, 2);
        sViewsWithIds.put(R.id.current_level, 3);
        sViewsWithIds.put(R.id.next_level, 4);
        sViewsWithIds.put(R.id.max_xp, 5);
        sViewsWithIds.put(R.id.progress_text, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public LevelProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LevelProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (YSTextview) bindings[3]
            , (YSTextview) bindings[2]
            , (YSTextview) bindings[5]
            , (YSTextview) bindings[4]
            , (RoundCornerProgressBar) bindings[1]
            , (YSTextview) bindings[6]
            );
        // The root ConstraintLayout in slot 0 is kept in a private field here, because the parent
        // constructor is not given that slot.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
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
            // Any nonzero value counts as pending, including the initial all-ones value that
            // exists before invalidateAll runs.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
