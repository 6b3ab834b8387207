/*
 * Binding for a layout without variables. It finds twelve views, a RelativeLayout root and eleven
 * views with ids, and passes all twelve to RightTopicGroupViewholderBinding. Its only state is a
 * dirty flag guarded by this binding's lock. invalidateAll sets the flag to 0x1 before requesting
 * a rebind, executeBindings resets it to zero without binding any view, and hasPendingBindings
 * returns true while it is non-zero.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class TopicTitleBindingImpl extends RightTopicGroupViewholderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circle_1, 1);
        sViewsWithIds.put(R.id.circle_2, 2);
        sViewsWithIds.put(R.id.character_logo, 3);
        sViewsWithIds.put(R.id.title_layout, 4);
        sViewsWithIds.put(R.id.group_title, 5);
        sViewsWithIds.put(R.id.info_btn, 6);
        sViewsWithIds.put(R.id.info_icon, 7);
        sViewsWithIds.put(R.id.topic_progress, 8);
        sViewsWithIds.put(R.id.topic_expand, 9);
        sViewsWithIds.put(R.id.expand_bg, 10);
        // Slot numbers 1 to 11 are the array indices the private constructor casts. Adding an id
        // means adding a slot and raising the size 12 passed to mapBindings.
        sViewsWithIds.put(R.id.arrow_icon, 11);
    }

    public TopicTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TopicTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass's parameter order, not slot order: arrow_icon from slot
        // 11 comes first and the root from slot 0 is sixth. Reordering either side breaks the
        // casts or wires the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[8]
            );
        this.groupMain.setTag(null);
        setRootTag(root);
        // Sets the flag so that the first rebind runs executeBindings, which here only clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
}
