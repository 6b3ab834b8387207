/*
 * Binds a ConstraintLayout-rooted tree of 41 identified views to the typed fields of
 * KoMetaStructureIntroViewBinding. The public constructor lets mapBindings fill a 42-slot array
 * from sViewsWithIds. The private constructor hands slots 1 to 41 to the superclass, each exactly
 * once, and keeps slot 0 as mboundView0. With no variables or observed fields, mDirtyFlags is the
 * whole state: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it,
 * all while holding the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class PhonemeBarsBinding extends KoMetaStructureIntroViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * All bits are set only until the constructor's invalidateAll replaces them with 1; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots come in blocks. Slots 1 to 9 run from mode1 to yuanyin2, and 10 to 12 are
        // mode2, struct1 and example1. Four cells then start at 13, 19, 25 and 33: cell1 and cell2
        // are each followed by five ids, cell3 and cell4 by seven, and bars ends at 41.
        sViewsWithIds.put(R.id.mode1, 1);
        sViewsWithIds.put(R.id.struct, 2);
        sViewsWithIds.put(R.id.example, 3);
        sViewsWithIds.put(R.id.fuyin1, 4);
        sViewsWithIds.put(R.id.anchor1, 5);
        sViewsWithIds.put(R.id.yuanyin1, 6);
        sViewsWithIds.put(R.id.fuyin2, 7);
        sViewsWithIds.put(R.id.anchor2, 8);
        sViewsWithIds.put(R.id.yuanyin2, 9);
        sViewsWithIds.put(R.id.mode2, 10);
        sViewsWithIds.put(R.id.struct1, 11);
        sViewsWithIds.put(R.id.example1, 12);
        sViewsWithIds.put(R.id.cell1, 13);
        sViewsWithIds.put(R.id.fuyin3, 14);
        sViewsWithIds.put(R.id.anchor3, 15);
        sViewsWithIds.put(R.id.yuanyin3, 16);
        sViewsWithIds.put(R.id.anchor3_1, 17);
        sViewsWithIds.put(R.id.fuyin3_1, 18);
        sViewsWithIds.put(R.id.cell2, 19);
        sViewsWithIds.put(R.id.fuyin4, 20);
        sViewsWithIds.put(R.id.anchor4, 21);
        sViewsWithIds.put(R.id.yuanyin4, 22);
        sViewsWithIds.put(R.id.anchor4_1, 23);
        sViewsWithIds.put(R.id.fuyin4_1, 24);
        sViewsWithIds.put(R.id.cell3, 25);
        sViewsWithIds.put(R.id.fuyin5, 26);
        sViewsWithIds.put(R.id.anchor5, 27);
        sViewsWithIds.put(R.id.yuanyin5, 28);
        sViewsWithIds.put(R.id.anchor5_1, 29);
        sViewsWithIds.put(R.id.fuyin5_1, 30);
        sViewsWithIds.put(R.id.anchor5_2, 31);
        sViewsWithIds.put(R.id.fuyin5_2, 32);
        sViewsWithIds.put(R.id.cell4, 33);
        sViewsWithIds.put(R.id.fuyin6, 34);
        sViewsWithIds.put(R.id.anchor6, 35);
        sViewsWithIds.put(R.id.yuanyin6, 36);
        sViewsWithIds.put(R.id.anchor6_1, 37);
        sViewsWithIds.put(R.id.fuyin6_1, 38);
        sViewsWithIds.put(R.id.anchor6_2, 39);
        sViewsWithIds.put(R.id.fuyin6_2, 40);
        sViewsWithIds.put(R.id.bars, 41);
    }

    public PhonemeBarsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the root slot plus ids 1 to 41. Any new id needs the next slot and a larger count
        // here, or mapBindings would write past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private PhonemeBarsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list, grouped by kind. The twelve anchor views
        // come first, then bars from slot 41, the four cells, two example texts, twelve fuyin
        // texts, two RCRelativeLayout modes, two struct texts and six yuanyin texts, 41 in all. A
        // cast that does not match a view's real class throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[31]
                , (android.view.View) bindings[35]
                , (android.view.View) bindings[37]
                , (android.view.View) bindings[39]
                , (com.dorsara.cn.widget.KanaItemBarsView) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (com.dorsara.cn.widget.YSTextview) bindings[3]
                , (com.dorsara.cn.widget.YSTextview) bindings[12]
                , (com.dorsara.cn.widget.YSTextview) bindings[4]
                , (com.dorsara.cn.widget.YSTextview) bindings[7]
                , (com.dorsara.cn.widget.YSTextview) bindings[14]
                , (com.dorsara.cn.widget.YSTextview) bindings[18]
                , (com.dorsara.cn.widget.YSTextview) bindings[20]
                , (com.dorsara.cn.widget.YSTextview) bindings[24]
                , (com.dorsara.cn.widget.YSTextview) bindings[26]
                , (com.dorsara.cn.widget.YSTextview) bindings[30]
                , (com.dorsara.cn.widget.YSTextview) bindings[32]
                , (com.dorsara.cn.widget.YSTextview) bindings[34]
                , (com.dorsara.cn.widget.YSTextview) bindings[38]
                , (com.dorsara.cn.widget.YSTextview) bindings[40]
                , (com.dorsara.cn.widget.RCRelativeLayout) bindings[1]
                , (com.dorsara.cn.widget.RCRelativeLayout) bindings[10]
                , (com.dorsara.cn.widget.YSTextview) bindings[2]
                , (com.dorsara.cn.widget.YSTextview) bindings[11]
                , (com.dorsara.cn.widget.YSTextview) bindings[6]
                , (com.dorsara.cn.widget.YSTextview) bindings[9]
                , (com.dorsara.cn.widget.YSTextview) bindings[16]
                , (com.dorsara.cn.widget.YSTextview) bindings[22]
                , (com.dorsara.cn.widget.YSTextview) bindings[28]
                , (com.dorsara.cn.widget.YSTextview) bindings[36]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The plain tag is cleared once mapBindings has read it; setRootTag then links this
        // binding to the root view passed in.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released, so scheduling never holds this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and the value discarded, because the binding holds no variables to
        // store it in.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since localFieldCount was 0, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; with no expressions, the views keep whatever the layout gave
            // them.
            mDirtyFlags = 0;
        }
    }
}
