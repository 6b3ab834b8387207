/*
 * Builds the binding for a story-list screen on top of HskCategoryListBinding. mapBindings fills 9
 * slots, the root at 0 and eight ids at 1 to 8. Slots 1 to 8 are cast and passed to the parent,
 * and the root ConstraintLayout is kept in a private field here. No variables or expressions are
 * bound. invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags under the instance lock, and the rebind pass writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class StoryListBinding extends HskCategoryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 1 to 8. For example R.id.rv_list goes to slot 5, and bindings[5]
        // is cast to RecyclerView and passed as the parent's seventh view argument.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.filter_layout, 2);
        sViewsWithIds.put(R.id.hide_learn_container, 3);
        sViewsWithIds.put(R.id.switch_hide_learn, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.back_up_btn, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public StoryListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StoryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor and each cast must match the
        // layout's view class, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.dorsara.cn.ui.story.NotificationLayout) bindings[7]
            , (com.dorsara.cn.ui.story.HSKFilterLayout) bindings[2]
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            );
        // The root is not passed to the parent; it is kept here, its tag is cleared, and
        // setRootTag then records this binding on it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Held under the lock so the flag stays consistent with hasPendingBindings and
                // executeBindings.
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
        // With no observable fields, since the constructor passed 0, no change is handled and
        // false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
