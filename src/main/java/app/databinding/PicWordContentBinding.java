/*
 * Wraps a picture-word content view tree of seven slots: a switch layout, an image, a speaker
 * button, a romaji text and two formula texts. The root ConstraintLayout is slot 0 and, unlike
 * sibling bindings that keep their own root field, is passed to the superclass along with the
 * other six. No data is bound, so passes only clear mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class PicWordContentBinding extends app.databinding.KoFcDetailViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1–6 run in the order listed here; slot 6 sets the array size of 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switch_layout, 1);
        sViewsWithIds.put(R.id.pic, 2);
        sViewsWithIds.put(R.id.speaker, 3);
        sViewsWithIds.put(R.id.romaji, 4);
        sViewsWithIds.put(R.id.formula1, 5);
        sViewsWithIds.put(R.id.formula2, 6);
    }

    public PicWordContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 is the six table slots plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PicWordContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order. bindings[5] and bindings[6], formula1 and
        // formula2, go first as YSTextview, then the root bindings[0] as ConstraintLayout, and
        // bindings[1], switch_layout, goes last as RCRelativeLayout.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (com.dorsara.cn.widget.YSTextview) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[3]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[1]
            );
        // constraintLayout is a superclass field, and its tag is cleared after mapBindings has
        // used it. setRootTag then associates this binding with root.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Drops the all-ones start value to bit 0 and requests a pass.
     */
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

    /**
     * Accepts every id and value, returning true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flag; no view is updated.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
