/*
 * Binds the feedback-form layout, which declares no variables or expressions, so the class only
 * finds views and keeps the dirty-flag bookkeeping that data binding expects. The public
 * constructor has mapBindings walk the inflated tree into a 17-slot array, placing each id'd view
 * at its index from sViewsWithIds. The private constructor casts the slots into the parent's
 * fields, tags the root and calls invalidateAll. After that, invalidateAll and executeBindings
 * only set and clear mDirtyFlags under the instance lock, and hasPendingBindings reports on that
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class FeedbackFormBindingImpl extends ActivityFeedBackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 0 is kept for the root layout, so ids start at 1. Slot 16 is the highest, which is
        // why mapBindings is given an array size of 17.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.sendbtn, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.about_layout, 5);
        sViewsWithIds.put(R.id.option_title, 6);
        sViewsWithIds.put(R.id.group, 7);
        sViewsWithIds.put(R.id.box1, 8);
        sViewsWithIds.put(R.id.box2, 9);
        sViewsWithIds.put(R.id.box3, 10);
        sViewsWithIds.put(R.id.box4, 11);
        sViewsWithIds.put(R.id.detail_layout, 12);
        sViewsWithIds.put(R.id.input, 13);
        sViewsWithIds.put(R.id.up_pic_num_des, 14);
        sViewsWithIds.put(R.id.pick_picture_layout, 15);
        sViewsWithIds.put(R.id.mask, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FeedbackFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FeedbackFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, and there are none here.
        // Arguments must follow the parent constructor's parameter order, not slot order:
        // bindings[5] comes first and bindings[14] last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[8]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[9]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[10]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[11]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[12]
            , (com.dorsara.cn.widget.InputView) bindings[4]
            , (android.widget.RadioGroup) bindings[7]
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (android.widget.EditText) bindings[13]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[16]
            , (com.dorsara.cn.widget.YSTextview) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[14]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets DataBindingUtil look this
        // binding up from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 alone marks the whole layout as needing a pass, and requestRebind then
                // schedules executeBindings.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
