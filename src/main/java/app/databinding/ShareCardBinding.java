/*
 * Gives typed access to the views of a share card: an avatar, text fields for date, streaks, a
 * sentence and its translation, and a share frame, with no data bound. Ten views are matched by id
 * into slots 1 to 10, and the root LinearLayout in slot 0 stays in rootLayout. The superclass
 * receives the ten views by parameter position. The dirty flag only marks a pending pass, and
 * executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class ShareCardBinding extends DailyAttendenceShareCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry pairs a layout id with its index in the binding array. The ids must be
        // distinct, because SparseIntArray keeps one value per key and a repeated key would
        // overwrite the earlier slot.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.share_date, 2);
        sViewsWithIds.put(R.id.share_sub_title, 3);
        sViewsWithIds.put(R.id.on_streak_days, 4);
        sViewsWithIds.put(R.id.total_active_days, 5);
        sViewsWithIds.put(R.id.orginal_sentence, 6);
        sViewsWithIds.put(R.id.sentence_trans, 7);
        sViewsWithIds.put(R.id.who_said, 8);
        sViewsWithIds.put(R.id.share_layout, 9);
        sViewsWithIds.put(R.id.share_card_sub_intro, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ShareCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are requested: index 0 for the root and 1 to 10 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ShareCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: slot 1 is passed first, slot 4 second and
        // slot 10 fifth. Because most of these are the same text view type, a wrong order would
        // not fail a cast; it would quietly hand the wrong view to a field.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.AvatarView) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (com.dorsara.cn.widget.YSTextview) bindings[10]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (com.dorsara.cn.widget.YSTextview) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the one bit used here, so
                // hasPendingBindings stays true until executeBindings clears it.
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
        // Every id is accepted, though no value is stored.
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
