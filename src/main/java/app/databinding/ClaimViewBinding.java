/*
 * Implements a layout binding on top of RewardListViewBinding, passing it nine views located by
 * id. A static table maps each view id to a slot in the array that ViewDataBinding.mapBindings
 * fills. The public constructor builds that array, and the private constructor casts the slots and
 * passes them up. No variables are bound: one dirty flag is set by invalidateAll and cleared by
 * executeBindings, and hasPendingBindings reports whether it is still set.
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

public class ClaimViewBinding extends RewardListViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id is paired with the array slot the private constructor reads, and slot 0 is kept
        // for the root FrameLayout. For example, R.id.card maps to 5, so bindings[5] becomes the
        // DorsaRaCardView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_layout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.wink_box, 3);
        sViewsWithIds.put(R.id.claim_title, 4);
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.detail_layout, 6);
        sViewsWithIds.put(R.id.coin_btn, 7);
        sViewsWithIds.put(R.id.button, 8);
        sViewsWithIds.put(R.id.claim_view, 9);
    }
    @NonNull
    private final FrameLayout mboundView0;
    private  long mDirtyFlags = -1l;
    public ClaimViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the array mapBindings allocates: the root at index 0 plus the nine
        // mapped slots 1 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ClaimViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.LessonButton) bindings[8]
            , (com.dorsara.cn.widget.DorsaRaCardView) bindings[5]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (com.dorsara.cn.ui.challenge.view.ClaimAnimationView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. A freshly built binding therefore
        // reports pending bindings until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes writes to the 64-bit flag atomic between the thread that invalidates and
        // the one that executes bindings. Plain long writes are not guaranteed to be atomic in
        // Java.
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
        synchronized(this) {
            // With no variables or expressions there is nothing to apply, so executing only clears
            // the flag. After that, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
