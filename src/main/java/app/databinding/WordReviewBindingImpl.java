/*
 * Maps fourteen views of a layout rooted at a RelativeLayout into the StarWordBinding parent.
 * Among them are a header bar, sort and eye controls, a RecyclerView, two buttons, a layout for
 * the no-words case, and two progress bars. sViewsWithIds gives the thirteen ids slots 1 to 13.
 * mapBindings fills the array, and the private constructor casts each slot into the parent's
 * fields. No variables are bound, so a binding pass only clears the dirty flag set by
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class WordReviewBindingImpl extends StarWordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 13 are each used once; slot 0 is left for the root, so the array size given
        // to mapBindings is 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.sub_header, 2);
        sViewsWithIds.put(R.id.total_count, 3);
        sViewsWithIds.put(R.id.eye_btn, 4);
        sViewsWithIds.put(R.id.eye, 5);
        sViewsWithIds.put(R.id.sort_btn, 6);
        sViewsWithIds.put(R.id.sort_text, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.setting_btn, 9);
        sViewsWithIds.put(R.id.review_btn, 10);
        sViewsWithIds.put(R.id.no_words_layout, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.trans_progress_bar, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WordReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts each view at the slot its id maps to. A slot stays null if the layout
        // lacks that id, and the parent field would then be null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WordReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: 5, 4, 1, 11, 12, 10, 8, 9, 6, 7, 2, 3,
        // 13. The pairs that share a type (RCRelativeLayout in slots 4 and 6, YSProgressBar in
        // slots 12 and 13) still compile if swapped but would bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[4]
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (com.dorsara.cn.ui.story.NotificationLayout) bindings[11]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[12]
            , (com.dorsara.cn.widget.LessonButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.dorsara.cn.widget.DorsaRaCardView) bindings[9]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[13]
            );
        // The root in slot 0 is kept in this class, and its layout tag is cleared so that
        // setRootTag can store this binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After construction hasPendingBindings is true until a pass runs executeBindings.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so nothing is observed and this always
        // returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the same lock as invalidateAll and hasPendingBindings,
            // so a pending check never sees a partial update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
