/*
 * Resolves the nine views of this layout and hands them to the parent class; it binds no variables
 * or expressions. sViewsWithIds pairs each view id with a slot in the array that mapBindings
 * fills, and the constructor reads those same slots when passing the views up, so the table and
 * the casts must change together. executeBindings only clears the single dirty bit that
 * construction or invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class StreakBindingImpl extends StreakWidgetViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 come from ids; slot 0 is not in the table and is cast to the
        // RCRelativeLayout passed as the fifth view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gradient_bg, 1);
        sViewsWithIds.put(R.id.icon_layout, 2);
        sViewsWithIds.put(R.id.streak_layout, 3);
        sViewsWithIds.put(R.id.flag, 4);
        sViewsWithIds.put(R.id.streak_num, 5);
        sViewsWithIds.put(R.id.streak_subtitle, 6);
        sViewsWithIds.put(R.id.streak_date, 7);
        sViewsWithIds.put(R.id.loggout_layout, 8);
    }

    public StreakBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 9 must be at least one more than the highest slot, 8 for R.id.loggout_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StreakBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, not the slot numbers: R.id.flag maps to
        // slot 4, which goes first as an ImageView, while slot 1, R.id.gradient_bg, goes second as
        // a GradientLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.dorsara.cn.widget.GradientLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.streakLayout.setTag(null);
        setRootTag(root);
        // Sets just bit 0x1, so one rebind is pending; that pass clears the flag and binds
        // nothing.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
