/*
 * Concrete binding built on MissionCountdownBinding for an RCRelativeLayout root holding a
 * GradientLayout, a LinearLayout, an AppCompatImageView and a YSTextview. mapBindings fills five
 * slots. The root goes to mboundView0 and the other four go to the superclass. Its only binding
 * state is mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class LessonTimerBinding extends MissionCountdownBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, and the four ids below take slots 1 to 4, which matches the count
        // 5 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_gradient, 1);
        sViewsWithIds.put(R.id.timer_bg, 2);
        sViewsWithIds.put(R.id.clock, 3);
        sViewsWithIds.put(R.id.time_txt, 4);
    }
    // views
    @NonNull
    private final com.dorsara.cn.widget.RCRelativeLayout mboundView0;

    public LessonTimerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LessonTimerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter types, not the slot order, so slots are passed
        // as 1, 3, 4, 2.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.GradientLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root is kept in this class rather than passed up. Its tag is cleared before
        // setRootTag stores this binding on it.
        this.mboundView0 = (com.dorsara.cn.widget.RCRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after all field initializers, including the all-ones mDirtyFlags declared at
        // the bottom, so the value invalidateAll writes replaces that one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending. requestRebind schedules executeBindings,
                // which resets the flags to 0.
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
        // No local fields are observed, which matches the 0 passed to the superclass, so no field
        // change is ever handled.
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
}
