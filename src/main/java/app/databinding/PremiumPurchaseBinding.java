/*
 * Builds the binding for a premium-purchase screen on top of ChinaPremiumPurchaseBinding. It maps
 * 26 identified views plus the root into a 27-slot array and passes 26 of them to the parent. It
 * keeps the root RelativeLayout in a private field of its own. It has no variables or expressions:
 * the rebind cycle only moves mDirtyFlags between set and clear under the instance lock.
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class PremiumPurchaseBinding extends ChinaPremiumPurchaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 1 to 26, with slot 0 for the root. For example R.id.year goes to
        // slot 6, and bindings[6] is cast to ChinaPremiumPurchaseItem and passed as the parent's
        // last view argument.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.top_gradient, 2);
        sViewsWithIds.put(R.id.line_1, 3);
        sViewsWithIds.put(R.id.line_2, 4);
        sViewsWithIds.put(R.id.item_layout, 5);
        sViewsWithIds.put(R.id.year, 6);
        sViewsWithIds.put(R.id.months, 7);
        sViewsWithIds.put(R.id.single_month, 8);
        sViewsWithIds.put(R.id.decor1, 9);
        sViewsWithIds.put(R.id.decor2, 10);
        sViewsWithIds.put(R.id.discount_layout, 11);
        sViewsWithIds.put(R.id.countdown_view, 12);
        sViewsWithIds.put(R.id.count_days, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.login_check_box, 15);
        sViewsWithIds.put(R.id.restore_btn, 16);
        // This title id is read from a library's R class; the layout must use that same id, or
        // slot 17 stays null and the parent receives null for it.
        sViewsWithIds.put(cn.smssdk.R.id.title, 17);
        sViewsWithIds.put(R.id.subtitle, 18);
        sViewsWithIds.put(R.id.expire_at, 19);
        sViewsWithIds.put(R.id.note1, 20);
        sViewsWithIds.put(R.id.header, 21);
        sViewsWithIds.put(R.id.pay_bar, 22);
        sViewsWithIds.put(R.id.goto_pay_btn, 23);
        sViewsWithIds.put(R.id.product_name, 24);
        sViewsWithIds.put(R.id.product_price, 25);
        sViewsWithIds.put(R.id.progress, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public PremiumPurchaseBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots are the root at 0 plus the 26 ids at 1 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PremiumPurchaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the parent constructor and each cast must match the layout's view
        // class, or a ClassCastException ends construction; 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.YSTextview) bindings[13]
            , (com.dorsara.cn.widget.DiscountCountDownView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.dorsara.cn.widget.YSTextview) bindings[19]
            , (com.dorsara.cn.widget.YSTextview) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.dorsara.cn.widget.HeaderBar) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[15]
            , (com.dorsara.cn.widget.ChinaPremiumPurchaseItem) bindings[7]
            , (com.dorsara.cn.widget.YSTextview) bindings[20]
            , (android.widget.FrameLayout) bindings[22]
            , (com.dorsara.cn.widget.YSTextview) bindings[24]
            , (com.dorsara.cn.widget.YSTextview) bindings[25]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[26]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.dorsara.cn.widget.ChinaPremiumPurchaseItem) bindings[8]
            , (com.dorsara.cn.widget.YSTextview) bindings[18]
            , (com.dorsara.cn.widget.YSTextview) bindings[17]
            , (com.dorsara.cn.widget.GradientLayout) bindings[2]
            , (com.dorsara.cn.widget.ChinaPremiumPurchaseItem) bindings[6]
            );
        // Slot 0 is the root; unlike the other slots it is not handed to the parent but kept here,
        // and its tag is cleared before setRootTag records this binding on the root.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first pass, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with hasPendingBindings and executeBindings, which
        // may run on another thread.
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
        // No observable fields exist here, so every change notification reports false, meaning
        // nothing changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
}
