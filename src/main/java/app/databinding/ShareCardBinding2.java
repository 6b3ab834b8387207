/*
 * Binds a share-card layout whose views are all static. It has no variables and no observed
 * fields, so its only job is to find eleven views by id, hand them to the superclass, and clear
 * its dirty flag on the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class ShareCardBinding2 extends GamblingShareCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 11; slot 0 is the root and is not in this map.
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(cn.smssdk.R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.avatar, 7);
        sViewsWithIds.put(R.id.share_date, 8);
        sViewsWithIds.put(R.id.share_sub_title, 9);
        sViewsWithIds.put(R.id.share_layout, 10);
        sViewsWithIds.put(R.id.share_card_sub_intro, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShareCardBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ShareCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange always returns false and no LiveData is
        // ever registered.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.AvatarView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[11]
            , (com.dorsara.cn.widget.YSTextview) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (com.dorsara.cn.widget.YSTextview) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            );
        // The root LinearLayout is kept here because the superclass has no field for it; only its
        // tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Returns true for every id, but stores nothing, so no setter has any effect on the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind, so a pass just clears the flags; hasPendingBindings is true only until
        // this runs.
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
