/*
 * Concrete WmRepeatTimeModuleBinding that finds six views by id (a LinearLayout, two
 * RCRelativeLayouts, two ImageViews and a YSTextview) and hands them to the superclass. As in the
 * other implementations here, construction maps a seven-slot array, casts, tags the root and
 * queues one rebind. executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public class TimeChangeBindingImpl extends WmRepeatTimeModuleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow put order: change_layout takes 1, the minus pair 2 and 3, time_txt 4 and
        // the plus pair 5 and 6. With the root in 0, that makes 7 in all.
        sViewsWithIds.put(R.id.change_layout, 1);
        sViewsWithIds.put(R.id.minus, 2);
        sViewsWithIds.put(R.id.minus_icon, 3);
        sViewsWithIds.put(R.id.time_txt, 4);
        sViewsWithIds.put(R.id.plus, 5);
        sViewsWithIds.put(R.id.plus_icon, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public TimeChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TimeChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here is 1, 2, 3, 5, 6, 4, so time_txt from slot 4 is passed last, after the
        // plus pair. minus and plus are both RCRelativeLayout, so swapping bindings[2] and
        // bindings[5] would still compile and cast.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RCRelativeLayout) bindings[2]
            , (ImageView) bindings[3]
            , (RCRelativeLayout) bindings[5]
            , (ImageView) bindings[6]
            , (YSTextview) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Reports every variable as accepted without storing it, since none is declared.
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
}
