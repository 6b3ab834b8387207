/*
 * Wraps an item layout for a premium product or banner that has no variables and no observed
 * fields, so binding only maps views. The constructor fills eight slots, gives slots 1 to 7 to the
 * parent binding as typed views and keeps slot 0, the root FrameLayout, locally with its tag
 * cleared. invalidateAll sets the single dirty bit, and executeBindings merely clears it, because
 * nothing is computed or pushed to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public class StoryBannerItemBindingImpl extends ItemPremiumProductZhBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every non-root view is reached through its id here, in slots 1 to 7; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_main, 1);
        sViewsWithIds.put(R.id.gradient_bg, 2);
        sViewsWithIds.put(R.id.item_name, 3);
        sViewsWithIds.put(R.id.item_cost, 4);
        sViewsWithIds.put(R.id.item_origin, 5);
        sViewsWithIds.put(R.id.hot_icon, 6);
        sViewsWithIds.put(R.id.banner_name, 7);
    }
    /**
     * The root is not passed to the parent constructor, so this class keeps its own reference to
     * it.
     */
    @NonNull
    private final FrameLayout rootLayout;

    public StoryBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StoryBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (YSTextview) bindings[7]
            , (GradientLayout) bindings[2]
            , (RCRelativeLayout) bindings[6]
            , (YSTextview) bindings[4]
            , (RCRelativeLayout) bindings[1]
            , (YSTextview) bindings[3]
            , (YSTextview) bindings[5]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the only flag, and it marks the binding as invalidated.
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
        // No id is matched and nothing is stored; the method returns true for any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions, the pass only resets the flags, which makes hasPendingBindings
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
