/*
 * Builds the binding for a premium-subscribe screen on top of DiscountPremiumPurchaseBinding. All
 * 30 slots from mapBindings, the root in slot 0 and 29 identified views in slots 1 to 29, are cast
 * and passed to the parent in its constructor's argument order. After that it clears the tag on
 * the parent's footerLayout, records itself on the root and calls invalidateAll. There are no
 * variables or expressions. mDirtyFlags, guarded by the instance lock, is the only state the
 * rebind methods share: invalidateAll sets it, hasPendingBindings tests it and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class PremiumSubscribeBinding extends DiscountPremiumPurchaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 1 to 29, with slot 0 for the root. For example R.id.header goes
        // to slot 24, and bindings[24] is cast to HeaderBar and passed as the parent's seventh
        // view argument.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.step, 2);
        // The title id comes from a library's R class, so the layout has to use that id for slot 3
        // to be filled.
        sViewsWithIds.put(cn.smssdk.R.id.title, 3);
        sViewsWithIds.put(R.id.countdown_view, 4);
        sViewsWithIds.put(R.id.count_days, 5);
        sViewsWithIds.put(R.id.title_info_layout, 6);
        sViewsWithIds.put(R.id.sub_expire, 7);
        sViewsWithIds.put(R.id.sub_info, 8);
        sViewsWithIds.put(R.id.purshase_layout, 9);
        sViewsWithIds.put(R.id.month_card, 10);
        sViewsWithIds.put(R.id.year_card, 11);
        sViewsWithIds.put(R.id.only_year_card, 12);
        sViewsWithIds.put(R.id.sub_app_title, 13);
        sViewsWithIds.put(R.id.kanji_layout, 14);
        sViewsWithIds.put(R.id.restore_btn, 15);
        sViewsWithIds.put(R.id.restore_btn_text, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.privicy, 18);
        sViewsWithIds.put(R.id.terms, 19);
        sViewsWithIds.put(R.id.ginfo_1, 20);
        sViewsWithIds.put(R.id.ginfo_2, 21);
        sViewsWithIds.put(R.id.ginfo_3, 22);
        sViewsWithIds.put(R.id.info_step, 23);
        sViewsWithIds.put(R.id.header, 24);
        sViewsWithIds.put(R.id.info_window_container, 25);
        sViewsWithIds.put(R.id.info_arrow_btn, 26);
        sViewsWithIds.put(R.id.info_arrow_img, 27);
        sViewsWithIds.put(R.id.info_txt, 28);
        sViewsWithIds.put(R.id.progress, 29);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public PremiumSubscribeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots cover the root plus the 29 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private PremiumSubscribeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot from 0 to 29 is used once, and slot 0, the root ConstraintLayout, is the
        // fourteenth argument. Reordering these lines or changing a cast without changing the
        // parent and layout shifts views into the wrong fields or throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (com.dorsara.cn.widget.DiscountCountDownView) bindings[4]
            , (android.view.View) bindings[17]
            , (com.dorsara.cn.widget.YSTextview) bindings[20]
            , (com.dorsara.cn.widget.YSTextview) bindings[21]
            , (com.dorsara.cn.widget.YSTextview) bindings[22]
            , (com.dorsara.cn.widget.HeaderBar) bindings[24]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[23]
            , (com.dorsara.cn.widget.YSTextview) bindings[28]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorsara.cn.widget.PremiumCard) bindings[10]
            , (com.dorsara.cn.widget.PremiumDiscountCard) bindings[12]
            , (com.dorsara.cn.widget.YSTextview) bindings[18]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[15]
            , (com.dorsara.cn.widget.YSTextview) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[13]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (com.dorsara.cn.widget.YSTextview) bindings[8]
            , (com.dorsara.cn.widget.YSTextview) bindings[19]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dorsara.cn.widget.PremiumDiscountCard) bindings[11]
            );
        // Clears the tag on the parent's footerLayout view before setRootTag records this binding
        // on root; invalidateAll then schedules the first pass.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so that a concurrent hasPendingBindings or
                // executeBindings sees a consistent value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, the initial -1 or the 1 set by invalidateAll, counts as pending.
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
        // No observable fields were registered, because the constructor passed 0, so nothing is
        // handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass binds nothing, so resetting the flag is all that happens.
            mDirtyFlags = 0;
        }
    }
}
