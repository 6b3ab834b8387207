/*
 * Binds a ConstraintLayout row with three image views, two YSTextview labels and a
 * RoundCornerProgressBar, and writes nothing into any of them. Children are mapped by id into
 * slots 1 to 6 and the root takes slot 0. The private constructor reorders them into the
 * superclass parameters and starts the one-bit dirty cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class MissionBinding extends DailyMissionProgressViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here are array indexes that the private constructor reads back by the same
        // numbers, so renumbering one entry means changing both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mission_type_icon, 1);
        sViewsWithIds.put(R.id.mission_name, 2);
        sViewsWithIds.put(R.id.mission_info, 3);
        sViewsWithIds.put(R.id.mission_progress, 4);
        sViewsWithIds.put(R.id.mission_icon, 5);
        sViewsWithIds.put(R.id.mission_progress_txt, 6);
    }

    public MissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root comes first as rootLayout, then slots 5, 3, 2, 4, 6 and 1. The two YSTextview
        // slots (2 and 6) and the three image slots could be swapped without a compile error.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            , (com.dorsara.cn.widget.RoundCornerProgressBar) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Unlike the children, the root is exposed as rootLayout, so its tag is cleared through
        // that field.
        this.rootLayout.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
