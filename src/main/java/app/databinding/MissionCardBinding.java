/*
 * Wraps a mission card made of a root FrameLayout, a title, a countdown view, a background image,
 * a progress view and a sub-info text, with no data bound. The root in slot 0 stays in rootLayout,
 * and the five id-matched slots go to the superclass by parameter position. invalidateAll marks
 * one pending pass, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smssdk.R;

public class MissionCardBinding extends GamblingOngoingCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The title id comes from cn.smssdk.R and the other ids from com.dorsara.cn.R. Each view
        // still lands in the slot number given here.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.dorsara.cn.R.id.count_down_view, 2);
        sViewsWithIds.put(com.dorsara.cn.R.id.bg_img, 3);
        sViewsWithIds.put(com.dorsara.cn.R.id.mission_progress, 4);
        sViewsWithIds.put(com.dorsara.cn.R.id.sub_info, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public MissionCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five ids above, so every index in sViewsWithIds must
        // stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MissionCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the background image, is passed first and slot 1, the title, last, matching the
        // superclass parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.dorsara.cn.ui.challenge.view.MissionCountDownView) bindings[2]
            , (com.dorsara.cn.ui.challenge.view.GamblingMissionProgress) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because nothing but a full refresh is ever requested.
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
        // Returns true for any id, though no value is kept.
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
