/*
 * Connects a topic selection layout to WordTopicListFragmentBinding's button, list and header
 * fields and binds no data. The constructor maps 5 slots, keeps the root FrameLayout in
 * rootLayout, and schedules a pass that only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class TopicSelectBinding extends WordTopicListFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // All ids are from com.dorsara.cn.R. Slot 0 is the root, so 4 entries plus the root give
        // the 5 slots mapped below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_all_btn, 1);
        sViewsWithIds.put(R.id.topic_select, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.review_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public TopicSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TopicSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, so the review button in slot 4
        // comes first. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.LessonButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the one flag this binding has, which
                // keeps hasPendingBindings true until the pass clears it.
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
