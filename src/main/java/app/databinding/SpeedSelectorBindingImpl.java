/*
 * Maps a LinearLayout root and five text views, with ids speed_0 to speed_4, into the
 * AudioSpeedGridBinding parent. sViewsWithIds places the five ids in slots 1 to 5 in order.
 * mapBindings fills a six-slot array, and the private constructor passes slots 1 to 5 in ascending
 * order before keeping slot 0 as the root. No variables are bound, so a binding pass only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class SpeedSelectorBindingImpl extends AudioSpeedGridBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The id order here sets the slot order: speed_0 is in slot 1 and speed_4 is in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.speed_0, 1);
        sViewsWithIds.put(R.id.speed_1, 2);
        sViewsWithIds.put(R.id.speed_2, 3);
        sViewsWithIds.put(R.id.speed_3, 4);
        sViewsWithIds.put(R.id.speed_4, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SpeedSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are five text views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SpeedSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters are five YSTextview of the same type, so only this
        // position-by-slot order keeps each field tied to the right id.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            );
        // The root is kept here, and its layout tag is cleared before setRootTag stores this
        // binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This schedules a first pass, so hasPendingBindings is true until executeBindings has
        // run.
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
        // The flags are cleared under the same lock as invalidateAll and hasPendingBindings, so a
        // pending check never sees a half-written value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
