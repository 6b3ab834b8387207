/*
 * Concrete binding that wires five views of a mission icon layout into the fields of
 * MissionEntryViewBinding. The public constructor calls mapBindings to fill a five-slot array,
 * then the private constructor casts each slot to its widget type and passes them up. There are no
 * variables, so executeBindings only clears the dirty flags that the constructor's invalidateAll
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.RCRelativeLayout;

public class GamblingMissionIconBinding extends MissionEntryViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so ids
        // take slots 1 to 4 and the constructor's casts must use those same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_circle, 1);
        sViewsWithIds.put(R.id.icon_bg, 2);
        sViewsWithIds.put(R.id.entry_icon, 3);
        sViewsWithIds.put(R.id.gambling_mission_icon, 4);
    }

    /**
     * Starts at -1 so every bit is set, meaning a new instance reports pending bindings until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public GamblingMissionIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // The flags are cleared under the lock because requestRebind may run this on a later frame
        // while other calls touch the same field.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private GamblingMissionIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the slots assigned in the static block, while the argument order follows
        // the parent constructor's parameters, hence the unordered 3, 0, 4, 2, 1.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (FrameLayout) bindings[0]
                , (AppCompatImageView) bindings[4]
                , (GradientLayout) bindings[2]
                , (RCRelativeLayout) bindings[1]
                );
        // Clears the layout tag on container before setRootTag records this binding on root, and
        // invalidateAll then schedules the first pass.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
