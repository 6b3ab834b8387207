/*
 * Wraps a kana view tree of fourteen slots. The constructor has mapBindings collect the root and
 * thirteen id-tagged descendants into one array, then passes them, cast to their widget types, to
 * the superclass constructor. No variables or observable fields are bound, so a binding pass only
 * moves mDirtyFlags from set to clear. invalidateAll, hasPendingBindings and executeBindings share
 * that flag under the instance lock.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class KanaBinding extends app.databinding.KanaNmonicsDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is taken by
        // the root, so numbering starts at 1, and the highest slot, 13, is why the size passed
        // below is 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switch_layout, 1);
        sViewsWithIds.put(R.id.switch_inner, 2);
        sViewsWithIds.put(R.id.hira, 3);
        sViewsWithIds.put(R.id.kata, 4);
        sViewsWithIds.put(R.id.speaker, 5);
        sViewsWithIds.put(R.id.romaji, 6);
        sViewsWithIds.put(R.id.fomular_layout, 7);
        sViewsWithIds.put(R.id.fomular_kata, 8);
        sViewsWithIds.put(R.id.fomular_hira, 9);
        sViewsWithIds.put(R.id.pager_layout, 10);
        sViewsWithIds.put(R.id.kata_gallery, 11);
        sViewsWithIds.put(R.id.hira_gallery, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
    }

    public KanaBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 14 must stay one more than the largest slot in sViewsWithIds; a new table entry at
        // slot 14 without raising it would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private KanaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which agrees with onFieldChange never
        // reacting. Arguments follow the superclass parameter order, not slot order. For example,
        // bindings[13], the view with id bottom_layout, goes first as a FrameLayout, and
        // bindings[0], the root, goes tenth as a ConstraintLayout. Each cast must match the widget
        // type declared for that id in the layout.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[13]
            , (com.dorsara.cn.widget.language.ja.kana.KanaCompositionFormulaView) bindings[9]
            , (com.dorsara.cn.widget.language.ja.kana.KanaCompositionFormulaView) bindings[8]
            , (FrameLayout) bindings[7]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.language.ja.kana.KanaNmonicsGallery) bindings[12]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (com.dorsara.cn.widget.language.ja.kana.KanaNmonicsGallery) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[10]
            , (com.dorsara.cn.widget.YSTextview) bindings[6]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[5]
            , (LinearLayout) bindings[2]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[1]
            );
        // Clears the plain view tag after mapBindings has read it; setRootTag then links this
        // binding to root so the library can find it again from that view.
        this.mainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the lowest bit, replacing the all-ones start value of mDirtyFlags, and then
     * schedules a pass. The constructor calls this last, so a fresh binding always has one pass
     * pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock the writers use, so the result reflects the latest
     * invalidateAll or executeBindings.
     */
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
     * Stores nothing and returns true for every variableId and every value, including null.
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
     * There are no expressions to apply, so a pass only zeroes mDirtyFlags. hasPendingBindings
     * then reports false until invalidateAll runs again.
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
